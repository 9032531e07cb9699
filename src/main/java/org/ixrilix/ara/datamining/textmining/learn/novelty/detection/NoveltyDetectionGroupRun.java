/*
 * Worker thread that takes document chunks from groups in turn and builds word statistics per
 * chunk. For each document it counts nouns of at least two syllables and records that count as one
 * per-document value for the word. The chunk's statistics are merged into its group. A chunk
 * request that finds none lets the group try to finish. The loop ends when no group is left or an
 * exception is logged.
 */
package org.ixrilix.ara.datamining.textmining.learn.novelty.detection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.ixrilix.ara.datamining.data.CountInt;
import org.ixrilix.ara.datamining.textmining.dictionary.word.element.Word;
import org.ixrilix.ara.datamining.textmining.dictionary.word.element.WordClass;
import org.ixrilix.ara.datamining.textmining.dictionary.word.extract.ExtractWord;
import org.ixrilix.ara.datamining.textmining.dictionary.word.extract.WordExtractResult;
import org.ixrilix.ara.datamining.textmining.document.Document;
import org.ixrilix.ara.datamining.textmining.document.sentence.Sentence;
import org.ixrilix.common.util.ExceptionUtil;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NoveltyDetectionGroupRun extends Thread {
    private static final Logger logger = LoggerFactory.getLogger(NoveltyDetectionGroupRun.class);
    private NoveltyDetection noveltyDetection;

    NoveltyDetectionGroupRun(NoveltyDetection noveltyDetection) {
        this.noveltyDetection = noveltyDetection;
    }

    @Override
    public void run() {
        try {
            while (true) {
                // getGroup rotates through groups, so consecutive chunks can come from different
                // groups.
                NoveltyDetectionGroup noveltyDetectionGroup = this.noveltyDetection.getGroup();

                if (noveltyDetectionGroup == null) {
                    return;
                }

                Document[] documents = noveltyDetectionGroup.getDocuments();
                // No chunk is left to take: the group is finished once every taken chunk is merged,
                // and the loop moves on to the next group.
                if (documents == null) {
                    noveltyDetectionGroup.makeRule();
                    continue;
                }
                Map<Word, GroupWord> wordStatsMap = new HashMap<>();

                for (Document document : documents) {
                    Map<Word, CountInt> wordCountMap = new HashMap<Word, CountInt>();
                    List<Sentence> sentenceList = document.getSentenceList();
                    for (Sentence sentence : sentenceList) {
                        WordExtractResult wordExtractResult = sentence.getWordExtractResult();
                        List<ExtractWord> extractWordList = wordExtractResult.getExtractWordList();

                        for (ExtractWord extractWord : extractWordList) {

                            // Only nouns count, and only when their syllable value has at least
                            // two characters; words not taken from the original text are measured
                            // in their dictionary word's language.
                            if (extractWord.getWordClass() != WordClass.NOUN) {
                                continue;
                            }
                            if (extractWord.isExtractOriginal()) {
                                if (extractWord.getSyllableValue().length() < 2) {
                                    continue;
                                }
                            } else {
                                if (extractWord.getSyllableValue(extractWord.getExtractDictionaryWord().getLangCode()).length() < 2) {
                                    continue;
                                }
                            }

                            // Counts occurrences within the current document only; a noun seen 3
                            // times there gets count 3.
                            CountInt countInt = wordCountMap.get(extractWord.getWord());
                            if (countInt == null) {
                                countInt = new CountInt();
                                wordCountMap.put(extractWord.getWord(), countInt);
                            }
                            countInt.plus();
                        }
                    }

                    Set<Word> wordSet = wordCountMap.keySet();
                    for (Word word : wordSet) {
                        CountInt countInt = wordCountMap.get(word);

                        GroupWord countDocumentStats = wordStatsMap.get(word);
                        if (countDocumentStats == null) {
                            countDocumentStats = new GroupWord();
                            wordStatsMap.put(word, countDocumentStats);
                        }
                        // Each document adds one value per word it contains, e.g. 3 for the noun
                        // above; words absent from a document add nothing.
                        countDocumentStats.addWordsPerDocument(countInt.getCount());

                    }
                    wordCountMap.clear();
                }
                // Hands the map to the group, which adopts or merges it and lowers its taken-chunk
                // count.
                noveltyDetectionGroup.putWordStatsMap(wordStatsMap);
            }
        } catch (Exception e) {
            logger.error(ExceptionUtil.getStackTrace(e));
        }
    }
}
