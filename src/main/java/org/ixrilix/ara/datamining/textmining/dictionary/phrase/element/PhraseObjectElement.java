package org.ixrilix.ara.datamining.textmining.dictionary.phrase.element;

/**
 * 구문 객체의 종류.
 */
public enum PhraseObjectElement {
	DOMAIN,
	WHO,
	WHEN,
	WHERE,
	WHAT,
	HOW,
	WHY,
	/** 목적어 */
	OBJECT,
	/** 주어 */
	SUBJECT,
	/** 서술어 */
	PREDICATE,
	ONTOLOGY,
	/** 인물 */
	PERSON,
	/** 장소 */
	PLACE,
	/** 직업 */
	JOB,
	/** 행위명사 */
	NA,
	ONTOLOGY_NA,
	/** 목적명사 */
	NO,
	NO_DELETED,
	/** 행위 + 목적 */
	NOA,
	NOAP,
	/** 닫힘 구문까지 합친 NOA */
	NOA_CLOSE_SUM,
	/** 업무 표시가 없는 단어를 뺀 NOA_CLOSE_SUM */
	NOA_CLOSE_SUM_DELETED,
	/** 질문 NOA */
	NOA_Q,
	NOA_Q_PHRASE,
	NOA_Q_HTML,
	/** 마지막 용언 */
	LAST_PREDICATE,
	/** 긍정 값 */
	SENSE_POSITIVE,
	/** 부정 값 */
	SENSE_NEGATIVE
}
