/*
 * Maps one row of TB_IXRILIX_CATEGORY for JDBCVoUtil. Reads come back sorted by LV_CATEGORY, then
 * SEQ_ORD, then code. For example, rows ("001001", LV 2, SEQ 1), ("002", LV 1, SEQ 2) and ("001",
 * LV 1, SEQ 2) come back as 001, 002, 001001: level decides first, and the code breaks the tie on
 * SEQ_ORD.
 */
package org.ixrilix.category.vo;

import org.ixrilix.common.data.database.DateColumn;
import org.ixrilix.common.data.database.PrimaryKeyColumn;
import org.ixrilix.common.data.database.Table;

/**
 * A category row. TP_CATEGORY is DOMAIN_CATEGORY, DASHBOARD_CATEGORY, TOPIC_CATEGORY or SEARCH_TOPIC;
 * a code is its parent's code plus three characters per level.
 */
@Table(name = "TB_IXRILIX_CATEGORY", orderBy = "LV_CATEGORY, SEQ_ORD, CD_CATEGORY")
public class CategoryVo {
	/**
	 * This is the sole key, so update and insertOrUpdate find the row by CD_CATEGORY alone.
	 */
	@PrimaryKeyColumn
	private String CD_CATEGORY;
	/**
	 * The parent's code. By the three-characters-per-level rule it is CD_CATEGORY without its last
	 * three characters, e.g. 001 for 001002.
	 */
	private String CD_CATEGORY_UP;
	private String NM_CATEGORY;
	private String NM_CATEGORY_FULL;
	/**
	 * Integer fields are filled through convert, so a DECIMAL or NUMERIC level arrives as its int
	 * value and a blank string arrives as null.
	 */
	private Integer LV_CATEGORY;
	private String TP_CATEGORY;
	private Integer SEQ_ORD;
	/**
	 * The flag fields are plain Strings, not booleans, so they keep the column's text as stored;
	 * JDBCVoUtil turns none of them into a boolean.
	 */
	private String FG_COLLECT_DESIGNATE;
	private String FG_FILTER_USE;
	private String FG_FILTER_COMMON;
	private String FG_DIM;
	private String FG_PARENTS;
	private String CD_AS_IS;
	private String FG_DEL;
	@DateColumn
	private Long DT_UPT_LAST;

	public String getCD_CATEGORY() {
		return CD_CATEGORY;
	}
	public void setCD_CATEGORY(String cD_CATEGORY) {
		CD_CATEGORY = cD_CATEGORY;
	}
	public String getCD_CATEGORY_UP() {
		return CD_CATEGORY_UP;
	}
	public void setCD_CATEGORY_UP(String cD_CATEGORY_UP) {
		CD_CATEGORY_UP = cD_CATEGORY_UP;
	}
	public String getNM_CATEGORY() {
		return NM_CATEGORY;
	}
	public void setNM_CATEGORY(String nM_CATEGORY) {
		NM_CATEGORY = nM_CATEGORY;
	}
	public String getNM_CATEGORY_FULL() {
		return NM_CATEGORY_FULL;
	}
	public void setNM_CATEGORY_FULL(String nM_CATEGORY_FULL) {
		NM_CATEGORY_FULL = nM_CATEGORY_FULL;
	}
	public Integer getLV_CATEGORY() {
		return LV_CATEGORY;
	}
	public void setLV_CATEGORY(Integer lV_CATEGORY) {
		LV_CATEGORY = lV_CATEGORY;
	}
	public String getTP_CATEGORY() {
		return TP_CATEGORY;
	}
	public void setTP_CATEGORY(String tP_CATEGORY) {
		TP_CATEGORY = tP_CATEGORY;
	}
	public Integer getSEQ_ORD() {
		return SEQ_ORD;
	}
	public void setSEQ_ORD(Integer sEQ_ORD) {
		SEQ_ORD = sEQ_ORD;
	}
	public String getFG_COLLECT_DESIGNATE() {
		return FG_COLLECT_DESIGNATE;
	}
	public void setFG_COLLECT_DESIGNATE(String fG_COLLECT_DESIGNATE) {
		FG_COLLECT_DESIGNATE = fG_COLLECT_DESIGNATE;
	}
	public String getFG_FILTER_USE() {
		return FG_FILTER_USE;
	}
	public void setFG_FILTER_USE(String fG_FILTER_USE) {
		FG_FILTER_USE = fG_FILTER_USE;
	}
	public String getFG_FILTER_COMMON() {
		return FG_FILTER_COMMON;
	}
	public void setFG_FILTER_COMMON(String fG_FILTER_COMMON) {
		FG_FILTER_COMMON = fG_FILTER_COMMON;
	}
	public String getFG_DIM() {
		return FG_DIM;
	}
	public void setFG_DIM(String fG_DIM) {
		FG_DIM = fG_DIM;
	}
	public String getFG_PARENTS() {
		return FG_PARENTS;
	}
	public void setFG_PARENTS(String fG_PARENTS) {
		FG_PARENTS = fG_PARENTS;
	}
	public String getCD_AS_IS() {
		return CD_AS_IS;
	}
	public void setCD_AS_IS(String cD_AS_IS) {
		CD_AS_IS = cD_AS_IS;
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
