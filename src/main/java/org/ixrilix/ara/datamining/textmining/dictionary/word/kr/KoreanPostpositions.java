package org.ixrilix.ara.datamining.textmining.dictionary.word.kr;

/**
 * 한국어 격조사 목록. WordExtract_KO lets a noun at an eojeol start claim its span together with a
 * following object or subject postposition from these lists.
 */
public class KoreanPostpositions {

	/** 목적격 조사 */
	public static final String[] OBJECT_ARRAY = { "을", "를" };

	/** 주격 조사 (주제를 나타내는 보조사 포함) */
	public static final String[] SUBJECT_ARRAY = { "이", "가", "께서", "은", "는" };
}
