package org.ixrilix.ara.visual.vo;

/**
 * The Ontology rows VisualDataManager fills from a mined document. The document id has no
 * field here: each concrete row class stores it under its own column through setDocId/getDocId.
 */
public abstract class VisualOntologyVo {

	public abstract void setDocId(String docId);

	public abstract String getDocId();

	private String CD_ONTOLOGY;
	private String CD_ONTOLOGY_ANALYSIS;
	private Integer NB_LINE;
	private Integer NB_SENTENCE_RANGE;

	public String getCD_ONTOLOGY() {
		return CD_ONTOLOGY;
	}
	public void setCD_ONTOLOGY(String cD_ONTOLOGY) {
		CD_ONTOLOGY = cD_ONTOLOGY;
	}
	public String getCD_ONTOLOGY_ANALYSIS() {
		return CD_ONTOLOGY_ANALYSIS;
	}
	public void setCD_ONTOLOGY_ANALYSIS(String cD_ONTOLOGY_ANALYSIS) {
		CD_ONTOLOGY_ANALYSIS = cD_ONTOLOGY_ANALYSIS;
	}
	public Integer getNB_LINE() {
		return NB_LINE;
	}
	public void setNB_LINE(Integer nB_LINE) {
		NB_LINE = nB_LINE;
	}
	public Integer getNB_SENTENCE_RANGE() {
		return NB_SENTENCE_RANGE;
	}
	public void setNB_SENTENCE_RANGE(Integer nB_SENTENCE_RANGE) {
		NB_SENTENCE_RANGE = nB_SENTENCE_RANGE;
	}
}
