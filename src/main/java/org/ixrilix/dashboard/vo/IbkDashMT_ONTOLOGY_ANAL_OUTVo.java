/*
 * Holds one row of the MT_ONTOLOGY_ANAL_OUT mart, bound by @Table: a period (TP_DATE, DT_FT, start
 * and end day strings) plus one ontology and its count. Rows differ from the word marts only in
 * the ontology code, name and count columns.
 */
package org.ixrilix.dashboard.vo;

import org.ixrilix.common.data.database.Table;

/** 대시보드 마트 MT_ONTOLOGY_ANAL_OUT: 기간의 문서에서 나온 온톨로지별 건수 */
@Table(name = "MT_ONTOLOGY_ANAL_OUT")
public class IbkDashMT_ONTOLOGY_ANAL_OUTVo {

	private String TP_DATE;
	private String DT_FT;
	private String DT_START_YMD;
	private String DT_END_YMD;
	/**
	 * The code and the name come as a pair; each row carries both, so the name can be shown
	 * without a second lookup.
	 */
	private String CD_ONTOLOGY;
	private String NM_ONTOLOGY;
	/**
	 * Boxed Integer: null until the mapping layer or a caller sets it.
	 */
	private Integer CNT_ONTOLOGY;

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

	public String getCD_ONTOLOGY() {
		return CD_ONTOLOGY;
	}

	public void setCD_ONTOLOGY(String cD_ONTOLOGY) {
		CD_ONTOLOGY = cD_ONTOLOGY;
	}

	public String getNM_ONTOLOGY() {
		return NM_ONTOLOGY;
	}

	public void setNM_ONTOLOGY(String nM_ONTOLOGY) {
		NM_ONTOLOGY = nM_ONTOLOGY;
	}

	public Integer getCNT_ONTOLOGY() {
		return CNT_ONTOLOGY;
	}

	public void setCNT_ONTOLOGY(Integer cNT_ONTOLOGY) {
		CNT_ONTOLOGY = cNT_ONTOLOGY;
	}
}
