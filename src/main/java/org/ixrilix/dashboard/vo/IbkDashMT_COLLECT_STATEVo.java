/*
 * Holds one MT_COLLECT_STATE row as plain fields with getters and setters, and is the type both
 * the M and W 0081_01 collect-state queries in DashboardDao return.
 */
package org.ixrilix.dashboard.vo;

import org.ixrilix.common.data.database.Table;

/** 대시보드 마트 MT_COLLECT_STATE: 기간의 수집 채널별 문서 수와 긍정, 부정 점수 */
@Table(name = "MT_COLLECT_STATE")
public class IbkDashMT_COLLECT_STATEVo {

	private String TP_DATE;
	private String DT_FT;
	private String DT_START_YMD;
	private String DT_END_YMD;
	/**
	 * CD_COLLECT and CNT_COLLECT have the same names as in IbkDashMT_CLASSIFY_COLLECTVo, but the
	 * two classes share no supertype, so code that reads both must handle each class.
	 */
	private String CD_COLLECT;
	private Integer CNT_COLLECT;
	/**
	 * PT_POSITIVE and PT_NEGATIVE are Double, unlike the Integer counts in the other marts, so
	 * they can hold fractional values; both stay null until set.
	 */
	private Double PT_POSITIVE;
	private Double PT_NEGATIVE;

	public String getTP_DATE() {
		return TP_DATE;
	}

	public void setTP_DATE(String tP_DATE) {
		TP_DATE = tP_DATE;
	}

	public String getDT_FT() {
		return DT_FT;
	}

	public void setDT_FT(String dT_FT) {
		DT_FT = dT_FT;
	}

	public String getDT_START_YMD() {
		return DT_START_YMD;
	}

	public void setDT_START_YMD(String dT_START_YMD) {
		DT_START_YMD = dT_START_YMD;
	}

	public String getDT_END_YMD() {
		return DT_END_YMD;
	}

	public void setDT_END_YMD(String dT_END_YMD) {
		DT_END_YMD = dT_END_YMD;
	}

	public String getCD_COLLECT() {
		return CD_COLLECT;
	}

	public void setCD_COLLECT(String cD_COLLECT) {
		CD_COLLECT = cD_COLLECT;
	}

	public Integer getCNT_COLLECT() {
		return CNT_COLLECT;
	}

	public void setCNT_COLLECT(Integer cNT_COLLECT) {
		CNT_COLLECT = cNT_COLLECT;
	}

	public Double getPT_POSITIVE() {
		return PT_POSITIVE;
	}

	public void setPT_POSITIVE(Double pT_POSITIVE) {
		PT_POSITIVE = pT_POSITIVE;
	}

	public Double getPT_NEGATIVE() {
		return PT_NEGATIVE;
	}

	public void setPT_NEGATIVE(Double pT_NEGATIVE) {
		PT_NEGATIVE = pT_NEGATIVE;
	}
}
