package org.ixrilix.ara.datamining.evaluation.sqi;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 문서 하나의 SQI 코드별 점수(평가 순서대로)와, 마지막으로 평가한 코드에서 점수에 든 규칙 그룹.
 */
public class SQIResult {
	private final Map<String, Double> sqiCodeResultMap = new LinkedHashMap<String, Double>();
	private List<String> calculableRuleGroupIdList = new ArrayList<String>();

	/**
	 * 코드의 점수를 정한다. 같은 코드를 다시 평가하면 새 점수가 앞의 것을 바꾼다.
	 */
	public void addScore(String code, Double score) {
		sqiCodeResultMap.put(code, score);
	}

	public Map<String, Double> getSqiCodeResultMap() {
		return sqiCodeResultMap;
	}
	public List<String> getCalculableRuleGroupIdList() {
		return calculableRuleGroupIdList;
	}
	public void setCalculableRuleGroupIdList(List<String> calculableRuleGroupIdList) {
		this.calculableRuleGroupIdList = calculableRuleGroupIdList;
	}
}
