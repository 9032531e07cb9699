/*
 * Holds one row of TB_CQM_SQI_RULE_MODEL_PV: the inherited key and TP_USER plus two String type
 * values and a count range.
 */
package org.ixrilix.ara.datamining.evaluation.sqi.vo;

import org.ixrilix.common.data.database.Table;

/**
 * 구문 용언 규칙 모델.
 */
@Table(name = "TB_CQM_SQI_RULE_MODEL_PV")
public class SQIRuleModelPVVo extends SQIRuleModelBaseVo {
	/**
	 * Two separate String columns, which this class neither relates nor checks.
	 */
	private String VAL_VERB_DATA_TYPE;
	private String VAL_VERB_TYPE;
	/**
	 * Boxed Integer bounds, possibly null, stored without being compared.
	 */
	private Integer CNT_VERB_MIN;
	private Integer CNT_VERB_MAX;

	public String getVAL_VERB_DATA_TYPE() {
		return VAL_VERB_DATA_TYPE;
	}
	public void setVAL_VERB_DATA_TYPE(String VAL_VERB_DATA_TYPE) {
		this.VAL_VERB_DATA_TYPE = VAL_VERB_DATA_TYPE;
	}
	public String getVAL_VERB_TYPE() {
		return VAL_VERB_TYPE;
	}
	public void setVAL_VERB_TYPE(String VAL_VERB_TYPE) {
		this.VAL_VERB_TYPE = VAL_VERB_TYPE;
	}
	public Integer getCNT_VERB_MIN() {
		return CNT_VERB_MIN;
	}
	public void setCNT_VERB_MIN(Integer CNT_VERB_MIN) {
		this.CNT_VERB_MIN = CNT_VERB_MIN;
	}
	public Integer getCNT_VERB_MAX() {
		return CNT_VERB_MAX;
	}
	public void setCNT_VERB_MAX(Integer CNT_VERB_MAX) {
		this.CNT_VERB_MAX = CNT_VERB_MAX;
	}
}
