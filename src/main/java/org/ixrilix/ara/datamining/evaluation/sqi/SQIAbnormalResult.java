package org.ixrilix.ara.datamining.evaluation.sqi;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 문서 하나의 이상 항목(ID_ABNORMAL)별 점수. 점수가 있는 항목만 든다.
 */
public class SQIAbnormalResult {
	private final Map<String, Double> abnormalScoreMap = new LinkedHashMap<String, Double>();

	public void addScore(String abnormalId, Double score) {
		abnormalScoreMap.put(abnormalId, score);
	}

	public Map<String, Double> getAbnormalScoreMap() {
		return abnormalScoreMap;
	}
}
