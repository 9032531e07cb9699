/*
 * Row of TB_ARA_SIM_CATEGORY for one similarity category: code, name, upper code, level, two flags
 * and last-update time, with plain accessors. The table annotation orders rows by DT_UPT_LAST.
 */
package org.ixrilix.ara.datamining.textmining.similarity.vo;

import org.ixrilix.common.data.database.DateColumn;
import org.ixrilix.common.data.database.PrimaryKeyColumn;
import org.ixrilix.common.data.database.Table;

/**
 * 유사성 분류 (TB_ARA_SIM_CATEGORY)
 */
@Table(name = "TB_ARA_SIM_CATEGORY", orderBy = "DT_UPT_LAST")
public class SimilarityCategoryVo {
	/**
	 * Single-column key, so each category code occurs once.
	 */
	@PrimaryKeyColumn(seq = 1)
	private String CD_SIM;
	private String NM_SIM;
	private String CD_SIM_UP;
	/**
	 * A primitive int, so it reads 0 until set.
	 */
	private int LV_SIM;
	/**
	 * Both flags start as "N" on a newly built row.
	 */
	private String FG_AUTO_ANALYSIS = "N";
	private String FG_DEL = "N";
	/**
	 * Stored as a Long and marked as a date column; it stays null until set.
	 */
	@DateColumn
	private Long DT_UPT_LAST;

	public String getCD_SIM() {
		return CD_SIM;
	}
	public void setCD_SIM(String cD_SIM) {
		CD_SIM = cD_SIM;
	}
	public String getNM_SIM() {
		return NM_SIM;
	}
	public void setNM_SIM(String nM_SIM) {
		NM_SIM = nM_SIM;
	}
	public String getCD_SIM_UP() {
		return CD_SIM_UP;
	}
	public void setCD_SIM_UP(String cD_SIM_UP) {
		CD_SIM_UP = cD_SIM_UP;
	}
	public int getLV_SIM() {
		return LV_SIM;
	}
	public void setLV_SIM(int lV_SIM) {
		LV_SIM = lV_SIM;
	}
	public String getFG_AUTO_ANALYSIS() {
		return FG_AUTO_ANALYSIS;
	}
	public void setFG_AUTO_ANALYSIS(String fG_AUTO_ANALYSIS) {
		FG_AUTO_ANALYSIS = fG_AUTO_ANALYSIS;
	}
	public String getFG_DEL() {
		return FG_DEL;
	}
	public void setFG_DEL(String fG_DEL) {
		FG_DEL = fG_DEL;
	}
	public Long getDT_UPT_LAST() {
		return DT_UPT_LAST;
	}
	public void setDT_UPT_LAST(Long dT_UPT_LAST) {
		DT_UPT_LAST = dT_UPT_LAST;
	}
}
