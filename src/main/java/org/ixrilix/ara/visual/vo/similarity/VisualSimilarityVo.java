package org.ixrilix.ara.visual.vo.similarity;

/**
 * The Similarity rows VisualDataManager fills from a mined document. The document id has no
 * field here: each concrete row class stores it under its own column through setDocId/getDocId.
 */
public abstract class VisualSimilarityVo {

	public abstract void setDocId(String docId);

	public abstract String getDocId();

	private String CD_SIM;
	private Double PCT_MAX_SIM;
	private String ID_SIM_DOC_MAX;
	private Integer IDX_START_SIM;
	private Integer IDX_END_SIM;

	public String getCD_SIM() {
		return CD_SIM;
	}
	public void setCD_SIM(String cD_SIM) {
		CD_SIM = cD_SIM;
	}
	public Double getPCT_MAX_SIM() {
		return PCT_MAX_SIM;
	}
	public void setPCT_MAX_SIM(Double pCT_MAX_SIM) {
		PCT_MAX_SIM = pCT_MAX_SIM;
	}
	public String getID_SIM_DOC_MAX() {
		return ID_SIM_DOC_MAX;
	}
	public void setID_SIM_DOC_MAX(String iD_SIM_DOC_MAX) {
		ID_SIM_DOC_MAX = iD_SIM_DOC_MAX;
	}
	public Integer getIDX_START_SIM() {
		return IDX_START_SIM;
	}
	public void setIDX_START_SIM(Integer iDX_START_SIM) {
		IDX_START_SIM = iDX_START_SIM;
	}
	public Integer getIDX_END_SIM() {
		return IDX_END_SIM;
	}
	public void setIDX_END_SIM(Integer iDX_END_SIM) {
		IDX_END_SIM = iDX_END_SIM;
	}
}
