/*
 * Holds one MT_DICTIONARY_UPT row as plain fields with getters and setters. The D, W and M 0083_01
 * update queries in DashboardDao all return this type.
 */
package org.ixrilix.dashboard.vo;

import org.ixrilix.common.data.database.Table;

/** 대시보드 마트 MT_DICTIONARY_UPT: 기간에 바뀐 카테고리 사전 항목 수 (카테고리 유형별) */
@Table(name = "MT_DICTIONARY_UPT")
public class IbkDashMT_DICTIONARY_UPTVo {

	private String TP_DATE;
	private String DT_FT;
	private String DT_START_YMD;
	private String DT_END_YMD;
	private String TP_CATEGORY;
	/**
	 * Integer, so an unset count stays null rather than 0.
	 */
	private Integer CNT_DICTIONARY;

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

	public String getTP_CATEGORY() {
		return TP_CATEGORY;
	}

	public void setTP_CATEGORY(String tP_CATEGORY) {
		TP_CATEGORY = tP_CATEGORY;
	}

	public Integer getCNT_DICTIONARY() {
		return CNT_DICTIONARY;
	}

	public void setCNT_DICTIONARY(Integer cNT_DICTIONARY) {
		CNT_DICTIONARY = cNT_DICTIONARY;
	}
}
