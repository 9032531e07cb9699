/*
 * Holds one row of TB_CQM_SQI_RULE_MODEL_CONFIG: the inherited key and TP_USER plus two String
 * codes.
 */
package org.ixrilix.ara.datamining.evaluation.sqi.vo;

import org.ixrilix.common.data.database.Table;

/**
 * 설정 규칙 모델.
 */
@Table(name = "TB_CQM_SQI_RULE_MODEL_CONFIG")
public class SQIRuleModelConfigVo extends SQIRuleModelBaseVo {
	/**
	 * Both codes are plain Strings, and this class enforces no link between them.
	 */
	private String CD_CONFIG_META;
	private String CD_CONFIG_DATA;

	public String getCD_CONFIG_META() {
		return CD_CONFIG_META;
	}
	public void setCD_CONFIG_META(String CD_CONFIG_META) {
		this.CD_CONFIG_META = CD_CONFIG_META;
	}
	public String getCD_CONFIG_DATA() {
		return CD_CONFIG_DATA;
	}
	public void setCD_CONFIG_DATA(String CD_CONFIG_DATA) {
		this.CD_CONFIG_DATA = CD_CONFIG_DATA;
	}
}
