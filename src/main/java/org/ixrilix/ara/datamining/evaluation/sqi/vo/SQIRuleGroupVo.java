/*
 * Holds one row of TB_CQM_SQI_RULE_GROUP as a plain bean, with each column as a private field, a
 * getter and a setter. ID_RULE_GROUP is marked as the key. No setter checks or converts its
 * argument, so a getter returns exactly what was last set.
 */
package org.ixrilix.ara.datamining.evaluation.sqi.vo;

import org.ixrilix.common.data.database.PrimaryKeyColumn;
import org.ixrilix.common.data.database.Table;

/**
 * SQI 코드의 규칙 그룹: 결합 방식, 점수 범위, 유형, 순서, 점수 방식.
 */
@Table(name = "TB_CQM_SQI_RULE_GROUP")
public class SQIRuleGroupVo {
	@PrimaryKeyColumn
	private String ID_RULE_GROUP;
	private String CD_SIM;
	private String NM_RULE_GROUP;
	private String TP_RULE_GROUP_LINK;
	/**
	 * The two bounds are boxed Doubles and stay null when unset. Nothing here compares them, so a
	 * reader must handle null before unboxing and must not assume MIN is below MAX.
	 */
	private Double PCT_RULE_GROUP_MAX;
	private Double PCT_RULE_GROUP_MIN;
	private String TP_RULE_GROUP;
	/**
	 * Boxed Integer. Sorting groups by it needs a rule for null, since unboxing a null
	 * ORD_RULE_GROUP throws NullPointerException.
	 */
	private Integer ORD_RULE_GROUP;
	private String TP_RULE_GROUP_POINT;
	/**
	 * A flag kept as a String rather than a boolean, so it is tested by comparing text values.
	 */
	private String FG_ALL_SIM_COUNT_EQUAL;
	private Integer CNT_RULE_MODEL;

	public String getID_RULE_GROUP() {
		return ID_RULE_GROUP;
	}
	public void setID_RULE_GROUP(String ID_RULE_GROUP) {
		this.ID_RULE_GROUP = ID_RULE_GROUP;
	}
	public String getCD_SIM() {
		return CD_SIM;
	}
	public void setCD_SIM(String CD_SIM) {
		this.CD_SIM = CD_SIM;
	}
	public String getNM_RULE_GROUP() {
		return NM_RULE_GROUP;
	}
	public void setNM_RULE_GROUP(String NM_RULE_GROUP) {
		this.NM_RULE_GROUP = NM_RULE_GROUP;
	}
	public String getTP_RULE_GROUP_LINK() {
		return TP_RULE_GROUP_LINK;
	}
	public void setTP_RULE_GROUP_LINK(String TP_RULE_GROUP_LINK) {
		this.TP_RULE_GROUP_LINK = TP_RULE_GROUP_LINK;
	}
	public Double getPCT_RULE_GROUP_MAX() {
		return PCT_RULE_GROUP_MAX;
	}
	public void setPCT_RULE_GROUP_MAX(Double PCT_RULE_GROUP_MAX) {
		this.PCT_RULE_GROUP_MAX = PCT_RULE_GROUP_MAX;
	}
	public Double getPCT_RULE_GROUP_MIN() {
		return PCT_RULE_GROUP_MIN;
	}
	public void setPCT_RULE_GROUP_MIN(Double PCT_RULE_GROUP_MIN) {
		this.PCT_RULE_GROUP_MIN = PCT_RULE_GROUP_MIN;
	}
	public String getTP_RULE_GROUP() {
		return TP_RULE_GROUP;
	}
	public void setTP_RULE_GROUP(String TP_RULE_GROUP) {
		this.TP_RULE_GROUP = TP_RULE_GROUP;
	}
	public Integer getORD_RULE_GROUP() {
		return ORD_RULE_GROUP;
	}
	public void setORD_RULE_GROUP(Integer ORD_RULE_GROUP) {
		this.ORD_RULE_GROUP = ORD_RULE_GROUP;
	}
	public String getTP_RULE_GROUP_POINT() {
		return TP_RULE_GROUP_POINT;
	}
	public void setTP_RULE_GROUP_POINT(String TP_RULE_GROUP_POINT) {
		this.TP_RULE_GROUP_POINT = TP_RULE_GROUP_POINT;
	}
	public String getFG_ALL_SIM_COUNT_EQUAL() {
		return FG_ALL_SIM_COUNT_EQUAL;
	}
	public void setFG_ALL_SIM_COUNT_EQUAL(String FG_ALL_SIM_COUNT_EQUAL) {
		this.FG_ALL_SIM_COUNT_EQUAL = FG_ALL_SIM_COUNT_EQUAL;
	}
	public Integer getCNT_RULE_MODEL() {
		return CNT_RULE_MODEL;
	}
	public void setCNT_RULE_MODEL(Integer CNT_RULE_MODEL) {
		this.CNT_RULE_MODEL = CNT_RULE_MODEL;
	}
}
