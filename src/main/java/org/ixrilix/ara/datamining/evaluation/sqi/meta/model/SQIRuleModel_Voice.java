/*
 * Counts the configured speaker's lines whose voice value falls in the point range. Values are
 * read under voiceCode from the per-line JSON given by CallDataAnalysis. Each counted line is
 * recorded by its index, and the count is checked against the min/max range.
 */
package org.ixrilix.ara.datamining.evaluation.sqi.meta.model;

import java.util.List;

import org.ixrilix.ara.datamining.evaluation.call.extract.CallDataAnalysis;
import org.ixrilix.ara.datamining.evaluation.sqi.document.SQIDocument;
import org.ixrilix.ara.datamining.textmining.document.Document;
import org.json.JSONObject;

/**
 * 음성 모델: 화자의 줄 가운데 음성 값 VAL_VOICE_CODE(CallSentenceAttribute 의 키)가 PT_VOICE 범위인 줄의 수가 CNT_VOICE 범위 안이면 유효하다. 음성 값은 문서 내용(STT JSON)의 줄 데이터에서 읽는다.
 */
public class SQIRuleModel_Voice extends SQIRuleModel {
	private final String voiceCode;
	private final Double minPoint;
	private final Double maxPoint;
	private final Integer minCount;
	private final Integer maxCount;

	public SQIRuleModel_Voice(String ruleModelId, String userType, String voiceCode, Double minPoint, Double maxPoint, Integer minCount, Integer maxCount) {
		super(ruleModelId, userType);
		this.voiceCode = voiceCode;
		this.minPoint = minPoint;
		this.maxPoint = maxPoint;
		this.minCount = minCount;
		this.maxCount = maxCount;
	}

	@Override
	public SQIRuleModelType getType() {
		return SQIRuleModelType.VOICE;
	}

	@Override
	public SQIRuleModelValidationResult evaluation(SQIDocument sqiDocument) {
		Document document = sqiDocument.getDocument();
		SQIRuleModelValidationResult result = newResult();
		List<JSONObject> lineDataList = CallDataAnalysis.getSentenceDataList(document);
		int count = 0;
		for (int line = 0; line < lineDataList.size(); line++) {
			JSONObject lineData = lineDataList.get(line);
			// has skips lines without the key; on a present non-numeric value org.json's optDouble
			// returns NaN, and that NaN is what valueIn receives.
			if (isUser(lineData.optString(CallDataAnalysis.USER_TYPE_KEY, null)) && lineData.has(voiceCode)
					&& valueIn(lineData.optDouble(voiceCode), minPoint, maxPoint)) {
				count++;
				// The recorded line is the index into lineDataList.
				result.addLine(line);
			}
		}
		result.setMatchedCount(count);
		result.setValidate(countIn(count, minCount, maxCount));
		return result;
	}
}
