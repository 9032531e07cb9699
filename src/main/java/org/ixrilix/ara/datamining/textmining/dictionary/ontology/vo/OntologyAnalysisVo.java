/*
 * Maps one row of TB_ARA_ONTOLOGY_ANALYSIS to a bean with a one-column key, the owning ontology
 * code, the pattern expression, a sentence range, a delete flag and a last-update time, each read
 * and written through a plain getter and setter with no checks.
 */
package org.ixrilix.ara.datamining.textmining.dictionary.ontology.vo;

import org.ixrilix.common.data.database.DateColumn;
import org.ixrilix.common.data.database.PrimaryKeyColumn;
import org.ixrilix.common.data.database.Table;

/**
 * One analysis (pattern) of an ontology. NB_SENTENCE_RANGE is the number of sentences the pattern
 * may span; below 1 the whole document is one range.
 */
@Table(name = "TB_ARA_ONTOLOGY_ANALYSIS", orderBy = "DT_UPT_LAST")
public class OntologyAnalysisVo {
	@PrimaryKeyColumn(seq = 1)
	private String CD_ONTOLOGY_ANALYSIS;
	private String CD_ONTOLOGY;
	private String VAL_EXPRESSION;
	/**
	 * Starts at 1, so a row built without calling the setter spans one sentence. The setter
	 * accepts null or any other value unchanged.
	 */
	private Integer NB_SENTENCE_RANGE = 1;
	private String FG_DEL = "N";
	@DateColumn
	private Long DT_UPT_LAST;

	public String getCD_ONTOLOGY_ANALYSIS() {
		return CD_ONTOLOGY_ANALYSIS;
	}
	public void setCD_ONTOLOGY_ANALYSIS(String cD_ONTOLOGY_ANALYSIS) {
		CD_ONTOLOGY_ANALYSIS = cD_ONTOLOGY_ANALYSIS;
	}
	public String getCD_ONTOLOGY() {
		return CD_ONTOLOGY;
	}
	public void setCD_ONTOLOGY(String cD_ONTOLOGY) {
		CD_ONTOLOGY = cD_ONTOLOGY;
	}
	public String getVAL_EXPRESSION() {
		return VAL_EXPRESSION;
	}
	public void setVAL_EXPRESSION(String vAL_EXPRESSION) {
		VAL_EXPRESSION = vAL_EXPRESSION;
	}
	public Integer getNB_SENTENCE_RANGE() {
		return NB_SENTENCE_RANGE;
	}
	public void setNB_SENTENCE_RANGE(Integer nB_SENTENCE_RANGE) {
		NB_SENTENCE_RANGE = nB_SENTENCE_RANGE;
	}
	public String getFG_DEL() {
		return FG_DEL;
	}
	public void setFG_DEL(String fG_DEL) {
		FG_DEL = fG_DEL;
	}
	public Long getDT_UPT_LAST() {
		return DT_UPT_LAST;
	}
	public void setDT_UPT_LAST(Long dT_UPT_LAST) {
		DT_UPT_LAST = dT_UPT_LAST;
	}
}
