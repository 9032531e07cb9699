package org.ixrilix.ara.datamining.evaluation.sqi.api.response;

/**
 * SQI API 응답의 JSON 키. 키는 상수 이름이다.
 */
public enum SQIValidationDocResponse {
	CD_SIM, AI_EVAL_SCORE, SCORE, RULE_GROUP, ID_RULE_GROUP, SCORE_RULE_GROUP, MATCHED_COUNT, COMPARE_COUNT, VALIDATE,
	CALCULATE, VALID_RULE_MODEL, PARTIALLY_VALID_RULE_MODEL, INVALID_RULE_MODEL;

	public String getJSONKey() {
		return name();
	}
}
