/*
 * Learns a SimilarityDocument from its analysed sentences using words alone. Every extracted word
 * that passes the filters is counted under its word code and its absolute span is recorded. Each
 * word's share of all counted words then becomes its percent. Finally the document's weights are
 * fixed so that comparison rests on words and their positions only.
 */
package org.ixrilix.ara.datamining.textmining.similarity.learn;

import java.util.List;
import java.util.Map;

import org.ixrilix.ara.datamining.textmining.dictionary.word.WordDictionary;
import org.ixrilix.ara.datamining.textmining.dictionary.word.element.WordClass;
import org.ixrilix.ara.datamining.textmining.dictionary.word.extract.ExtractWord;
import org.ixrilix.ara.datamining.textmining.document.sentence.Sentence;
import org.ixrilix.ara.datamining.textmining.similarity.compare.CompareData;
import org.ixrilix.ara.datamining.textmining.similarity.document.SimilarityDocument;
import org.ixrilix.ara.datamining.textmining.similarity.document.SimilarityWord;

/**
 * 단어만으로 학습한다 (WORD: 기호, 조사, 어미를 뺀 단어, NOUN: 명사류만). 문서끼리 묶고 분류할 때 쓴다: 단어 비율 0.8, 순서 비율 0.2.
 */
public class WordLearn implements SimilarityLearn {
	/**
	 * True for NOUN, which keeps only noun-type words; false for WORD.
	 */
	private final boolean isNoun;

	WordLearn(boolean isNoun) {
		this.isNoun = isNoun;
	}

	@Override
	public void learn(SimilarityDocument similarityDocument) {
		List<Sentence> sentenceList = similarityDocument.getDocument().getSentenceList();
		// With no sentences the document is left untouched, so no first syllable, weights or
		// positions are set.
		if (sentenceList.size() == 0) {
			return;
		}
		// The first syllable comes from the first sentence only; if that sentence is blank it is
		// null even when later sentences have text.
		similarityDocument.setFirstSyllable(SimilarityLearnManager.getFirstSyllable(sentenceList.get(0)));
		Map<String, SimilarityWord> wordMap = similarityDocument.getWordMap();
		for (Sentence sentence : sentenceList) {
			for (ExtractWord extractWord : sentence.getWordExtractResult().getExtractWordList()) {
				WordClass wordClass = extractWord.getWordClass();
				// Spaces, symbols, postpositions and endings never count, in both modes.
				if (extractWord.isSpace() || wordClass == WordClass.SYMBOL || wordClass == WordClass.POSTPOSITIONS || wordClass == WordClass.ENDING) continue;
				if (isNoun && !WordDictionary.isNounType(wordClass)) continue;
				String syllableValue = extractWord.getSyllableValue("KO");
				// Words with no Korean syllable value, or shorter than the document's minimum
				// syllable length, are skipped. With a minimum of 2, a one-syllable word is
				// dropped.
				if (syllableValue == null || syllableValue.length() < similarityDocument.getWordSyllableMinLength()) continue;
				// Keyed by word code, so repeats of one word share one entry and only raise its
				// count.
				SimilarityWord similarityWord = wordMap.get(extractWord.getWordCode());
				if (similarityWord == null) {
					similarityWord = new SimilarityWord(extractWord.getWordCode());
					similarityWord.setSyllableKo(syllableValue);
					wordMap.put(extractWord.getWordCode(), similarityWord);
				}
				similarityWord.plusCount();
				// The span is made absolute by adding the sentence start: a sentence starting at
				// 10 with a word at 2..4 gives 12..14.
				similarityDocument.getRulePosition().addIndex(CompareData.DataType.WORD, extractWord.getWordCode(),
						sentence.getStartIndex() + extractWord.getStartIndex(), sentence.getStartIndex() + extractWord.getEndIndex());
			}
		}
		// The sum is a double so that each count divided by it is a fraction, not an integer
		// division. If every word was filtered out the map is empty and no division happens.
		double countSum = 0;
		for (SimilarityWord similarityWord : wordMap.values()) {
			countSum += similarityWord.getCount();
		}
		for (SimilarityWord similarityWord : wordMap.values()) {
			similarityWord.setScore(similarityWord.getCount());
			// Example: word A counted 3 times and word B once gives a sum of 4, so percents of
			// 0.75 and 0.25.
			similarityWord.setPercent(similarityWord.getCount() / countSum);
			similarityWord.setCountPercent(1d);
		}
		similarityDocument.getRulePosition().setArray();
		// Words weigh 0.8 and rule positions 0.2; syllables and objects get 0, so they add
		// nothing.
		similarityDocument.setWordPercent(0.8d);
		similarityDocument.setSyllablePercent(0d);
		similarityDocument.setObjectPercent(0d);
		similarityDocument.setRulePositionPercent(0.2d);
		similarityDocument.setValidLength(2);
	}
}
