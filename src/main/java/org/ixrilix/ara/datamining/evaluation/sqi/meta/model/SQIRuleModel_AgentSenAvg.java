/*
 * Judges a call by comparing each of one speaker's line voice values with that speaker's mean for
 * the call. evaluation makes two passes over the per-line JSON data from CallDataAnalysis. The
 * first pass sums and counts the qualifying lines. The second, with the mean known, marks each
 * line whose value as a percentage of the mean falls in the percent range. The number of marked
 * lines is then checked against the count range.
 */
package org.ixrilix.ara.datamining.evaluation.sqi.meta.model;

import java.util.List;

import org.json.JSONObject;
import org.ixrilix.ara.datamining.evaluation.call.extract.CallDataAnalysis;
import org.ixrilix.ara.datamining.evaluation.sqi.document.SQIDocument;

/**
 * 문장 평균 대비 모델: 화자의 줄마다 음성 값 CD_AGT_AVG(CallSentenceAttribute 의 키)를 이 통화에서 그 화자 줄들의 평균과 견준
 * 백분율이 PCT_AVG 범위인 줄의 수가 CNT_AVG 범위 안이면 유효하다.
 */
public class SQIRuleModel_AgentSenAvg extends SQIRuleModel {
	private final String averageCode;
	private final Double minPercent;
	private final Double maxPercent;
	private final Integer minCount;
	private final Integer maxCount;

	public SQIRuleModel_AgentSenAvg(String ruleModelId, String userType, String averageCode, Double minPercent,
			Double maxPercent, Integer minCount, Integer maxCount) {
		super(ruleModelId, userType);
		this.averageCode = averageCode;
		this.minPercent = minPercent;
		this.maxPercent = maxPercent;
		this.minCount = minCount;
		this.maxCount = maxCount;
	}

	@Override
	public SQIRuleModelType getType() {
		return SQIRuleModelType.AGENT_SEN_AVG;
	}

	@Override
	public SQIRuleModelValidationResult evaluation(SQIDocument sqiDocument) {
		SQIRuleModelValidationResult result = newResult();
		List<JSONObject> lineDataList = CallDataAnalysis.getSentenceDataList(sqiDocument.getDocument());
		// sum and size include only lines from the user type accepted by isUser that carry
		// averageCode, so the mean is over that speaker alone.
		double sum = 0;
		int size = 0;
		for (JSONObject lineData : lineDataList) {
			if (isUser(lineData.optString(CallDataAnalysis.USER_TYPE_KEY, null)) && lineData.has(averageCode)) {
				sum += lineData.optDouble(averageCode);
				size++;
			}
		}
		int count = 0;
		// The size > 0 and sum > 0 guards skip the second pass when no line qualified or the total
		// is not positive, so there is no division by zero and count stays 0; e.g. values 2, 4 and
		// 6 give a mean of 4, so a value of 6 is 150 percent.
		for (int line = 0; size > 0 && sum > 0 && line < lineDataList.size(); line++) {
			JSONObject lineData = lineDataList.get(line);
			if (isUser(lineData.optString(CallDataAnalysis.USER_TYPE_KEY, null)) && lineData.has(averageCode)
					&& valueIn(100.0 * lineData.optDouble(averageCode) / (sum / size), minPercent, maxPercent)) {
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
