package org.ixrilix.ara.datamining.evaluation.sqi.meta.model;

/**
 * 규칙 모델의 종류. SENTENCE 모델이 검증한 줄은 같은 규칙 그룹의 스크립트 결과를 그 줄로 한정한다(SQICategory).
 */
public enum SQIRuleModelType {
	SIMILAR, VOICE, PV, PI, OBJECT, SENTENCE, SYLLABLE, AGENT_AVG, AGENT_SEN_AVG, INFO, CALENDAR, PHRASE_ONTOLOGY, CONFIG,
	COUNSEL
}
