/*
 * Records one script line found in a call for TB_CQM_CALL_SCRIPT_RESULT, identified by call, SQI
 * code, rule group, rule model and line number. A removal flag is its only field outside the key
 * and the date.
 */
package org.ixrilix.ara.datamining.evaluation.call.vo;

import org.ixrilix.common.data.database.DateColumn;
import org.ixrilix.common.data.database.PrimaryKeyColumn;
import org.ixrilix.common.data.database.Table;

/**
 * 통화에서 규칙 모델이 찾은 스크립트 줄(TB_CQM_CALL_SCRIPT_RESULT).
 */
@Table(name = "TB_CQM_CALL_SCRIPT_RESULT")
public class CallScriptResultVo {
	@PrimaryKeyColumn
	private String ID_CALL;
	@DateColumn
	private Long YMD_BASE;
	@PrimaryKeyColumn
	private String CD_SIM;
	@PrimaryKeyColumn
	private String ID_RULE_GROUP;
	@PrimaryKeyColumn
	private String ID_RULE_MODEL;
	@PrimaryKeyColumn
	private Integer NB_LINE;
	/**
	 * FG_REMOVED is a plain string flag outside the key, and its values are not checked here.
	 */
	private String FG_REMOVED;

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
	public String getCD_SIM() {
		return CD_SIM;
	}
	public void setCD_SIM(String CD_SIM) {
		this.CD_SIM = CD_SIM;
	}
	public String getID_RULE_GROUP() {
		return ID_RULE_GROUP;
	}
	public void setID_RULE_GROUP(String ID_RULE_GROUP) {
		this.ID_RULE_GROUP = ID_RULE_GROUP;
	}
	public String getID_RULE_MODEL() {
		return ID_RULE_MODEL;
	}
	public void setID_RULE_MODEL(String ID_RULE_MODEL) {
		this.ID_RULE_MODEL = ID_RULE_MODEL;
	}
	public Integer getNB_LINE() {
		return NB_LINE;
	}
	public void setNB_LINE(Integer NB_LINE) {
		this.NB_LINE = NB_LINE;
	}
	public String getFG_REMOVED() {
		return FG_REMOVED;
	}
	public void setFG_REMOVED(String FG_REMOVED) {
		this.FG_REMOVED = FG_REMOVED;
	}
}
