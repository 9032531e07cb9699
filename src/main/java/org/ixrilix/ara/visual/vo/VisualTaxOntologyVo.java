package org.ixrilix.ara.visual.vo;

/**
 * The TaxOntology rows VisualDataManager fills from a mined document. The document id has no
 * field here: each concrete row class stores it under its own column through setDocId/getDocId.
 */
public abstract class VisualTaxOntologyVo {

	public abstract void setDocId(String docId);

	public abstract String getDocId();

	private Integer NB_LINE;
	private String CD_TAXONOMY;
	private String CD_ONTOLOGY;
	private String CD_ONTOLOGY_ANALYSIS;
	private Double PT_APPLY;

	public Integer getNB_LINE() {
		return NB_LINE;
	}
	public void setNB_LINE(Integer nB_LINE) {
		NB_LINE = nB_LINE;
	}
	public String getCD_TAXONOMY() {
		return CD_TAXONOMY;
	}
	public void setCD_TAXONOMY(String cD_TAXONOMY) {
		CD_TAXONOMY = cD_TAXONOMY;
	}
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
	public Double getPT_APPLY() {
		return PT_APPLY;
	}
	public void setPT_APPLY(Double pT_APPLY) {
		PT_APPLY = pT_APPLY;
	}
}
