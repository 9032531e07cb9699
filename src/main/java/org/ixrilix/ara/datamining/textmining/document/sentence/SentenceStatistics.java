/*
 * Groups a sentence's extracted words by word code, keeping the order in which codes first appear.
 * Each SentenceWord takes in every occurrence of its code. values and getSentenceWordCollection
 * return the same live view.
 */
package org.ixrilix.ara.datamining.textmining.document.sentence;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import org.ixrilix.ara.datamining.textmining.dictionary.word.extract.ExtractWord;
import org.ixrilix.ara.datamining.textmining.dictionary.word.extract.WordExtractResult;
import org.ixrilix.common.string.parenthesi.ParenthesiManager;

/**
 * 한 문장의 단어코드별 SentenceWord, 처음 나온 순서대로.
 */
public class SentenceStatistics {
	/** 따옴표로 묶인 구간 (단어 학습) */
	public static final ParenthesiManager QUOTATION_PARENTHESI_MANAGER = new ParenthesiManager("\"'“‘「『《〈", "\"'”’」』》〉");

	/**
	 * LinkedHashMap keeps the order of first appearance when the map is iterated.
	 */
	private final Map<String, SentenceWord> sentenceWordMap = new LinkedHashMap<>();

	public SentenceStatistics(WordExtractResult wordExtractResult) {
		for (ExtractWord extractWord : wordExtractResult.getExtractWordList()) {
			// A repeated code reuses its existing entry. For example, the codes X, Y, X give two
			// entries, and X has count 2.
			sentenceWordMap.computeIfAbsent(extractWord.getWordCode(), SentenceWord::new).add(extractWord);
		}
	}

	public Collection<SentenceWord> values() {
		return sentenceWordMap.values();
	}

	public Collection<SentenceWord> getSentenceWordCollection() {
		return sentenceWordMap.values();
	}

	/**
	 * Returns null for a code that does not occur in the sentence.
	 */
	public SentenceWord getSentenceWord(String wordCode) {
		return sentenceWordMap.get(wordCode);
	}
}
