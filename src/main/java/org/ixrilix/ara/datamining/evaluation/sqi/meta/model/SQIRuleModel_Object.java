/*
 * Counts hits of one analysed object, taken from document.analysisObject under objectCode, that
 * start inside the speaker's sentences from getSentenceList. Each hit records its sentence line,
 * and the count is checked against the min/max range.
 */
package org.ixrilix.ara.datamining.evaluation.sqi.meta.model;

import org.ixrilix.ara.datamining.evaluation.sqi.document.SQIDocument;
import org.ixrilix.ara.datamining.textmining.document.Document;
import org.ixrilix.ara.datamining.textmining.document.sentence.Sentence;
import org.ixrilix.common.position.PositionData;
import org.ixrilix.common.position.PositionIndex;

/**
 * 개체 모델: 화자의 문장에서 개체 CD_OBJECT 가 찾아진 수가 범위 안이면 유효하다.
 */
public class SQIRuleModel_Object extends SQIRuleModel {
	private final String objectCode;
	private final Integer minCount;
	private final Integer maxCount;

	public SQIRuleModel_Object(String ruleModelId, String userType, String objectCode, Integer minCount, Integer maxCount) {
		super(ruleModelId, userType);
		this.objectCode = objectCode;
		this.minCount = minCount;
		this.maxCount = maxCount;
	}

	@Override
	public SQIRuleModelType getType() {
		return SQIRuleModelType.OBJECT;
	}

	@Override
	public SQIRuleModelValidationResult evaluation(SQIDocument sqiDocument) {
		Document document = sqiDocument.getDocument();
		SQIRuleModelValidationResult result = newResult();
		PositionData positionData = document.analysisObject().get(objectCode);
		int count = 0;
		// An object absent from the analysis leaves count at 0, which still goes through the range
		// check.
		if (positionData != null) {
			for (PositionIndex positionIndex : positionData.getPositionIndexList()) {
				// getSentenceList is called again for each position; a hit is counted once for
				// every sentence whose start and end indices, both inclusive, enclose its start
				// index.
				for (Sentence sentence : getSentenceList(document)) {
					if (positionIndex.getStartIndex() >= sentence.getStartIndex() && positionIndex.getStartIndex() <= sentence.getEndIndex()) {
						count++;
						result.addLine(sentence.getLine());
					}
				}
			}
		}
		result.setMatchedCount(count);
		result.setValidate(countIn(count, minCount, maxCount));
		return result;
	}
}
