/*
 * Holds one row of TB_CQM_SQI_RULE_MODEL_SIM: the inherited key and TP_USER, a CD_SIM code,
 * percentage and count ranges, and two flags.
 */
package org.ixrilix.ara.datamining.evaluation.sqi.vo;

import org.ixrilix.common.data.database.Table;

/**
 * 스크립트 유사 규칙 모델.
 */
@Table(name = "TB_CQM_SQI_RULE_MODEL_SIM")
public class SQIRuleModelSimVo extends SQIRuleModelBaseVo {
	/**
	 * SQIRuleGroupVo also has a CD_SIM column, but this class does not link the two.
	 */
	private String CD_SIM;
	/**
	 * Percentage bounds are Double and count bounds are Integer. All are boxed and nullable, with
	 * no MIN-to-MAX check here.
	 */
	private Double PCT_SIM_MIN;
	private Double PCT_SIM_MAX;
	private Integer CNT_SIM_MIN;
	private Integer CNT_SIM_MAX;
	/**
	 * Both flags are Strings rather than booleans, so they are tested by comparing text values.
	 */
	private String FG_SINGLE_SCRIPT_USE;
	private String FG_NOT_USE;

	public String getCD_SIM() {
		return CD_SIM;
	}
	public void setCD_SIM(String CD_SIM) {
		this.CD_SIM = CD_SIM;
	}
	public Double getPCT_SIM_MIN() {
		return PCT_SIM_MIN;
	}
	public void setPCT_SIM_MIN(Double PCT_SIM_MIN) {
		this.PCT_SIM_MIN = PCT_SIM_MIN;
	}
	public Double getPCT_SIM_MAX() {
		return PCT_SIM_MAX;
	}
	public void setPCT_SIM_MAX(Double PCT_SIM_MAX) {
		this.PCT_SIM_MAX = PCT_SIM_MAX;
	}
	public Integer getCNT_SIM_MIN() {
		return CNT_SIM_MIN;
	}
	public void setCNT_SIM_MIN(Integer CNT_SIM_MIN) {
		this.CNT_SIM_MIN = CNT_SIM_MIN;
	}
	public Integer getCNT_SIM_MAX() {
		return CNT_SIM_MAX;
	}
	public void setCNT_SIM_MAX(Integer CNT_SIM_MAX) {
		this.CNT_SIM_MAX = CNT_SIM_MAX;
	}
	public String getFG_SINGLE_SCRIPT_USE() {
		return FG_SINGLE_SCRIPT_USE;
	}
	public void setFG_SINGLE_SCRIPT_USE(String FG_SINGLE_SCRIPT_USE) {
		this.FG_SINGLE_SCRIPT_USE = FG_SINGLE_SCRIPT_USE;
	}
	public String getFG_NOT_USE() {
		return FG_NOT_USE;
	}
	public void setFG_NOT_USE(String FG_NOT_USE) {
		this.FG_NOT_USE = FG_NOT_USE;
	}
}
