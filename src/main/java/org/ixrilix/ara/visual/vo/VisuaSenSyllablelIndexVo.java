package org.ixrilix.ara.visual.vo;

/**
 * The VisuaSenSyllablelIndexVo rows VisualDataManager fills from a mined document. The document id has no
 * field here: each concrete row class stores it under its own column through setDocId/getDocId.
 */
public abstract class VisuaSenSyllablelIndexVo {

	public abstract void setDocId(String docId);

	public abstract String getDocId();

	private String SYLLABLE;
	private Integer NB_LINE;
	private Integer IDX_START;
	private Integer IDX_DOC_START;

	public String getSYLLABLE() {
		return SYLLABLE;
	}
	public void setSYLLABLE(String sYLLABLE) {
		SYLLABLE = sYLLABLE;
	}
	public Integer getNB_LINE() {
		return NB_LINE;
	}
	public void setNB_LINE(Integer nB_LINE) {
		NB_LINE = nB_LINE;
	}
	public Integer getIDX_START() {
		return IDX_START;
	}
	public void setIDX_START(Integer iDX_START) {
		IDX_START = iDX_START;
	}
	public Integer getIDX_DOC_START() {
		return IDX_DOC_START;
	}
	public void setIDX_DOC_START(Integer iDX_DOC_START) {
		IDX_DOC_START = iDX_DOC_START;
	}
}
