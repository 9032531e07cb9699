/*
 * Abstract holder for one SimilarityWordPosition row, filled field by field through plain getters
 * and setters. Storing the document id is left to each concrete subclass.
 */
package org.ixrilix.ara.visual.vo.similarity;

/**
 * The SimilarityWordPosition rows VisualDataManager fills from a mined document. The document id has no
 * field here: each concrete row class stores it under its own column through setDocId/getDocId.
 */
public abstract class VisualSimilarityWordPositionVo {

	/**
	 * Subclasses decide which of their own fields receives the id, so the same row can carry it
	 * under a different column per table.
	 */
	public abstract void setDocId(String docId);

	public abstract String getDocId();

	/**
	 * Every field is a boxed type, so a value never set stays null rather than 0 or false.
	 */
	private String ID_SIM_DOC;
	private Integer IDX_START_SIM;
	private String CD_WORD;
	private Integer IDX_START;
	private Integer IDX_END;
	private Double PCT_POSITION;
	private String FG_SUBJECT;
	private String FG_OBJECT;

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
	public String getCD_WORD() {
		return CD_WORD;
	}
	public void setCD_WORD(String cD_WORD) {
		CD_WORD = cD_WORD;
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
	public String getFG_SUBJECT() {
		return FG_SUBJECT;
	}
	public void setFG_SUBJECT(String fG_SUBJECT) {
		FG_SUBJECT = fG_SUBJECT;
	}
	public String getFG_OBJECT() {
		return FG_OBJECT;
	}
	public void setFG_OBJECT(String fG_OBJECT) {
		FG_OBJECT = fG_OBJECT;
	}
}
