package org.ixrilix.ara.datamining.textmining.dictionary.sentence.extract;

import org.ixrilix.ara.datamining.textmining.dictionary.sentence.SentenceDataManager;

/**
 * 대조문 추출기를 만든다.
 */
public class CompareExtractFactory {

	/**
	 * isCompare 가 false 면 언제나 분리를 허락하는 추출기.
	 */
	public static CompareExtract newCompareExtract(SentenceDataManager sentenceDataManager, boolean isCompare) {
		return new CompareExtract(sentenceDataManager, isCompare);
	}
}
