package org.ixrilix.ara.visual.vo.similarity;

/**
 * The SimilaritySyllablePosition rows VisualDataManager fills from a mined document. The document id has no
 * field here: each concrete row class stores it under its own column through setDocId/getDocId.
 */
public abstract class VisualSimilaritySyllablePositionVo {

	public abstract void setDocId(String docId);

	public abstract String getDocId();

	private String ID_SIM_DOC;
	private Integer IDX_START_SIM;
	private String SYL;
	private Integer IDX_START;
	private Integer IDX_END;
	private Double PCT_POSITION;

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
	public Double getPCT_POSITION() {
		return PCT_POSITION;
	}
	public void setPCT_POSITION(Double pCT_POSITION) {
		PCT_POSITION = pCT_POSITION;
	}
}
