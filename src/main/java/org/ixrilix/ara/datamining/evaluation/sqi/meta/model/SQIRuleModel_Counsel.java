/*
 * Reads the document's counseling code list from its data under
 * CallDocumentAttribute.COUNSEL_CODE. The rule is valid when any comma-separated entry, trimmed,
 * equals counselCode. The matched count is 1 or 0, not the number of equal entries.
 */
package org.ixrilix.ara.datamining.evaluation.sqi.meta.model;

import org.ixrilix.ara.datamining.evaluation.call.CallDocumentAttribute;
import org.ixrilix.ara.datamining.evaluation.sqi.document.SQIDocument;
import org.ixrilix.ara.datamining.textmining.document.Document;

/**
 * 상담 유형 모델: 문서 데이터의 상담 유형 코드(쉼표로 여럿) 가운데 CD_COUNSEL 이 있으면 유효하다.
 */
public class SQIRuleModel_Counsel extends SQIRuleModel {
	private final String counselCode;

	public SQIRuleModel_Counsel(String ruleModelId, String userType, String counselCode) {
		super(ruleModelId, userType);
		this.counselCode = counselCode;
	}

	@Override
	public SQIRuleModelType getType() {
		return SQIRuleModelType.COUNSEL;
	}

	@Override
	public SQIRuleModelValidationResult evaluation(SQIDocument sqiDocument) {
		Document document = sqiDocument.getDocument();
		SQIRuleModelValidationResult result = newResult();
		String counselCodes = getDataValue(document, CallDocumentAttribute.COUNSEL_CODE);
		boolean finded = false;
		// A missing code list leaves the rule invalid.
		if (counselCodes != null) {
			for (String code : counselCodes.split(",")) {
				// |= keeps an earlier match true across later entries, so a code listed twice
				// still yields a matched count of 1.
				finded |= code.trim().equals(counselCode);
			}
		}
		result.setMatchedCount(finded ? 1 : 0);
		result.setValidate(finded);
		return result;
	}
}
