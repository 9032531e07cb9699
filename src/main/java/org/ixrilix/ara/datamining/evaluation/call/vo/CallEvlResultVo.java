/*
 * Maps the single TB_CQM_QLT_EVL_RESULT row per call that CallDataAnalysis.getCallEvlResultVo
 * builds: the agent id, the summed SQI score and the Y/N flags.
 */
package org.ixrilix.ara.datamining.evaluation.call.vo;

import org.ixrilix.common.data.database.DateColumn;
import org.ixrilix.common.data.database.PrimaryKeyColumn;
import org.ixrilix.common.data.database.Table;

/**
 * 통화의 품질 평가 결과(TB_CQM_QLT_EVL_RESULT): 총점과 평가 플래그.
 */
@Table(name = "TB_CQM_QLT_EVL_RESULT")
public class CallEvlResultVo {
	/**
	 * ID_CALL alone is the key, so each call has one evaluation row, which is deleted and
	 * rewritten on every analysis.
	 */
	@PrimaryKeyColumn
	private String ID_CALL;
	@DateColumn
	private Long YMD_BASE;
	private String ID_ANSWER;
	/**
	 * PT_APPRAISAL is the sum of every SQI code score of the call, with null scores counted as 0.
	 */
	private Double PT_APPRAISAL;
	private String FG_ANALYSIS;
	/**
	 * FG_APPRAISAL is "Y" only when that sum is above 0; FG_ABNORMAL is "Y" when the call has any
	 * abnormal score.
	 */
	private String FG_APPRAISAL;
	private String FG_ABNORMAL;
	/**
	 * getCallEvlResultVo always sets FG_PASS, FG_HOMOGENEITY and FG_WRONG_RESPONSE to "N", and
	 * FG_ANALYSIS to "Y".
	 */
	private String FG_PASS;
	private String FG_HOMOGENEITY;
	private String FG_WRONG_RESPONSE;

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
	public String getID_ANSWER() {
		return ID_ANSWER;
	}
	public void setID_ANSWER(String ID_ANSWER) {
		this.ID_ANSWER = ID_ANSWER;
	}
	public Double getPT_APPRAISAL() {
		return PT_APPRAISAL;
	}
	public void setPT_APPRAISAL(Double PT_APPRAISAL) {
		this.PT_APPRAISAL = PT_APPRAISAL;
	}
	public String getFG_ANALYSIS() {
		return FG_ANALYSIS;
	}
	public void setFG_ANALYSIS(String FG_ANALYSIS) {
		this.FG_ANALYSIS = FG_ANALYSIS;
	}
	public String getFG_APPRAISAL() {
		return FG_APPRAISAL;
	}
	public void setFG_APPRAISAL(String FG_APPRAISAL) {
		this.FG_APPRAISAL = FG_APPRAISAL;
	}
	public String getFG_ABNORMAL() {
		return FG_ABNORMAL;
	}
	public void setFG_ABNORMAL(String FG_ABNORMAL) {
		this.FG_ABNORMAL = FG_ABNORMAL;
	}
	public String getFG_PASS() {
		return FG_PASS;
	}
	public void setFG_PASS(String FG_PASS) {
		this.FG_PASS = FG_PASS;
	}
	public String getFG_HOMOGENEITY() {
		return FG_HOMOGENEITY;
	}
	public void setFG_HOMOGENEITY(String FG_HOMOGENEITY) {
		this.FG_HOMOGENEITY = FG_HOMOGENEITY;
	}
	public String getFG_WRONG_RESPONSE() {
		return FG_WRONG_RESPONSE;
	}
	public void setFG_WRONG_RESPONSE(String FG_WRONG_RESPONSE) {
		this.FG_WRONG_RESPONSE = FG_WRONG_RESPONSE;
	}
}
