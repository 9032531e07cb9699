package org.ixrilix.ara.datamining.textmining.dictionary.phrase.element;

/**
 * 구문 유형: 어떤 추출기가 구문을 만들었는지.
 */
public enum PhraseClass {
	/** 기본 경로(용언 어절로 끝나는 절) */
	DEFAULT,
	/** 간단 문장: 체언 + 조사/어미로 끝나는 짧은 문장 */
	SHORT_POST_ENDING,
	/** 간단 문장: 용언 없이 단어만 있는 짧은 문장 */
	SHORT,
	/** 무의미 문장: 의미 있는 단어가 없는 짧은 문장(감탄, 응답 등) */
	MEANINGLESS
}
