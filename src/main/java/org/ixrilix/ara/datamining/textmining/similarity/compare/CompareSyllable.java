package org.ixrilix.ara.datamining.textmining.similarity.compare;

/**
 * 비교 문서에서 찾은 학습 음절의 위치
 */
public class CompareSyllable extends CompareData {

	public CompareSyllable(String syllable, int startIndex, int endIndex) {
		super(DataType.SYLLABLE, syllable, startIndex, endIndex);
	}
}
