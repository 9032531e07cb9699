/*
 * Holds one SQI code score of one call for TB_CQM_CALL_QLT_ANALYSIS. CD_TA_APPRAISAL and
 * PT_TA_APPRAISAL have the shape of one code-to-score entry of SQIResult's map.
 */
package org.ixrilix.ara.datamining.evaluation.call.vo;

import org.ixrilix.common.data.database.DateColumn;
import org.ixrilix.common.data.database.PrimaryKeyColumn;
import org.ixrilix.common.data.database.Table;

/**
 * 통화의 SQI 코드별 점수(TB_CQM_CALL_QLT_ANALYSIS).
 */
@Table(name = "TB_CQM_CALL_QLT_ANALYSIS")
public class CallSQIResultVo {
	@PrimaryKeyColumn
	private String ID_CALL;
	@DateColumn
	private Long YMD_BASE;
	/**
	 * With ID_CALL also marked as key, each call's rows are told apart by appraisal code, one
	 * score per code.
	 */
	@PrimaryKeyColumn
	private String CD_TA_APPRAISAL;
	/**
	 * Boxed Double, so it stays null when unset.
	 */
	private Double PT_TA_APPRAISAL;

	public String getID_CALL() {
		return ID_CALL;
	}
	public void setID_CALL(String ID_CALL) {
		this.ID_CALL = ID_CALL;
	}
	public Long getYMD_BASE() {
		return YMD_BASE;
	}
	public void setYMD_BASE(Long YMD_BASE) {
		this.YMD_BASE = YMD_BASE;
	}
	public String getCD_TA_APPRAISAL() {
		return CD_TA_APPRAISAL;
	}
	public void setCD_TA_APPRAISAL(String CD_TA_APPRAISAL) {
		this.CD_TA_APPRAISAL = CD_TA_APPRAISAL;
	}
	public Double getPT_TA_APPRAISAL() {
		return PT_TA_APPRAISAL;
	}
	public void setPT_TA_APPRAISAL(Double PT_TA_APPRAISAL) {
		this.PT_TA_APPRAISAL = PT_TA_APPRAISAL;
	}
}
