/*
 * Counts, per word code, how many documents contain it as a noun or object word, with per-date
 * counts, while tracking the latest document timestamp. Each document is optionally preprocessed
 * first. Its extracted words are then filtered by disuse code, syllable length and word class, and
 * tallied into keywordMap. endWorker passes this worker to work.keywordComplete.
 */
package org.ixrilix.ara.bulk.job.executer.sna;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.ixrilix.ara.bulk.job.executer.BulkJobWorker;
import org.ixrilix.ara.bulk.job.preprocessing.JobPreprocessing;
import org.ixrilix.ara.datamining.textmining.dictionary.word.element.WordClass;
import org.ixrilix.ara.datamining.textmining.dictionary.word.extract.ExtractWord;
import org.ixrilix.ara.datamining.textmining.dictionary.word.extract.WordExtractResult;
import org.ixrilix.ara.datamining.textmining.document.Document;
import org.ixrilix.ara.datamining.textmining.document.sentence.Sentence;
import org.ixrilix.ara.storage.StorageLoad;
import org.ixrilix.common.util.YmdUtil;

public class SnaWordRankWorker extends BulkJobWorker {

  private final Set<String> disuseCodeSet;
  private final int minSyllableLength;
  private final JobPreprocessing preprocessing;
  private final SnaWork work;

  public SnaWordRankWorker(SnaWork work, StorageLoad storageLoad) {
    super(work, storageLoad);
    this.work = work;
    this.preprocessing = work.preprocessing;
    this.disuseCodeSet = work.disuseCodeSet;
    this.minSyllableLength = work.minSyllableLength;
  }

  Map<String, SnaKeyword> keywordMap = new HashMap<>();
  /**
   * Largest registration time seen so far; it stays 0 if no document has one.
   */
  long maxTime = 0;

  @Override
  public void analysisDocument(Document document) {
    if(preprocessing != null) {
      preprocessing.process(document);
    }

    List<Sentence> sentenceList = document.getSentenceList();

    // A document without a registration time still adds to the totals, but adds no per-date count.
    String ymd = null;
    if(document.getRegDataDateTime() != null) {
      long time = document.getRegDataDateTime();
      maxTime = Math.max(time, maxTime);
      ymd = YmdUtil.getYmd(time);
    }

    // Holds the codes already counted in this document. A word seen three times across two
    // sentences therefore adds 1, not 3, to its count.
    Set<String> check = new HashSet<>();
    for(Sentence sentence : sentenceList) {
      WordExtractResult wordExtractResult = sentence.getWordExtractResult();
      List<ExtractWord> extractWordList = wordExtractResult.getExtractWordList();
      for(ExtractWord extractWord : extractWordList) {
        if(disuseCodeSet.contains(extractWord.getWordCode())) {
          continue;
        }

        // Length is measured on getSyllableValue(), while the stored text comes from the "KO"
        // variant of the first occurrence.
        if(extractWord.getSyllableValue().length() < minSyllableLength) {
          continue;
        }

        if(extractWord.getWordClass() != WordClass.NOUN
                && extractWord.getWordClass() != WordClass.OBJECT
                ) {
          continue;
        }

        if(check.contains(extractWord.getWordCode())) {
          continue;
        }

        SnaKeyword snaKeyword = keywordMap.get(extractWord.getWordCode());
        if(snaKeyword == null) {
          snaKeyword = new SnaKeyword();
          snaKeyword.code = extractWord.getWordCode();
          snaKeyword.text = extractWord.getSyllableValue("KO");
          keywordMap.put(snaKeyword.code, snaKeyword);
        }

        snaKeyword.count++;
        if(ymd != null) {
          snaKeyword.plus(ymd);
        }

        check.add(extractWord.getWordCode());
      }
    }

    check.clear();
  }

  @Override
  public void endWorker() {
    work.keywordComplete(this);
  }
}
