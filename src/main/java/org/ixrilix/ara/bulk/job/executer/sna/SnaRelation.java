/*
 * Holds one word's co-occurrence tally for social network analysis: a total count, optional
 * per-date counts keyed by a ymd string, and a map from related word code to its count. sum folds
 * another tally into this one so that partial results can be combined.
 */
package org.ixrilix.ara.bulk.job.executer.sna;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.ixrilix.ara.datamining.data.CountInt;

public class SnaRelation {

  String code;
  String text;
  String leftCode;
  String rightCode;

  /**
   * Keyed by related word code; SnaWordWorker creates and increments these entries.
   */
  Map<String, SanRelatedWordCount> map = new HashMap<>();
  Map<String, CountInt> ymdCountMap;
  private int count = 0;

  void plus() {
    this.count++;
  }

  public void setCount(int count) {
    this.count = count;
  }

  /**
   * Needs ymdCountMap to be set already; the first sighting of a date creates its counter before
   * it is incremented.
   */
  void plus(String ymd) {
    CountInt countInt = ymdCountMap.get(ymd);
    if (countInt == null) {
      countInt = new CountInt();
      ymdCountMap.put(ymd, countInt);
    }
    countInt.plus();
  }

  /**
   * Where a key exists only in sumSna, sumSna's own CountInt or SanRelatedWordCount object is
   * stored rather than a copy, so both relations then share it.
   */
  void sum(SnaRelation sumSna) {
    count += sumSna.count;
    if (ymdCountMap != null) {
      Map<String, CountInt> sumMap = sumSna.ymdCountMap;
      Set<String> keys = sumMap.keySet();
      for (String ymd : keys) {
        CountInt count = ymdCountMap.get(ymd);
        CountInt sum = sumMap.get(ymd);
        if (count == null) {
          ymdCountMap.put(ymd, sum);
          continue;
        }
        count.plus(sum.getCount());
      }
    }

    Map<String, SanRelatedWordCount> sumMap = sumSna.map;
    Collection<SanRelatedWordCount> counts = sumMap.values();
    for (SanRelatedWordCount sum : counts) {
      SanRelatedWordCount codeNameCount = this.map.get(sum.code);
      if (codeNameCount == null) {
        this.map.put(sum.code, sum);
        continue;
      }
      codeNameCount.plus(sum.getCount());
    }

  }

  public int getCount() {
    return count;
  }
}
