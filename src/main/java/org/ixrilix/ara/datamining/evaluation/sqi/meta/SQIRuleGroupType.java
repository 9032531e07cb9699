package org.ixrilix.ara.datamining.evaluation.sqi.meta;

/**
 * 규칙 그룹 유형(TP_RULE_GROUP). SCORE_ADD: 유효하면 점수를 더한다. MATCH_END: 유효하면 그 점수로 코드 점수를 정하고
 * 뒤 그룹은 점수에 넣지 않는다. CHECK: 검증만 한다(점수 없음).
 */
public enum SQIRuleGroupType {
	SCORE_ADD, MATCH_END, CHECK
}
