package org.ixrilix.ara.visual.vo;

/**
 * The TaxPoint rows VisualDataManager fills from a mined document. The document id has no
 * field here: each concrete row class stores it under its own column through setDocId/getDocId.
 */
public abstract class VisualTaxPointVo {

	public abstract void setDocId(String docId);

	public abstract String getDocId();

	private String CD_TAXONOMY;
	private Double PT_TAXONOMY;

	public String getCD_TAXONOMY() {
		return CD_TAXONOMY;
	}
	public void setCD_TAXONOMY(String cD_TAXONOMY) {
		CD_TAXONOMY = cD_TAXONOMY;
	}
	public Double getPT_TAXONOMY() {
		return PT_TAXONOMY;
	}
	public void setPT_TAXONOMY(Double pT_TAXONOMY) {
		PT_TAXONOMY = pT_TAXONOMY;
	}
}
