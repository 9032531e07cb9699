/*
 * Holds one row of TB_CQM_SQI_RULE_MODEL_PI: the inherited key and TP_USER plus VAL_INTENTION_TYPE
 * and a count range for it.
 */
package org.ixrilix.ara.datamining.evaluation.sqi.vo;

import org.ixrilix.common.data.database.Table;

/**
 * 구문 의도 규칙 모델.
 */
@Table(name = "TB_CQM_SQI_RULE_MODEL_PI")
public class SQIRuleModelPIVo extends SQIRuleModelBaseVo {
	private String VAL_INTENTION_TYPE;
	/**
	 * Boxed Integer bounds that may be null. Nothing in this class checks that CNT_INTENTION_MIN
	 * does not exceed CNT_INTENTION_MAX.
	 */
	private Integer CNT_INTENTION_MIN;
	private Integer CNT_INTENTION_MAX;

	public String getVAL_INTENTION_TYPE() {
		return VAL_INTENTION_TYPE;
	}
	public void setVAL_INTENTION_TYPE(String VAL_INTENTION_TYPE) {
		this.VAL_INTENTION_TYPE = VAL_INTENTION_TYPE;
	}
	public Integer getCNT_INTENTION_MIN() {
		return CNT_INTENTION_MIN;
	}
	public void setCNT_INTENTION_MIN(Integer CNT_INTENTION_MIN) {
		this.CNT_INTENTION_MIN = CNT_INTENTION_MIN;
	}
	public Integer getCNT_INTENTION_MAX() {
		return CNT_INTENTION_MAX;
	}
	public void setCNT_INTENTION_MAX(Integer CNT_INTENTION_MAX) {
		this.CNT_INTENTION_MAX = CNT_INTENTION_MAX;
	}
}
