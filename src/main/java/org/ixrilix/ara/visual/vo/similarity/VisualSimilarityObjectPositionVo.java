/*
 * Holds one SimilarityObjectPosition row: ID_SIM_DOC and IDX_START_SIM, an object code with start
 * and end indexes, a String FG_EQUALS, three String VAL_ values and two Double PCT_ values. Each
 * field is only stored and returned by its accessor pair, so nothing is checked or derived, and
 * unset fields read as null.
 */
package org.ixrilix.ara.visual.vo.similarity;

/**
 * The SimilarityObjectPosition rows VisualDataManager fills from a mined document. The document id has no
 * field here: each concrete row class stores it under its own column through setDocId/getDocId.
 */
public abstract class VisualSimilarityObjectPositionVo {

	/**
	 * The subclass supplies the storage for the document id; no method here calls these two.
	 */
	public abstract void setDocId(String docId);

	public abstract String getDocId();

	private String ID_SIM_DOC;
	private Integer IDX_START_SIM;
	private String CD_OBJECT;
	/**
	 * IDX_START and IDX_END are independent boxed Integers, so either may be null while the other
	 * is set.
	 */
	private Integer IDX_START;
	private Integer IDX_END;
	/**
	 * FG_EQUALS is a free String rather than a boolean, so any value, or null, is kept as given.
	 */
	private String FG_EQUALS;
	/**
	 * VAL_EXTRACT, VAL_CHANGE and VAL_OBJ_VAILD are separate Strings, and setting one never
	 * updates the others.
	 */
	private String VAL_EXTRACT;
	private String VAL_CHANGE;
	private String VAL_OBJ_VAILD;
	private Double PCT_SIM;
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
	public String getFG_EQUALS() {
		return FG_EQUALS;
	}
	public void setFG_EQUALS(String fG_EQUALS) {
		FG_EQUALS = fG_EQUALS;
	}
	public String getVAL_EXTRACT() {
		return VAL_EXTRACT;
	}
	public void setVAL_EXTRACT(String vAL_EXTRACT) {
		VAL_EXTRACT = vAL_EXTRACT;
	}
	public String getVAL_CHANGE() {
		return VAL_CHANGE;
	}
	public void setVAL_CHANGE(String vAL_CHANGE) {
		VAL_CHANGE = vAL_CHANGE;
	}
	public String getVAL_OBJ_VAILD() {
		return VAL_OBJ_VAILD;
	}
	public void setVAL_OBJ_VAILD(String vAL_OBJ_VAILD) {
		VAL_OBJ_VAILD = vAL_OBJ_VAILD;
	}
	public Double getPCT_SIM() {
		return PCT_SIM;
	}
	public void setPCT_SIM(Double pCT_SIM) {
		PCT_SIM = pCT_SIM;
	}
	public Double getPCT_POSITION() {
		return PCT_POSITION;
	}
	public void setPCT_POSITION(Double pCT_POSITION) {
		PCT_POSITION = pCT_POSITION;
	}
}
