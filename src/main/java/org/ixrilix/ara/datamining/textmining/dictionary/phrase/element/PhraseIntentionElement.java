package org.ixrilix.ara.datamining.textmining.dictionary.phrase.element;

/**
 * 구문 의도.
 */
public enum PhraseIntentionElement {
	/** 질문 */
	QUESTION,
	/** 확인 */
	CONFIRM,
	/** 반문 */
	RETURN,
	/** 설명 */
	EXPLAIN,
	/** 느낌표 강조 */
	HIGHLIGHT,
	/** 인사 */
	GREETING,
	/** 비교 */
	COMPARE,
	/** 선택 질문 */
	CHOICE,
	POSITIVE_REPLY,
	NEGATIVE_REPLY,
	EMPHASIS,
	REVERSE,
	DOMAIN,
	BASE,
	REQUEST,
	CLAIM,
	SIMPLE_RESPONSE,
	/** 의도 묶음에서 제외 */
	NONE,
	/** 화자별 주요 문장 */
	IMPORTANT_Q,
	IMPORTANT_A,
	/** 주요 문의 */
	IMPORTANT_QUESTION,
	/** 주요 요청 */
	IMPORTANT_REQUEST,
	/** 첫 업무 구문 */
	FIRST_BUSINESS,
	/** 상담(STT) 의도 */
	STT_A_CALL_REASON,
	STT_A_PERSONAL_CHECK,
	STT_A_COMMON_CHECK,
	STT_A_BUSINESS_INQUIRY,
	STT_A_ANOTHER_QUESTION,
	STT_A_SITUATION_CHECK,
	STT_A_RECALL_ADVICE,
	STT_A_STORE_ADVICE,
	STT_A_CALL_REASON_EXCEPT,
	STT_A_CALL_REASON_INDUCE,
	STT_A_CALL_INDUCE_REASON,
	STT_C_CALL_REASON,
	STT_NEVER_CONTAINS,
	/** 업무 주제 의도 */
	FINANCE_LOAN,
	FINANCE_DEPOSIT,
	FINANCE_REMITTANCE,
	FINANCE_TRANSFER,
	FINANCE_ERROR
}
