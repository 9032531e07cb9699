/*
 * Holds one SimilarityObject row: ID_SIM_DOC and IDX_START_SIM, an object code, Integer CNT_OBJECT
 * and CNT_EQUALS, and four Double values. Fields are stored and returned as given, and no ratio is
 * computed here, so PCT_EQUALS is not derived from CNT_EQUALS and CNT_OBJECT. Unset fields read as
 * null.
 */
package org.ixrilix.ara.visual.vo.similarity;

/**
 * The SimilarityObject rows VisualDataManager fills from a mined document. The document id has no
 * field here: each concrete row class stores it under its own column through setDocId/getDocId.
 */
public abstract class VisualSimilarityObjectVo {

	public abstract void setDocId(String docId);

	public abstract String getDocId();

	private String ID_SIM_DOC;
	private Integer IDX_START_SIM;
	private String CD_OBJECT;
	/**
	 * PT_SIM_PCT and PCT_SIM are distinct Doubles, so setting one leaves the other as it was.
	 */
	private Double PT_SIM_PCT;
	private Double PCT_SIM;
	/**
	 * The two counts are boxed and not tied together in code. CNT_EQUALS may exceed CNT_OBJECT,
	 * and a null count throws NullPointerException when unboxed to an int.
	 */
	private Integer CNT_OBJECT;
	private Integer CNT_EQUALS;
	private Double PCT_CNT;
	private Double PCT_EQUALS;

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
	public Integer getCNT_OBJECT() {
		return CNT_OBJECT;
	}
	public void setCNT_OBJECT(Integer cNT_OBJECT) {
		CNT_OBJECT = cNT_OBJECT;
	}
	public Integer getCNT_EQUALS() {
		return CNT_EQUALS;
	}
	public void setCNT_EQUALS(Integer cNT_EQUALS) {
		CNT_EQUALS = cNT_EQUALS;
	}
	public Double getPCT_CNT() {
		return PCT_CNT;
	}
	public void setPCT_CNT(Double pCT_CNT) {
		PCT_CNT = pCT_CNT;
	}
	public Double getPCT_EQUALS() {
		return PCT_EQUALS;
	}
	public void setPCT_EQUALS(Double pCT_EQUALS) {
		PCT_EQUALS = pCT_EQUALS;
	}
}
