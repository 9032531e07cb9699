/*
 * Holds the outcome of one rule group evaluation. SQIRuleGroup.evaluation fills both model maps,
 * the counts, validity and the score, while the SQI code and name are left for a caller to set.
 */
package org.ixrilix.ara.datamining.evaluation.sqi.meta;

import java.util.LinkedHashMap;
import java.util.Map;

import org.ixrilix.ara.datamining.evaluation.sqi.meta.model.SQIRuleModelValidationResult;

/**
 * 규칙 그룹 하나의 검증 결과. ruleModelResultMapBefore 는 비교한 모든 모델의 결과, ruleModelResultMap 은 연결과 AND 묶음을
 * 거쳐 유효하게 남은 모델의 결과다.
 */
public class SQIRuleGroupValidationResult {
	private final String ruleGroupId;
	/**
	 * Never set by SQIRuleGroup.evaluation; both stay null until a caller assigns them.
	 */
	private String sqiCode;
	private String sqiName;
	private boolean validate;
	/**
	 * Stored as a primitive, so it defaults to 0.0; the getter boxes it into a Double.
	 */
	private double validationScore;
	/**
	 * Number of models left in ruleModelResultMap, while compareCount is the number of models run.
	 */
	private int matchedCount;
	private int compareCount;
	/**
	 * LinkedHashMap keeps models in the order they were put, which follows the before-map's order.
	 */
	private final Map<String, SQIRuleModelValidationResult> ruleModelResultMap = new LinkedHashMap<String, SQIRuleModelValidationResult>();
	private final Map<String, SQIRuleModelValidationResult> ruleModelResultMapBefore = new LinkedHashMap<String, SQIRuleModelValidationResult>();

	public SQIRuleGroupValidationResult(String ruleGroupId) {
		this.ruleGroupId = ruleGroupId;
	}

	public String getRuleGroupId() {
		return ruleGroupId;
	}
	public String getSqiCode() {
		return sqiCode;
	}
	public void setSqiCode(String sqiCode) {
		this.sqiCode = sqiCode;
	}
	public String getSqiName() {
		return sqiName;
	}
	public void setSqiName(String sqiName) {
		this.sqiName = sqiName;
	}
	public boolean isValidate() {
		return validate;
	}
	public void setValidate(boolean validate) {
		this.validate = validate;
	}
	public Double getValidationScore() {
		return validationScore;
	}
	public void setValidationScore(double validationScore) {
		this.validationScore = validationScore;
	}
	public int getMatchedCount() {
		return matchedCount;
	}
	public void setMatchedCount(int matchedCount) {
		this.matchedCount = matchedCount;
	}
	public int getCompareCount() {
		return compareCount;
	}
	public void setCompareCount(int compareCount) {
		this.compareCount = compareCount;
	}
	public Map<String, SQIRuleModelValidationResult> getRuleModelResultMap() {
		return ruleModelResultMap;
	}
	public Map<String, SQIRuleModelValidationResult> getRuleModelResultMapBefore() {
		return ruleModelResultMapBefore;
	}
}
