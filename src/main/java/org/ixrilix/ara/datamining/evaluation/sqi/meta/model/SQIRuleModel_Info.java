/*
 * Evaluates a condition string against call info. Conditions are split on a case-insensitive AND
 * surrounded by whitespace, or on commas. Every condition must hold for the rule to be valid.
 */
package org.ixrilix.ara.datamining.evaluation.sqi.meta.model;

import org.ixrilix.ara.datamining.evaluation.sqi.document.SQIDocument;
import org.ixrilix.ara.datamining.textmining.document.Document;

/**
 * 통화 정보 모델: VAL_WHERE 의 조건(키=값 또는 키!=값을 AND 나 쉼표로 잇는다)이 통화 정보에 모두 맞으면 유효하다.
 */
public class SQIRuleModel_Info extends SQIRuleModel {
	private final String where;

	public SQIRuleModel_Info(String ruleModelId, String where) {
		super(ruleModelId, null);
		this.where = where;
	}

	@Override
	public SQIRuleModelType getType() {
		return SQIRuleModelType.INFO;
	}

	@Override
	public SQIRuleModelValidationResult evaluation(SQIDocument sqiDocument) {
		Document document = sqiDocument.getDocument();
		SQIRuleModelValidationResult result = newResult();
		// Starts true only when a where string exists, and any failing or malformed condition
		// clears it; a null where is invalid.
		boolean validate = where != null;
		if (where != null) {
			for (String condition : where.split("(?i)\\s+AND\\s+|,")) {
				boolean not = condition.contains("!=");
				// "!?=" splits at the first = or !=, and the limit of 2 keeps any further = inside
				// the value; e.g. "A != 'x'" gives key "A " and value " 'x'".
				String[] pair = condition.split("!?=", 2);
				// A condition without = is malformed and fails the whole rule at once.
				if (pair.length < 2) {
					validate = false;
					break;
				}
				String value = getCallValue(document, pair[0].trim());
				// Single quotes are stripped from the expected value, so 'x' and x compare alike;
				// a missing call value never equals it.
				boolean equal = pair[1].trim().replace("'", "").equals(value);
				validate &= not ? !equal : equal;
			}
		}
		result.setMatchedCount(validate ? 1 : 0);
		result.setValidate(validate);
		return result;
	}
}
