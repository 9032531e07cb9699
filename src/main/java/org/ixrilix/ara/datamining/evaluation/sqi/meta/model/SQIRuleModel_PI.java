/*
 * Counts the extracted phrases from PhraseUtil.getExtractPhraseList that the configured user type
 * spoke and that carry the intention named intentionType. Each match adds its line and phrase UUID
 * to the result. The count is then checked against the min/max range.
 */
package org.ixrilix.ara.datamining.evaluation.sqi.meta.model;

import org.ixrilix.ara.datamining.evaluation.sqi.document.SQIDocument;
import org.ixrilix.ara.datamining.textmining.dictionary.phrase.element.PhraseIntentionElement;
import org.ixrilix.ara.datamining.textmining.dictionary.phrase.extract.ExtractPhrase;
import org.ixrilix.ara.datamining.textmining.dictionary.phrase.util.PhraseUtil;
import org.ixrilix.ara.datamining.textmining.document.Document;

/**
 * 구문 의도 모델: 화자의 구문 가운데 의도 VAL_INTENTION_TYPE 을 가진 구문 수가 범위 안이면 유효하다. 찾은 구문의 UUID 를 남긴다.
 */
public class SQIRuleModel_PI extends SQIRuleModel {
	private final String intentionType;
	private final Integer minCount;
	private final Integer maxCount;

	public SQIRuleModel_PI(String ruleModelId, String userType, String intentionType, Integer minCount, Integer maxCount) {
		super(ruleModelId, userType);
		this.intentionType = intentionType;
		this.minCount = minCount;
		this.maxCount = maxCount;
	}

	@Override
	public SQIRuleModelType getType() {
		return SQIRuleModelType.PI;
	}

	@Override
	public SQIRuleModelValidationResult evaluation(SQIDocument sqiDocument) {
		Document document = sqiDocument.getDocument();
		SQIRuleModelValidationResult result = newResult();
		int count = 0;
		for (ExtractPhrase extractPhrase : PhraseUtil.getExtractPhraseList(document)) {
			// Phrases from other speakers, as judged by isUser, are skipped.
			if (!isUser(extractPhrase.getUserType())) {
				continue;
			}
			for (PhraseIntentionElement element : extractPhrase.getPhrase().getPhraseIntentionElementList()) {
				// Matches on the enum constant's name, so intentionType must be spelled exactly as
				// the constant.
				if (element.name().equals(intentionType)) {
					count++;
					result.addLine(extractPhrase.getLineNumber());
					result.getValidatePhraseIdList().add(extractPhrase.getPhrase().getUUID());
					// break counts a phrase once even if its intention list names the type twice;
					// e.g. two matching phrases give a count of 2 and two UUIDs.
					break;
				}
			}
		}
		result.setMatchedCount(count);
		result.setValidate(countIn(count, minCount, maxCount));
		return result;
	}
}
