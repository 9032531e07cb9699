package org.ixrilix.ara.datamining.evaluation.sqi.meta;

/**
 * 규칙 그룹의 모델 결합(TP_RULE_GROUP_LINK). AND: 비교한 모델이 모두 유효, OR: 하나 이상 유효, COUNT: 유효한 모델이
 * CNT_RULE_MODEL 개 이상.
 */
public enum SQIRuleGroupLinkType {
	AND, OR, COUNT
}
