/*
 * Records that a call falls in a work category, for TB_CQM_CALL_WORK_RESULT.
 */
package org.ixrilix.ara.datamining.evaluation.call.vo;

import org.ixrilix.common.data.database.DateColumn;
import org.ixrilix.common.data.database.PrimaryKeyColumn;
import org.ixrilix.common.data.database.Table;

/**
 * 통화가 속한 업무 분류(TB_CQM_CALL_WORK_RESULT).
 */
@Table(name = "TB_CQM_CALL_WORK_RESULT")
public class CallWorkResultVo {
	@PrimaryKeyColumn
	private String ID_CALL;
	@DateColumn
	private Long YMD_BASE;
	/**
	 * Marked as key with ID_CALL, so a call that matches several work categories, as
	 * SQIQualityEvaluation.getWorkCategorySet can return, takes one row per category code.
	 */
	@PrimaryKeyColumn
	private String CD_WORK_CATEGORY;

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
	public String getCD_WORK_CATEGORY() {
		return CD_WORK_CATEGORY;
	}
	public void setCD_WORK_CATEGORY(String CD_WORK_CATEGORY) {
		this.CD_WORK_CATEGORY = CD_WORK_CATEGORY;
	}
}
