/*
 * Abstract holder of one row's values as plain fields with getters and setters, plus the document
 * id that each subclass keeps itself; nothing here computes, validates or links the fields, so
 * every value is exactly what the last setter call stored.
 */
package org.ixrilix.ara.visual.vo;

/**
 * The CallSilent rows VisualDataManager fills from a mined document. The document id has no
 * field here: each concrete row class stores it under its own column through setDocId/getDocId.
 */
public abstract class VisualCallSilentVo {

	public abstract void setDocId(String docId);

	public abstract String getDocId();

	/**
	 * The numeric columns use Integer rather than int, so a field that was never set stays null,
	 * and reading it into an int through its getter throws NullPointerException.
	 */
	private Integer NB_LINE;
	private Integer IDX_START;
	/**
	 * Stored as given: no check ties IDX_END to IDX_START or keeps either one non-negative.
	 */
	private Integer IDX_END;
	private Integer CNT_SILENT;
	private String PRE_SYLLABLE;
	private String CD_WORD_PRE;
	private String POST_SYLLABLE;
	private String CD_WORD_POST;
	private String NEAR_STRING;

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
	public Integer getIDX_END() {
		return IDX_END;
	}
	public void setIDX_END(Integer iDX_END) {
		IDX_END = iDX_END;
	}
	public Integer getCNT_SILENT() {
		return CNT_SILENT;
	}
	public void setCNT_SILENT(Integer cNT_SILENT) {
		CNT_SILENT = cNT_SILENT;
	}
	public String getPRE_SYLLABLE() {
		return PRE_SYLLABLE;
	}
	public void setPRE_SYLLABLE(String pRE_SYLLABLE) {
		PRE_SYLLABLE = pRE_SYLLABLE;
	}
	public String getCD_WORD_PRE() {
		return CD_WORD_PRE;
	}
	public void setCD_WORD_PRE(String cD_WORD_PRE) {
		CD_WORD_PRE = cD_WORD_PRE;
	}
	public String getPOST_SYLLABLE() {
		return POST_SYLLABLE;
	}
	public void setPOST_SYLLABLE(String pOST_SYLLABLE) {
		POST_SYLLABLE = pOST_SYLLABLE;
	}
	public String getCD_WORD_POST() {
		return CD_WORD_POST;
	}
	public void setCD_WORD_POST(String cD_WORD_POST) {
		CD_WORD_POST = cD_WORD_POST;
	}
	public String getNEAR_STRING() {
		return NEAR_STRING;
	}
	public void setNEAR_STRING(String nEAR_STRING) {
		NEAR_STRING = nEAR_STRING;
	}
}
