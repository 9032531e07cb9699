/*
 * Plain holder with the same three properties as SQIAbnormalDetail: a code, a configured score and
 * a comparison symbol string, with no behaviour.
 */
package org.ixrilix.ara.datamining.evaluation.sqi.meta;

/**
 * SQI 코드 하나의 점수 비교: 설정 점수(score) compareSymbol 문서 점수.
 */
public class SQIPhraseIntentionDetail {
	private String code;
	private Double score;
	private String compareSymbol;

	public String getCode() {
		return code;
	}
	public void setCode(String code) {
		this.code = code;
	}
	public Double getScore() {
		return score;
	}
	public void setScore(Double score) {
		this.score = score;
	}
	public String getCompareSymbol() {
		return compareSymbol;
	}
	public void setCompareSymbol(String compareSymbol) {
		this.compareSymbol = compareSymbol;
	}
}
