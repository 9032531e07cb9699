/*
 * Holds one row of TB_CQM_SQI_RULE_MODEL_COUNSEL: the inherited key and TP_USER plus one String
 * code, CD_COUNSEL.
 */
package org.ixrilix.ara.datamining.evaluation.sqi.vo;

import org.ixrilix.common.data.database.Table;

/**
 * 상담 유형 규칙 모델.
 */
@Table(name = "TB_CQM_SQI_RULE_MODEL_COUNSEL")
public class SQIRuleModelCounselVo extends SQIRuleModelBaseVo {
	private String CD_COUNSEL;

	public String getCD_COUNSEL() {
		return CD_COUNSEL;
	}
	public void setCD_COUNSEL(String CD_COUNSEL) {
		this.CD_COUNSEL = CD_COUNSEL;
	}
}
