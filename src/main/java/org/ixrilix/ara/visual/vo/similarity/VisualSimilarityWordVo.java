/*
 * Abstract holder for one SimilarityWord row: a word code with its counts and percentages, kept as
 * given through plain getters and setters. Storing the document id is left to each concrete
 * subclass.
 */
package org.ixrilix.ara.visual.vo.similarity;

/**
 * The SimilarityWord rows VisualDataManager fills from a mined document. The document id has no
 * field here: each concrete row class stores it under its own column through setDocId/getDocId.
 */
public abstract class VisualSimilarityWordVo {

	/**
	 * Each concrete row class maps the id onto its own column.
	 */
	public abstract void setDocId(String docId);

	public abstract String getDocId();

	/**
	 * All fields are boxed, so an unset count or percentage reads back as null, not 0.
	 */
	private String ID_SIM_DOC;
	private Integer IDX_START_SIM;
	private String CD_WORD;
	private Double PT_SIM_PCT;
	private Double PCT_SIM;
	/**
	 * The setters store counts and percentages as they are passed; nothing here derives one from
	 * another, so a caller changing a count must also set the matching percentage itself.
	 */
	private Integer CNT_WORD;
	private Integer CNT_OBJECT;
	private Integer CNT_SUBJECT;
	private Double PCT_CNT;
	private Double PCT_OBJECT;
	private Double PCT_SUBJECT;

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
	public Integer getCNT_WORD() {
		return CNT_WORD;
	}
	public void setCNT_WORD(Integer cNT_WORD) {
		CNT_WORD = cNT_WORD;
	}
	public Integer getCNT_OBJECT() {
		return CNT_OBJECT;
	}
	public void setCNT_OBJECT(Integer cNT_OBJECT) {
		CNT_OBJECT = cNT_OBJECT;
	}
	public Integer getCNT_SUBJECT() {
		return CNT_SUBJECT;
	}
	public void setCNT_SUBJECT(Integer cNT_SUBJECT) {
		CNT_SUBJECT = cNT_SUBJECT;
	}
	public Double getPCT_CNT() {
		return PCT_CNT;
	}
	public void setPCT_CNT(Double pCT_CNT) {
		PCT_CNT = pCT_CNT;
	}
	public Double getPCT_OBJECT() {
		return PCT_OBJECT;
	}
	public void setPCT_OBJECT(Double pCT_OBJECT) {
		PCT_OBJECT = pCT_OBJECT;
	}
	public Double getPCT_SUBJECT() {
		return PCT_SUBJECT;
	}
	public void setPCT_SUBJECT(Double pCT_SUBJECT) {
		PCT_SUBJECT = pCT_SUBJECT;
	}
}
