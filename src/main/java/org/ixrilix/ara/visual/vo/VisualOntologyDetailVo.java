package org.ixrilix.ara.visual.vo;

/**
 * The OntologyDetail rows VisualDataManager fills from a mined document. The document id has no
 * field here: each concrete row class stores it under its own column through setDocId/getDocId.
 */
public abstract class VisualOntologyDetailVo {

	public abstract void setDocId(String docId);

	public abstract String getDocId();

	private String CD_ONTOLOGY_ANALYSIS;
	private Integer NB_LINE;
	private String VAL_RANGE_SENTENCE;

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
	public String getVAL_RANGE_SENTENCE() {
		return VAL_RANGE_SENTENCE;
	}
	public void setVAL_RANGE_SENTENCE(String vAL_RANGE_SENTENCE) {
		VAL_RANGE_SENTENCE = vAL_RANGE_SENTENCE;
	}
}
