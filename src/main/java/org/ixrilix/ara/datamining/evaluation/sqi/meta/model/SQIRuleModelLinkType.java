package org.ixrilix.ara.datamining.evaluation.sqi.meta.model;

/**
 * 규칙 모델 연결(TP_RULE_MODEL_REF). INCLUDE: 참조 모델의 검증 결과가 연결의 일치 여부(FG_RULE_MODEL_MATCH)와 같을 때만
 * 모델이 유효하다. EXCLUDE: 같지 않을 때만 유효하다.
 */
public enum SQIRuleModelLinkType {
	INCLUDE, EXCLUDE
}
