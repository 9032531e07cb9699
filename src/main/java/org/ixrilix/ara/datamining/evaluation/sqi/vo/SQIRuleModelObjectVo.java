/*
 * Holds one row of TB_CQM_SQI_RULE_MODEL_OBJECT: the inherited key and TP_USER plus an object code
 * and a count range.
 */
package org.ixrilix.ara.datamining.evaluation.sqi.vo;

import org.ixrilix.common.data.database.Table;

/**
 * 개체 규칙 모델.
 */
@Table(name = "TB_CQM_SQI_RULE_MODEL_OBJECT")
public class SQIRuleModelObjectVo extends SQIRuleModelBaseVo {
	private String CD_OBJECT;
	/**
	 * Boxed Integer bounds, null when unset. Unboxing either one without a null check throws
	 * NullPointerException.
	 */
	private Integer CNT_OBJECT_MIN;
	private Integer CNT_OBJECT_MAX;

	public String getCD_OBJECT() {
		return CD_OBJECT;
	}
	public void setCD_OBJECT(String CD_OBJECT) {
		this.CD_OBJECT = CD_OBJECT;
	}
	public Integer getCNT_OBJECT_MIN() {
		return CNT_OBJECT_MIN;
	}
	public void setCNT_OBJECT_MIN(Integer CNT_OBJECT_MIN) {
		this.CNT_OBJECT_MIN = CNT_OBJECT_MIN;
	}
	public Integer getCNT_OBJECT_MAX() {
		return CNT_OBJECT_MAX;
	}
	public void setCNT_OBJECT_MAX(Integer CNT_OBJECT_MAX) {
		this.CNT_OBJECT_MAX = CNT_OBJECT_MAX;
	}
}
