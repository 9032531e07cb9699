/*
 * Abstract holder of one sentence-level row: the sentence text, line number, a start and end
 * position, a Long OFS_STT, ten FG_ string flags, a TP_USER string and a Double PT_SENTENCE, each
 * with a getter and setter, plus a document id kept by the subclass. Nothing derives one field
 * from another, and SENTENCE is not checked against IDX_START and IDX_END.
 */
package org.ixrilix.ara.visual.vo;

/**
 * The Sentence rows VisualDataManager fills from a mined document. The document id has no
 * field here: each concrete row class stores it under its own column through setDocId/getDocId.
 */
public abstract class VisualSentenceVo {

	public abstract void setDocId(String docId);

	public abstract String getDocId();

	private String SENTENCE;
	private Integer NB_LINE;
	private String TP_USER;
	/**
	 * The setters store any Integer pair; IDX_END may be below IDX_START or null, as no check runs
	 * here.
	 */
	private Integer IDX_START;
	private Integer IDX_END;
	private String FG_TITLE;
	/**
	 * OFS_STT is the only Long field, so it can hold values above Integer.MAX_VALUE (2147483647)
	 * that the Integer fields cannot; it too stays null until set.
	 */
	private Long OFS_STT;
	private String FG_FINAL;
	/**
	 * The FG_ flags are plain Strings with no fixed set of values; a flag never set reads as null,
	 * which callers must tell apart from any stored value.
	 */
	private String FG_EXCEPTION;
	private String FG_REVERSE;
	private String FG_PRODUCT_IN;
	private String FG_REQUEST_IN;
	private String FG_WILL_IN;
	private String FG_JUDGMENT_IN;
	private String FG_BASE_IN;
	private String FG_IMPORTANT;
	/**
	 * Boxed Double, so a sentence without a value keeps null; unboxing it into a double throws
	 * NullPointerException.
	 */
	private Double PT_SENTENCE;

	public String getSENTENCE() {
		return SENTENCE;
	}
	public void setSENTENCE(String sENTENCE) {
		SENTENCE = sENTENCE;
	}
	public Integer getNB_LINE() {
		return NB_LINE;
	}
	public void setNB_LINE(Integer nB_LINE) {
		NB_LINE = nB_LINE;
	}
	public String getTP_USER() {
		return TP_USER;
	}
	public void setTP_USER(String tP_USER) {
		TP_USER = tP_USER;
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
	public String getFG_TITLE() {
		return FG_TITLE;
	}
	public void setFG_TITLE(String fG_TITLE) {
		FG_TITLE = fG_TITLE;
	}
	public Long getOFS_STT() {
		return OFS_STT;
	}
	public void setOFS_STT(Long oFS_STT) {
		OFS_STT = oFS_STT;
	}
	public String getFG_FINAL() {
		return FG_FINAL;
	}
	public void setFG_FINAL(String fG_FINAL) {
		FG_FINAL = fG_FINAL;
	}
	public String getFG_EXCEPTION() {
		return FG_EXCEPTION;
	}
	public void setFG_EXCEPTION(String fG_EXCEPTION) {
		FG_EXCEPTION = fG_EXCEPTION;
	}
	public String getFG_REVERSE() {
		return FG_REVERSE;
	}
	public void setFG_REVERSE(String fG_REVERSE) {
		FG_REVERSE = fG_REVERSE;
	}
	public String getFG_PRODUCT_IN() {
		return FG_PRODUCT_IN;
	}
	public void setFG_PRODUCT_IN(String fG_PRODUCT_IN) {
		FG_PRODUCT_IN = fG_PRODUCT_IN;
	}
	public String getFG_REQUEST_IN() {
		return FG_REQUEST_IN;
	}
	public void setFG_REQUEST_IN(String fG_REQUEST_IN) {
		FG_REQUEST_IN = fG_REQUEST_IN;
	}
	public String getFG_WILL_IN() {
		return FG_WILL_IN;
	}
	public void setFG_WILL_IN(String fG_WILL_IN) {
		FG_WILL_IN = fG_WILL_IN;
	}
	public String getFG_JUDGMENT_IN() {
		return FG_JUDGMENT_IN;
	}
	public void setFG_JUDGMENT_IN(String fG_JUDGMENT_IN) {
		FG_JUDGMENT_IN = fG_JUDGMENT_IN;
	}
	public String getFG_BASE_IN() {
		return FG_BASE_IN;
	}
	public void setFG_BASE_IN(String fG_BASE_IN) {
		FG_BASE_IN = fG_BASE_IN;
	}
	public String getFG_IMPORTANT() {
		return FG_IMPORTANT;
	}
	public void setFG_IMPORTANT(String fG_IMPORTANT) {
		FG_IMPORTANT = fG_IMPORTANT;
	}
	public Double getPT_SENTENCE() {
		return PT_SENTENCE;
	}
	public void setPT_SENTENCE(Double pT_SENTENCE) {
		PT_SENTENCE = pT_SENTENCE;
	}
}
