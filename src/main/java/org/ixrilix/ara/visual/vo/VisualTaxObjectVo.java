package org.ixrilix.ara.visual.vo;

/**
 * The TaxObject rows VisualDataManager fills from a mined document. The document id has no
 * field here: each concrete row class stores it under its own column through setDocId/getDocId.
 */
public abstract class VisualTaxObjectVo {

	public abstract void setDocId(String docId);

	public abstract String getDocId();

	private Integer NB_LINE;
	private String CD_TAXONOMY;
	private String CD_OBJECT;
	private Integer IDX_START;
	private Integer IDX_END;
	private Double PT_APPLY;
	private String VAL_OBJECT;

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
	public String getCD_OBJECT() {
		return CD_OBJECT;
	}
	public void setCD_OBJECT(String cD_OBJECT) {
		CD_OBJECT = cD_OBJECT;
	}
	public Integer getIDX_START() {
		return IDX_START;
	}
	public void setIDX_START(Integer iDX_START) {
		IDX_START = iDX_START;
	}
	public Integer getIDX_END() {
		return IDX_END;
	}
	public void setIDX_END(Integer iDX_END) {
		IDX_END = iDX_END;
	}
	public Double getPT_APPLY() {
		return PT_APPLY;
	}
	public void setPT_APPLY(Double pT_APPLY) {
		PT_APPLY = pT_APPLY;
	}
	public String getVAL_OBJECT() {
		return VAL_OBJECT;
	}
	public void setVAL_OBJECT(String vAL_OBJECT) {
		VAL_OBJECT = vAL_OBJECT;
	}
}
