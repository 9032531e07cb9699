package org.ixrilix.ara.datamining.textmining.dictionary.ontology.vo;

import org.ixrilix.common.data.database.DateColumn;
import org.ixrilix.common.data.database.PrimaryKeyColumn;
import org.ixrilix.common.data.database.Table;

/**
 * One element of an analysis. TP_DATA: WORD (VAL_DATA a word code), CATEGORY_WORD (VAL_DATA a
 * category code, any of its words), SYLLABLE (VAL_DATA a text). FG_EQUAL Y: must be found, N: must
 * not be found. Codes are one letter and a number, e.g. D0000001.
 */
@Table(name = "TB_ARA_ONTOLOGY_ANALYSIS_DATA", orderBy = "DT_UPT_LAST")
public class OntologyAnalysisDataVo {
	@PrimaryKeyColumn(seq = 1)
	private String CD_ONTOLOGY_DATA;
	private String CD_ONTOLOGY_ANALYSIS;
	private String TP_DATA;
	private String VAL_DATA;
	private String FG_EQUAL = "Y";
	private String VAL_EXPRESSION;
	private String FG_DEL = "N";
	@DateColumn
	private Long DT_UPT_LAST;

	public String getCD_ONTOLOGY_DATA() {
		return CD_ONTOLOGY_DATA;
	}
	public void setCD_ONTOLOGY_DATA(String cD_ONTOLOGY_DATA) {
		CD_ONTOLOGY_DATA = cD_ONTOLOGY_DATA;
	}
	public String getCD_ONTOLOGY_ANALYSIS() {
		return CD_ONTOLOGY_ANALYSIS;
	}
	public void setCD_ONTOLOGY_ANALYSIS(String cD_ONTOLOGY_ANALYSIS) {
		CD_ONTOLOGY_ANALYSIS = cD_ONTOLOGY_ANALYSIS;
	}
	public String getTP_DATA() {
		return TP_DATA;
	}
	public void setTP_DATA(String tP_DATA) {
		TP_DATA = tP_DATA;
	}
	public String getVAL_DATA() {
		return VAL_DATA;
	}
	public void setVAL_DATA(String vAL_DATA) {
		VAL_DATA = vAL_DATA;
	}
	public String getFG_EQUAL() {
		return FG_EQUAL;
	}
	public void setFG_EQUAL(String fG_EQUAL) {
		FG_EQUAL = fG_EQUAL;
	}
	public String getVAL_EXPRESSION() {
		return VAL_EXPRESSION;
	}
	public void setVAL_EXPRESSION(String vAL_EXPRESSION) {
		VAL_EXPRESSION = vAL_EXPRESSION;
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
