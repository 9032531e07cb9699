package org.ixrilix.ara.visual.vo.similarity;

/**
 * The SimilaritySyllable rows VisualDataManager fills from a mined document. The document id has no
 * field here: each concrete row class stores it under its own column through setDocId/getDocId.
 */
public abstract class VisualSimilaritySyllableVo {

	public abstract void setDocId(String docId);

	public abstract String getDocId();

	private String ID_SIM_DOC;
	private Integer IDX_START_SIM;
	private String SYL;
	private Double PT_SIM_PCT;
	private Double PCT_SIM;
	private Integer CNT_SYL;

	public String getID_SIM_DOC() {
		return ID_SIM_DOC;
	}
	public void setID_SIM_DOC(String iD_SIM_DOC) {
		ID_SIM_DOC = iD_SIM_DOC;
	}
	public Integer getIDX_START_SIM() {
		return IDX_START_SIM;
	}
	public void setIDX_START_SIM(Integer iDX_START_SIM) {
		IDX_START_SIM = iDX_START_SIM;
	}
	public String getSYL() {
		return SYL;
	}
	public void setSYL(String sYL) {
		SYL = sYL;
	}
	public Double getPT_SIM_PCT() {
		return PT_SIM_PCT;
	}
	public void setPT_SIM_PCT(Double pT_SIM_PCT) {
		PT_SIM_PCT = pT_SIM_PCT;
	}
	public Double getPCT_SIM() {
		return PCT_SIM;
	}
	public void setPCT_SIM(Double pCT_SIM) {
		PCT_SIM = pCT_SIM;
	}
	public Integer getCNT_SYL() {
		return CNT_SYL;
	}
	public void setCNT_SYL(Integer cNT_SYL) {
		CNT_SYL = cNT_SYL;
	}
}
