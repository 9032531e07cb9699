/*
 * Holds one row of TB_CQM_SQI_RULE_MODEL_PHRASE_ONT: the inherited key and TP_USER, an ontology
 * code and FG_NOT.
 */
package org.ixrilix.ara.datamining.evaluation.sqi.vo;

import org.ixrilix.common.data.database.Table;

/**
 * 온톨로지 규칙 모델.
 */
@Table(name = "TB_CQM_SQI_RULE_MODEL_PHRASE_ONT")
public class SQIRuleModelPhraseOntologyVo extends SQIRuleModelBaseVo {
	private String CD_ONTOLOGY;
	/**
	 * A flag kept as a String, not a boolean, so it is tested by comparing text.
	 */
	private String FG_NOT;

	public String getCD_ONTOLOGY() {
		return CD_ONTOLOGY;
	}
	public void setCD_ONTOLOGY(String CD_ONTOLOGY) {
		this.CD_ONTOLOGY = CD_ONTOLOGY;
	}
	public String getFG_NOT() {
		return FG_NOT;
	}
	public void setFG_NOT(String FG_NOT) {
		this.FG_NOT = FG_NOT;
	}
}
