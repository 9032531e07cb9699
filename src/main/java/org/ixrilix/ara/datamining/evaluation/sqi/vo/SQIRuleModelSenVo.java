/*
 * Holds one row of TB_CQM_SQI_RULE_MODEL_SEN: the inherited key and TP_USER, a check type and two
 * ranges.
 */
package org.ixrilix.ara.datamining.evaluation.sqi.vo;

import org.ixrilix.common.data.database.Table;

/**
 * 문장 위치 규칙 모델.
 */
@Table(name = "TB_CQM_SQI_RULE_MODEL_SEN")
public class SQIRuleModelSenVo extends SQIRuleModelBaseVo {
	/**
	 * A String code stored as given.
	 */
	private String TP_CHECK_LINE;
	/**
	 * The NB_LINE bounds are Integer while the PER_LINE bounds are Double, so the two ranges use
	 * different types. All four are boxed, may be null, and are never compared with each other
	 * here.
	 */
	private Integer NB_LINE_MIN;
	private Integer NB_LINE_MAX;
	private Double PER_LINE_MIN;
	private Double PER_LINE_MAX;

	public String getTP_CHECK_LINE() {
		return TP_CHECK_LINE;
	}
	public void setTP_CHECK_LINE(String TP_CHECK_LINE) {
		this.TP_CHECK_LINE = TP_CHECK_LINE;
	}
	public Integer getNB_LINE_MIN() {
		return NB_LINE_MIN;
	}
	public void setNB_LINE_MIN(Integer NB_LINE_MIN) {
		this.NB_LINE_MIN = NB_LINE_MIN;
	}
	public Integer getNB_LINE_MAX() {
		return NB_LINE_MAX;
	}
	public void setNB_LINE_MAX(Integer NB_LINE_MAX) {
		this.NB_LINE_MAX = NB_LINE_MAX;
	}
	public Double getPER_LINE_MIN() {
		return PER_LINE_MIN;
	}
	public void setPER_LINE_MIN(Double PER_LINE_MIN) {
		this.PER_LINE_MIN = PER_LINE_MIN;
	}
	public Double getPER_LINE_MAX() {
		return PER_LINE_MAX;
	}
	public void setPER_LINE_MAX(Double PER_LINE_MAX) {
		this.PER_LINE_MAX = PER_LINE_MAX;
	}
}
