/*
 * Row bean for the TB_CQM_SQI_CATEGORY table. The Table and PrimaryKeyColumn annotations map it,
 * and it carries a code, a name and a percentage score as plain getter and setter properties with
 * no logic of its own.
 */
package org.ixrilix.ara.datamining.evaluation.sqi.batch.vo;

import org.ixrilix.common.data.database.PrimaryKeyColumn;
import org.ixrilix.common.data.database.Table;

/**
 * SQI 모델(평가 코드) 목록의 행.
 */
@Table(name = "TB_CQM_SQI_CATEGORY")
public class SQIModelVo {
	/**
	 * CD_SIM is the only field marked as key; the name and score columns are plain values.
	 */
	@PrimaryKeyColumn
	private String CD_SIM;
	private String NM_SIM;
	private Double PCT_EVAL_SCORE;

	public String getCD_SIM() {
		return CD_SIM;
	}
	public void setCD_SIM(String CD_SIM) {
		this.CD_SIM = CD_SIM;
	}
	public String getNM_SIM() {
		return NM_SIM;
	}
	public void setNM_SIM(String NM_SIM) {
		this.NM_SIM = NM_SIM;
	}
	public Double getPCT_EVAL_SCORE() {
		return PCT_EVAL_SCORE;
	}
	public void setPCT_EVAL_SCORE(Double PCT_EVAL_SCORE) {
		this.PCT_EVAL_SCORE = PCT_EVAL_SCORE;
	}
}
