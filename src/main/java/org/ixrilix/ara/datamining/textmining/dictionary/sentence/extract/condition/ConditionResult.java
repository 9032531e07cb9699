package org.ixrilix.ara.datamining.textmining.dictionary.sentence.extract.condition;

/**
 * 문장분리 조건 검사 결과.
 */
public enum ConditionResult {
	/** 분리하지 않는다 */
	NOT_EXTRACT,
	/** 분리한다 */
	EXTRACT,
	/** 대조문 조건(CompareExtract)도 맞으면 분리한다 */
	COMMON_COMPARE_CHECK
}
