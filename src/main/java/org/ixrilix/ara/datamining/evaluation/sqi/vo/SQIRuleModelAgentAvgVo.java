/*
 * Holds one row of TB_CQM_SQI_RULE_MODEL_AGT_AVG. The key ID_RULE_MODEL and TP_USER come from
 * SQIRuleModelBaseVo, and this class adds a code and two bounded ranges.
 */
package org.ixrilix.ara.datamining.evaluation.sqi.vo;

import org.ixrilix.common.data.database.Table;

/**
 * 상담원 평균 대비 규칙 모델.
 */
@Table(name = "TB_CQM_SQI_RULE_MODEL_AGT_AVG")
public class SQIRuleModelAgentAvgVo extends SQIRuleModelBaseVo {
	private String CD_AGT_AVG;
	/**
	 * Percentage bounds are Double and count bounds are Integer. All four are boxed and may be
	 * null, and no check ties a MIN to its MAX.
	 */
	private Double PCT_AVG_MIN;
	private Double PCT_AVG_MAX;
	private Integer CNT_AVG_MIN;
	private Integer CNT_AVG_MAX;

	public String getCD_AGT_AVG() {
		return CD_AGT_AVG;
	}
	public void setCD_AGT_AVG(String CD_AGT_AVG) {
		this.CD_AGT_AVG = CD_AGT_AVG;
	}
	public Double getPCT_AVG_MIN() {
		return PCT_AVG_MIN;
	}
	public void setPCT_AVG_MIN(Double PCT_AVG_MIN) {
		this.PCT_AVG_MIN = PCT_AVG_MIN;
	}
	public Double getPCT_AVG_MAX() {
		return PCT_AVG_MAX;
	}
	public void setPCT_AVG_MAX(Double PCT_AVG_MAX) {
		this.PCT_AVG_MAX = PCT_AVG_MAX;
	}
	public Integer getCNT_AVG_MIN() {
		return CNT_AVG_MIN;
	}
	public void setCNT_AVG_MIN(Integer CNT_AVG_MIN) {
		this.CNT_AVG_MIN = CNT_AVG_MIN;
	}
	public Integer getCNT_AVG_MAX() {
		return CNT_AVG_MAX;
	}
	public void setCNT_AVG_MAX(Integer CNT_AVG_MAX) {
		this.CNT_AVG_MAX = CNT_AVG_MAX;
	}
}
