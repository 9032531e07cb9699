/*
 * Compares one call-info value, read with getCallValue under key configMeta, with the configured
 * configData string. The rule is valid, with a matched count of 1, only when they are equal.
 */
package org.ixrilix.ara.datamining.evaluation.sqi.meta.model;

import org.ixrilix.ara.datamining.evaluation.sqi.document.SQIDocument;
import org.ixrilix.ara.datamining.textmining.document.Document;

/**
 * 설정 모델: 통화 정보의 값 CD_CONFIG_META 가 CD_CONFIG_DATA 와 같으면 유효하다.
 */
public class SQIRuleModel_Config extends SQIRuleModel {
	private final String configMeta;
	private final String configData;

	public SQIRuleModel_Config(String ruleModelId, String userType, String configMeta, String configData) {
		super(ruleModelId, userType);
		this.configMeta = configMeta;
		this.configData = configData;
	}

	@Override
	public SQIRuleModelType getType() {
		return SQIRuleModelType.CONFIG;
	}

	@Override
	public SQIRuleModelValidationResult evaluation(SQIDocument sqiDocument) {
		Document document = sqiDocument.getDocument();
		SQIRuleModelValidationResult result = newResult();
		// A null configData never matches, and the comparison is exact and case-sensitive; calling
		// equals on configData means a null call value simply fails to match.
		boolean equal = configData != null && configData.equals(getCallValue(document, configMeta));
		result.setMatchedCount(equal ? 1 : 0);
		result.setValidate(equal);
		return result;
	}
}
