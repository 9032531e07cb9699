/*
 * Holds one row of TB_CQM_SQI_RULE_MODEL_CALENDAR: the inherited key and TP_USER plus one String,
 * VAL_CALENDAR, stored as given.
 */
package org.ixrilix.ara.datamining.evaluation.sqi.vo;

import org.ixrilix.common.data.database.Table;

/**
 * 달력 규칙 모델.
 */
@Table(name = "TB_CQM_SQI_RULE_MODEL_CALENDAR")
public class SQIRuleModelCalendarVo extends SQIRuleModelBaseVo {
	private String VAL_CALENDAR;

	public String getVAL_CALENDAR() {
		return VAL_CALENDAR;
	}
	public void setVAL_CALENDAR(String VAL_CALENDAR) {
		this.VAL_CALENDAR = VAL_CALENDAR;
	}
}
