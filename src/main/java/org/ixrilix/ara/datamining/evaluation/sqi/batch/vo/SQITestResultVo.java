/*
 * Row bean for TB_CQM_SQI_TEST_RESULT, holding one score per combination of taxonomy, document and
 * SQI code as plain getter and setter properties.
 */
package org.ixrilix.ara.datamining.evaluation.sqi.batch.vo;

import org.ixrilix.common.data.database.PrimaryKeyColumn;
import org.ixrilix.common.data.database.Table;

/**
 * SQI 테스트 결과: 문서별 코드 점수.
 */
@Table(name = "TB_CQM_SQI_TEST_RESULT")
public class SQITestResultVo {
	/**
	 * Three fields are marked as key, so identity is the triple of taxonomy, document and code;
	 * one document gets a separate row for each code scored.
	 */
	@PrimaryKeyColumn
	private String CD_TAXONOMY;
	@PrimaryKeyColumn
	private String CD_TAXONOMY_MAKE_DOC;
	@PrimaryKeyColumn
	private String CD_SIM;
	private Double PT_SCORE;

	public String getCD_TAXONOMY() {
		return CD_TAXONOMY;
	}
	public void setCD_TAXONOMY(String CD_TAXONOMY) {
		this.CD_TAXONOMY = CD_TAXONOMY;
	}
	public String getCD_TAXONOMY_MAKE_DOC() {
		return CD_TAXONOMY_MAKE_DOC;
	}
	public void setCD_TAXONOMY_MAKE_DOC(String CD_TAXONOMY_MAKE_DOC) {
		this.CD_TAXONOMY_MAKE_DOC = CD_TAXONOMY_MAKE_DOC;
	}
	public String getCD_SIM() {
		return CD_SIM;
	}
	public void setCD_SIM(String CD_SIM) {
		this.CD_SIM = CD_SIM;
	}
	public Double getPT_SCORE() {
		return PT_SCORE;
	}
	public void setPT_SCORE(Double PT_SCORE) {
		this.PT_SCORE = PT_SCORE;
	}
}
