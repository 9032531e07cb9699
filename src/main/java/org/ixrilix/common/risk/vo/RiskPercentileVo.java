/*
 * Result of RiskDao.getRiskPercentile; both counts are Integer and stay null until set, so
 * unboxing an unset one into an int throws NullPointerException.
 */
package org.ixrilix.common.risk.vo;

/** 기간 내 수집 건수의 백분위 값(CNT_PERCENTILE)과 표본 수(CNT_RISK) */
public class RiskPercentileVo {

	private Integer CNT_PERCENTILE;
	private Integer CNT_RISK;

	public Integer getCNT_PERCENTILE() {
		return CNT_PERCENTILE;
	}

	public void setCNT_PERCENTILE(Integer cNT_PERCENTILE) {
		CNT_PERCENTILE = cNT_PERCENTILE;
	}

	public Integer getCNT_RISK() {
		return CNT_RISK;
	}

	public void setCNT_RISK(Integer cNT_RISK) {
		CNT_RISK = cNT_RISK;
	}
}
