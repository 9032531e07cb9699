/*
 * Holds one MT_CLASSIFY_COLLECT row as plain fields with getters and setters, and is the type both
 * the M and W 0081_01 classify-collect queries in DashboardDao return.
 */
package org.ixrilix.dashboard.vo;

import org.ixrilix.common.data.database.Table;

/** 대시보드 마트 MT_CLASSIFY_COLLECT: 기간의 수집 채널별 문서 수와 분류된 문서 수 */
@Table(name = "MT_CLASSIFY_COLLECT")
public class IbkDashMT_CLASSIFY_COLLECTVo {

	private String TP_DATE;
	private String DT_FT;
	private String DT_START_YMD;
	private String DT_END_YMD;
	/**
	 * The category VOs key their rows by CD_CATEGORY; this one uses CD_COLLECT.
	 */
	private String CD_COLLECT;
	private Integer CNT_COLLECT;
	/**
	 * CNT_CLASSIFY sits beside CNT_COLLECT in the same row, so both counts for one channel come
	 * together; both are Integer and stay null until set.
	 */
	private Integer CNT_CLASSIFY;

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

	public Integer getCNT_CLASSIFY() {
		return CNT_CLASSIFY;
	}

	public void setCNT_CLASSIFY(Integer cNT_CLASSIFY) {
		CNT_CLASSIFY = cNT_CLASSIFY;
	}
}
