package org.ixrilix.ara.datamining.statistics.distribution;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * 단어가 문서(내용)마다 나온 건수의 분포
 */
public class Distribution {
	private final Map<String, Integer> numMap = new LinkedHashMap<String, Integer>();
	private int max = 0;

	/**
	 * 내용에 건수를 더한다. 처음 나온 내용이면 true.
	 */
	public boolean addContents(String contentsId, int num) {
		Integer before = numMap.get(contentsId);
		int value = (before == null ? 0 : before) + num;
		numMap.put(contentsId, value);
		max = Math.max(max, value);
		return before == null;
	}

	public int contentsCount() {
		return numMap.size();
	}

	public Set<String> getContentsIdSet() {
		return numMap.keySet();
	}

	public double getNum(String contentsId) {
		Integer num = numMap.get(contentsId);
		return num == null ? 0d : num;
	}

	/**
	 * 한 내용의 가장 큰 건수
	 */
	public double getMax() {
		return max;
	}

	/**
	 * 고르게 퍼진 정도: 내용별 건수의 평균을 표준편차+1 로 나누고 factor 를 곱한다. 한 내용에 몰리면 작고, 여러 내용에 고르면 크다.
	 */
	public double getAverageDistribution(double factor) {
		if (numMap.isEmpty()) {
			return 0d;
		}
		double sum = 0d;
		for (int num : numMap.values()) {
			sum += num;
		}
		double average = sum / numMap.size();
		double variance = 0d;
		for (int num : numMap.values()) {
			variance += (num - average) * (num - average);
		}
		double deviation = Math.sqrt(variance / numMap.size());
		return average / (deviation + 1d) * factor;
	}
}
