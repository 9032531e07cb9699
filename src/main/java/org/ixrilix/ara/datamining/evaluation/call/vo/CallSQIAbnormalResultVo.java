/*
 * Holds one abnormal-item score of one call for TB_CQM_SQI_CALL_ABNORMAL, the same pairing of item
 * id and Double score that SQIAbnormalResult keeps in its map.
 */
package org.ixrilix.ara.datamining.evaluation.call.vo;

import org.ixrilix.common.data.database.DateColumn;
import org.ixrilix.common.data.database.PrimaryKeyColumn;
import org.ixrilix.common.data.database.Table;

/**
 * 통화의 이상 항목 점수(TB_CQM_SQI_CALL_ABNORMAL).
 */
@Table(name = "TB_CQM_SQI_CALL_ABNORMAL")
public class CallSQIAbnormalResultVo {
	@PrimaryKeyColumn
	private String ID_CALL;
	@DateColumn
	private Long YMD_BASE;
	@PrimaryKeyColumn
	private String ID_ABNORMAL;
	/**
	 * Boxed Double, so an item can carry null rather than 0.0.
	 */
	private Double PT_ABNORMAL;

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
	public String getID_ABNORMAL() {
		return ID_ABNORMAL;
	}
	public void setID_ABNORMAL(String ID_ABNORMAL) {
		this.ID_ABNORMAL = ID_ABNORMAL;
	}
	public Double getPT_ABNORMAL() {
		return PT_ABNORMAL;
	}
	public void setPT_ABNORMAL(Double PT_ABNORMAL) {
		this.PT_ABNORMAL = PT_ABNORMAL;
	}
}
