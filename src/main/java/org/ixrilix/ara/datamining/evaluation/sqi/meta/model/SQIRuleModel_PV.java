/*
 * Counts the configured speaker's extracted phrases whose verb attribute, read by a getter chosen
 * at run time from verbDataType, has the string value verbType. Each matching phrase adds its line
 * and UUID to the result. The count is then checked against the min/max range.
 */
package org.ixrilix.ara.datamining.evaluation.sqi.meta.model;

import org.ixrilix.ara.datamining.evaluation.sqi.document.SQIDocument;
import org.ixrilix.ara.datamining.textmining.dictionary.phrase.extract.ExtractPhrase;
import org.ixrilix.ara.datamining.textmining.dictionary.phrase.util.PhraseUtil;
import org.ixrilix.ara.datamining.textmining.dictionary.word.verb.VerbAttribute;
import org.ixrilix.ara.datamining.textmining.document.Document;

/**
 * 구문 용언 모델: 화자의 구문 가운데 용언 속성 VAL_VERB_DATA_TYPE(예: OPINION 은 getVerbOpinionType)의 값이 VAL_VERB_TYPE 인 구문 수가 범위 안이면 유효하다.
 */
public class SQIRuleModel_PV extends SQIRuleModel {
	private final String verbDataType;
	private final String verbType;
	private final Integer minCount;
	private final Integer maxCount;

	public SQIRuleModel_PV(String ruleModelId, String userType, String verbDataType, String verbType, Integer minCount, Integer maxCount) {
		super(ruleModelId, userType);
		this.verbDataType = verbDataType;
		this.verbType = verbType;
		this.minCount = minCount;
		this.maxCount = maxCount;
	}

	@Override
	public SQIRuleModelType getType() {
		return SQIRuleModelType.PV;
	}

	@Override
	public SQIRuleModelValidationResult evaluation(SQIDocument sqiDocument) {
		Document document = sqiDocument.getDocument();
		SQIRuleModelValidationResult result = newResult();
		// Builds the getter name with the first letter upper-cased and the rest lower-cased, so
		// "OPINION" and "opinion" both become getVerbOpinionType; a null or empty verbDataType
		// throws here before any phrase is read.
		String getterName = "getVerb" + verbDataType.substring(0, 1).toUpperCase() + verbDataType.substring(1).toLowerCase() + "Type";
		int count = 0;
		for (ExtractPhrase extractPhrase : PhraseUtil.getExtractPhraseList(document)) {
			VerbAttribute verbAttribute = extractPhrase.getPhrase().getVerbAttribute();
			// Phrases without a verb attribute are skipped, along with other speakers' phrases.
			if (!isUser(extractPhrase.getUserType()) || verbAttribute == null) {
				continue;
			}
			try {
				// getMethod finds only public no-argument methods; the result is compared through
				// toString, so an enum result matches its constant name.
				Object value = VerbAttribute.class.getMethod(getterName).invoke(verbAttribute);
				if (value != null && value.toString().equals(verbType)) {
					count++;
					result.addLine(extractPhrase.getLineNumber());
					result.getValidatePhraseIdList().add(extractPhrase.getPhrase().getUUID());
				}
			} catch (ReflectiveOperationException e) {
				// A getter that does not exist or that fails aborts the whole evaluation, with the
				// data type in the message, instead of counting zero.
				throw new IllegalArgumentException("verb data type " + verbDataType, e);
			}
		}
		result.setMatchedCount(count);
		result.setValidate(countIn(count, minCount, maxCount));
		return result;
	}
}
