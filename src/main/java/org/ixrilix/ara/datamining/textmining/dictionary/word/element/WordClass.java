package org.ixrilix.ara.datamining.textmining.dictionary.word.element;

/**
 * 단어 품사. The first group is the class stored in TB_ARA_WORD.WORD_CLASS; OBJECT, INTEREST_TOPIC,
 * RECOMMEND_* and FWOH_* are given to words the extraction creates (createRecommendWord).
 * FWOH_HOW_P, FWOH_WHAT_NA and FWOH_WHAT_NO also exist with the suffixes Recommend5W1H_KO appends
 * (_Q, _C, _R, _E, _RC).
 */
public enum WordClass {
	NOUN, // 명사
	VERB, // 동사
	ADJECTIVE, // 형용사
	ADVERB, // 부사
	DETERMINER, // 관형사
	POSTPOSITIONS, // 조사
	ENDING, // 어미
	AFFIX, // 접사
	SYMBOL, // 기호
	NUMERAL, // 수사, 숫자
	OBJECT, // 숫자 조합어
	INTEREST_TOPIC, // 관심 주제
	RECOMMEND_NOUN, // 신조어
	RECOMMEND_PERSON, // 인명 추천어
	RECOMMEND_COMPOUND, // 복합어 추천어
	RECOMMEND_TOPIC, // 주제어 추천어
	RECOMMEND_STOPIC, // 검색 주제어 추천어
	FWOH_WHO,
	FWOH_WHO_P,
	FWOH_WHERE,
	FWOH_WHERE_P,
	FWOH_WHERE_PO,
	FWOH_WHEN_P,
	FWOH_WHAT,
	FWOH_WHAT_P,
	FWOH_WHAT_PO,
	FWOH_WHAT_A,
	FWOH_WHAT_N,
	FWOH_WHAT_E,
	FWOH_WHAT_NA,
	FWOH_WHAT_NA_Q,
	FWOH_WHAT_NA_C,
	FWOH_WHAT_NA_R,
	FWOH_WHAT_NA_E,
	FWOH_WHAT_NA_RC,
	FWOH_WHAT_NAS,
	FWOH_WHAT_NO,
	FWOH_WHAT_NO_Q,
	FWOH_WHAT_NO_C,
	FWOH_WHAT_NO_R,
	FWOH_WHAT_NO_E,
	FWOH_WHAT_NO_RC,
	FWOH_HOW,
	FWOH_HOW_P,
	FWOH_HOW_P_Q,
	FWOH_HOW_P_C,
	FWOH_HOW_P_R,
	FWOH_HOW_P_E,
	FWOH_HOW_P_RC,
	FWOH_HOW_PO,
	FWOH_HOW_A,
	FWOH_HOW_N,
	FWOH_HOW_E,
	FWOH_WHY
}
