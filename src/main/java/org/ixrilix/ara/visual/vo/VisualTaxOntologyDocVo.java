package org.ixrilix.ara.visual.vo;

/**
 * The TaxOntologyDoc rows VisualDataManager fills from a mined document. The document id has no
 * field here: each concrete row class stores it under its own column through setDocId/getDocId.
 */
public abstract class VisualTaxOntologyDocVo {

	public abstract void setDocId(String docId);

	public abstract String getDocId();

	private String CD_TAXONOMY;
	private String CD_ONTOLOGY_ANALYSIS;
	private String CD_ONTOLOGY;
	private Double PT_APPLY_SUM;
	private Integer CNT_ONTOLOGY;

	public String getCD_TAXONOMY() {
		return CD_TAXONOMY;
	}
	public void setCD_TAXONOMY(String cD_TAXONOMY) {
		CD_TAXONOMY = cD_TAXONOMY;
	}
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
	public Double getPT_APPLY_SUM() {
		return PT_APPLY_SUM;
	}
	public void setPT_APPLY_SUM(Double pT_APPLY_SUM) {
		PT_APPLY_SUM = pT_APPLY_SUM;
	}
	public Integer getCNT_ONTOLOGY() {
		return CNT_ONTOLOGY;
	}
	public void setCNT_ONTOLOGY(Integer cNT_ONTOLOGY) {
		CNT_ONTOLOGY = cNT_ONTOLOGY;
	}
}
