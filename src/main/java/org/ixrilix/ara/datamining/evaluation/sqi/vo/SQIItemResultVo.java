/*
 * One row of TB_CQM_SQI_ITEM_RESULT holding the score for one call and one category, keyed on
 * ID_CALL and CD_CATEGORY together.
 */
package org.ixrilix.ara.datamining.evaluation.sqi.vo;

import org.ixrilix.common.data.database.PrimaryKeyColumn;
import org.ixrilix.common.data.database.Table;

/**
 * 통화별 SQI 항목 점수(SQIAnalysisTest).
 */
@Table(name = "TB_CQM_SQI_ITEM_RESULT")
public class SQIItemResultVo {
	@PrimaryKeyColumn
	private String ID_CALL;
	@PrimaryKeyColumn
	private String CD_CATEGORY;
	/**
	 * A boxed Double, so a row without a score stays null instead of 0.
	 */
	private Double PT_TA_APPRAISAL;

	public String getID_CALL() {
		return ID_CALL;
	}
	public void setID_CALL(String ID_CALL) {
		this.ID_CALL = ID_CALL;
	}
	public String getCD_CATEGORY() {
		return CD_CATEGORY;
	}
	public void setCD_CATEGORY(String CD_CATEGORY) {
		this.CD_CATEGORY = CD_CATEGORY;
	}
	public Double getPT_TA_APPRAISAL() {
		return PT_TA_APPRAISAL;
	}
	public void setPT_TA_APPRAISAL(Double PT_TA_APPRAISAL) {
		this.PT_TA_APPRAISAL = PT_TA_APPRAISAL;
	}
}
