/*
 * Holds one MT_CLASSIFY_CATEGORY row as plain fields, each with a getter and setter, and is the
 * type DashboardDao's 0082_01 queries return.
 */
package org.ixrilix.dashboard.vo;

import org.ixrilix.common.data.database.Table;

/** 대시보드 마트 MT_CLASSIFY_CATEGORY: 기간의 도메인 카테고리별 문서 수 */
@Table(name = "MT_CLASSIFY_CATEGORY")
public class IbkDashMT_CLASSIFY_CATEGORYVo {

	/**
	 * TP_DATE, DT_FT, DT_START_YMD and DT_END_YMD appear in every dashboard mart VO shown here,
	 * and callers pass matching date type, fact date and day bounds to the DAO.
	 */
	private String TP_DATE;
	private String DT_FT;
	private String DT_START_YMD;
	private String DT_END_YMD;
	private String CD_CATEGORY;
	private String NM_CATEGORY;
	/**
	 * Integer rather than int, so a count that was never set stays null instead of reading as 0.
	 */
	private Integer CNT_COLLECT;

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

	public String getCD_CATEGORY() {
		return CD_CATEGORY;
	}

	public void setCD_CATEGORY(String cD_CATEGORY) {
		CD_CATEGORY = cD_CATEGORY;
	}

	public String getNM_CATEGORY() {
		return NM_CATEGORY;
	}

	public void setNM_CATEGORY(String nM_CATEGORY) {
		NM_CATEGORY = nM_CATEGORY;
	}

	public Integer getCNT_COLLECT() {
		return CNT_COLLECT;
	}

	public void setCNT_COLLECT(Integer cNT_COLLECT) {
		CNT_COLLECT = cNT_COLLECT;
	}
}
