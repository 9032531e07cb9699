package org.ixrilix.ara.datamining.textmining.document.sentence;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import org.ixrilix.ara.datamining.textmining.dictionary.word.extract.ExtractWord;
import org.ixrilix.ara.datamining.textmining.dictionary.word.extract.WordExtractResult;

/**
 * 한 문장의 단어코드별 SentenceWord, 처음 나온 순서대로.
 */
public class SentenceStatistics {
	private final Map<String, SentenceWord> sentenceWordMap = new LinkedHashMap<>();

	public SentenceStatistics(WordExtractResult wordExtractResult) {
		for (ExtractWord extractWord : wordExtractResult.getExtractWordList()) {
			sentenceWordMap.computeIfAbsent(extractWord.getWordCode(), SentenceWord::new).add(extractWord);
		}
	}

	public Collection<SentenceWord> values() {
		return sentenceWordMap.values();
	}
}
