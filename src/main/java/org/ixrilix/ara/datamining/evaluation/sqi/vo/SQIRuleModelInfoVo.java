/*
 * Holds one row of TB_CQM_SQI_RULE_MODEL_INFO: the inherited key and TP_USER plus the String
 * VAL_WHERE, kept unparsed.
 */
package org.ixrilix.ara.datamining.evaluation.sqi.vo;

import org.ixrilix.common.data.database.Table;

/**
 * 통화 정보 규칙 모델.
 */
@Table(name = "TB_CQM_SQI_RULE_MODEL_INFO")
public class SQIRuleModelInfoVo extends SQIRuleModelBaseVo {
	private String VAL_WHERE;

	public String getVAL_WHERE() {
		return VAL_WHERE;
	}
	public void setVAL_WHERE(String VAL_WHERE) {
		this.VAL_WHERE = VAL_WHERE;
	}
}
