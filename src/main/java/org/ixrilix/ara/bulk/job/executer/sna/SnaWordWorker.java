/*
 * Builds directed co-occurrence counts for each document. Tokens come from
 * CategoryWordRelatedLatest.getWords, filtered by disuse codes, minimum syllable length and
 * work.keywordSet. Every token pair that isPosition accepts increments a SanRelatedWordCount
 * stored under the earlier token's SnaRelation. The counts accumulate across documents and are
 * exposed through getRelationMap.
 */
package org.ixrilix.ara.bulk.job.executer.sna;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.ixrilix.ara.datamining.textmining.document.Document;
import org.ixrilix.ara.datamining.textmining.related.CategoryWordRelatedLatest;
import org.ixrilix.ara.datamining.textmining.related.RelatedNumberCombinationWord;
import org.ixrilix.ara.datamining.textmining.related.RelatedToken;
import org.ixrilix.ara.storage.StorageLoad;

public class SnaWordWorker extends SnaWorker {

  private final Set<String> keywordSet;
  private final int minSyllableLength;
  private final CategoryWordRelatedLatest categoryWordRelatedLast = CategoryWordRelatedLatest.getInstance();
  private final Set<String> disuseCodeSet;

  public SnaWordWorker(SnaWork work, StorageLoad storageLoad) {
    super(work, storageLoad);
    this.keywordSet = work.keywordSet;
    this.minSyllableLength = work.minSyllableLength;
    this.disuseCodeSet = work.disuseCodeSet;
  }

  /**
   * Keyed by the earlier token's code, and kept across every document this worker analyses.
   */
  private final Map<String, SnaRelation> map = new HashMap<>();

  @Override
  public void analysisDocument(Document document) {
    RelatedToken[] words = categoryWordRelatedLast.getWords(document, disuseCodeSet, minSyllableLength, keywordSet	);
    // Stops before the last token because it has no later partner. With zero or one token, no
    // relation is recorded.
    for(int i = 0; i < words.length-1; i++) {
      RelatedToken token1 = words[i];
      SnaRelation snaRelation = map.get(token1.getCode());
      if(snaRelation == null) {
        snaRelation = new SnaRelation();
        snaRelation.text = token1.getValue();
        snaRelation.code = token1.getCode();
        // Left and right codes are filled only for number-combination tokens, and only for the
        // sides that exist; otherwise they stay null.
        if(token1 instanceof RelatedNumberCombinationWord) {
          RelatedNumberCombinationWord relatedNumberCombinationWord = (RelatedNumberCombinationWord)token1;
          if(relatedNumberCombinationWord.getLeftWord() != null) {
            snaRelation.leftCode = relatedNumberCombinationWord.getLeftWord().getCode();
          }
          if(relatedNumberCombinationWord.getRightWord() != null) {
            snaRelation.rightCode = relatedNumberCombinationWord.getRightWord().getCode();
          }
        }
        map.put(snaRelation.code, snaRelation);
      }
      // Pairs are counted forward only. For tokens [A, B, C] with every position check true, A
      // gets B and C at 1 each and B gets C at 1, while this document stores nothing under C.
      for(int j = i + 1; j < words.length; j++) {
        RelatedToken token2 = words[j];
        if(categoryWordRelatedLast.isPosition(token1, token2)) {
          SanRelatedWordCount sanRelatedWordCount = snaRelation.map.get(token2.getCode());
          if(sanRelatedWordCount == null) {
            sanRelatedWordCount = new SanRelatedWordCount();
            sanRelatedWordCount.code = token2.getCode();
            sanRelatedWordCount.text = token2.getValue();
            if(token2 instanceof RelatedNumberCombinationWord) {
              RelatedNumberCombinationWord relatedNumberCombinationWord = (RelatedNumberCombinationWord)token2;
              if(relatedNumberCombinationWord.getLeftWord() != null) {
                sanRelatedWordCount.leftCode = relatedNumberCombinationWord.getLeftWord().getCode();
              }
              if(relatedNumberCombinationWord.getRightWord() != null) {
                sanRelatedWordCount.rightCode = relatedNumberCombinationWord.getRightWord().getCode();
              }
            }
            snaRelation.map.put(token2.getCode(), sanRelatedWordCount);
          }
          // A pair repeated within one document increments again. Unlike SnaWordRankWorker, these
          // counts are per occurrence, not per document.
          sanRelatedWordCount.plus();
        }
      }
    }
  }

  @Override
  public Map<String, SnaRelation> getRelationMap() {
    return map;
  }
}
