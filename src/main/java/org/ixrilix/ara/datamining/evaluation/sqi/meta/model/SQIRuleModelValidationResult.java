package org.ixrilix.ara.datamining.evaluation.sqi.meta.model;

import java.util.ArrayList;
import java.util.List;

import org.ixrilix.ara.datamining.evaluation.sqi.meta.SQIScriptResult;
import org.ixrilix.ara.datamining.evaluation.sqi.meta.SQIScriptValidationResult;

/**
 * 규칙 모델 하나의 검증 결과: 유효 여부, 찾은 수, 찾은 줄(스크립트 결과), 찾은 구문의 UUID.
 */
public class SQIRuleModelValidationResult {
	private final String ruleModelId;
	private final SQIRuleModelType type;
	private boolean validate;
	private int matchedCount;
	private final List<Integer> validateLineList = new ArrayList<Integer>();
	private final List<String> validatePhraseIdList = new ArrayList<String>();
	private final SQIScriptValidationResult scriptValidationResult = new SQIScriptValidationResult();

	public SQIRuleModelValidationResult(String ruleModelId, SQIRuleModelType type) {
		this.ruleModelId = ruleModelId;
		this.type = type;
	}

	/**
	 * 찾은 줄을 더한다. 스크립트 결과는 검증된 것으로 두되 지워진 상태로 시작한다(SQICategory 가 되살린다).
	 */
	public void addLine(int line) {
		if (!validateLineList.contains(line)) {
			validateLineList.add(line);
			scriptValidationResult.getScriptResultList().add(new SQIScriptResult(ruleModelId, line));
		}
	}

	/**
	 * 검증 결과를 정한다. 유효하지 않으면 찾은 줄의 스크립트 결과도 검증되지 않은 것이 된다.
	 */
	public void setValidate(boolean validate) {
		this.validate = validate;
		for (SQIScriptResult scriptResult : scriptValidationResult.getScriptResultList()) {
			scriptResult.setValidate(validate);
		}
	}

	public String getRuleModelId() {
		return ruleModelId;
	}
	public SQIRuleModelType getType() {
		return type;
	}
	public boolean isValidate() {
		return validate;
	}
	public int getMatchedCount() {
		return matchedCount;
	}
	public void setMatchedCount(int matchedCount) {
		this.matchedCount = matchedCount;
	}
	public List<Integer> getValidateLineList() {
		return validateLineList;
	}
	public List<String> getValidatePhraseIdList() {
		return validatePhraseIdList;
	}
	public SQIScriptValidationResult getScriptValidationResult() {
		return scriptValidationResult;
	}
}
