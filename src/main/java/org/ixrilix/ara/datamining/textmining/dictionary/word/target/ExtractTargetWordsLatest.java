package org.ixrilix.ara.datamining.textmining.dictionary.word.target;

import org.ixrilix.ara.datamining.textmining.dictionary.word.WordDictionary;
import org.ixrilix.ara.datamining.textmining.dictionary.word.element.Word;

/**
 * 키워드 추출 대상 단어: the words of the latest loaded word dictionary that are extracted and not
 * disused. Document uses it to narrow its words when keyword.extract.target.use is on.
 */
public class ExtractTargetWordsLatest {

	private static final ExtractTargetWordsLatest instance = new ExtractTargetWordsLatest();

	private ExtractTargetWordsLatest() {
	}

	public static ExtractTargetWordsLatest getInstance() {
		return instance;
	}

	/**
	 * False for a code the dictionary does not hold, such as a recommended word.
	 */
	public boolean isExtract(String wordCode) {
		Word word = WordDictionary.getInstance().getWord(wordCode);
		return word != null && word.isExtract() && !word.isDisuse();
	}
}
