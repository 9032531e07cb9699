/*
 * Holds the values of one SentenceWordStatistics row: a line number, a word code and its syllable
 * string, a Double PT_WORD, several Integer CNT_ counts and a String FG_IMPORTANT. Each setter
 * stores its argument and each getter returns it, with no link between fields, so nothing is
 * derived or summed here and unset fields read as null.
 */
package org.ixrilix.ara.visual.vo;

/**
 * The SentenceWordStatistics rows VisualDataManager fills from a mined document. The document id has no
 * field here: each concrete row class stores it under its own column through setDocId/getDocId.
 */
public abstract class VisualSentenceWordStatisticsVo {

	/**
	 * A subclass must implement both document id methods before a row can exist; no other method
	 * here calls them.
	 */
	public abstract void setDocId(String docId);

	public abstract String getDocId();

	private Integer NB_LINE;
	private String CD_WORD;
	/**
	 * PT_WORD is not computed from the counts below, so changing CNT_WORD leaves it as it was.
	 */
	private Double PT_WORD;
	/**
	 * The CNT_ counts are boxed Integers with no floor and no check against each other. A negative
	 * count, or one above CNT_WORD, is stored unchanged, and reading an unset count into an int
	 * throws NullPointerException.
	 */
	private Integer CNT_WORD;
	private Integer CNT_SUBJECT;
	private Integer CNT_OBJECT;
	private Integer CNT_VERB_NEAR;
	private Integer CNT_ACTION_WORD;
	private Integer CNT_QUOTATION_STRUCTURE;
	private Integer CNT_COMPUND_NOT_IN;
	private String WORD_SYLLABLE_KO;
	private String FG_IMPORTANT;

	public Integer getNB_LINE() {
		return NB_LINE;
	}
	public void setNB_LINE(Integer nB_LINE) {
		NB_LINE = nB_LINE;
	}
	public String getCD_WORD() {
		return CD_WORD;
	}
	public void setCD_WORD(String cD_WORD) {
		CD_WORD = cD_WORD;
	}
	public Double getPT_WORD() {
		return PT_WORD;
	}
	public void setPT_WORD(Double pT_WORD) {
		PT_WORD = pT_WORD;
	}
	public Integer getCNT_WORD() {
		return CNT_WORD;
	}
	public void setCNT_WORD(Integer cNT_WORD) {
		CNT_WORD = cNT_WORD;
	}
	public Integer getCNT_SUBJECT() {
		return CNT_SUBJECT;
	}
	public void setCNT_SUBJECT(Integer cNT_SUBJECT) {
		CNT_SUBJECT = cNT_SUBJECT;
	}
	public Integer getCNT_OBJECT() {
		return CNT_OBJECT;
	}
	public void setCNT_OBJECT(Integer cNT_OBJECT) {
		CNT_OBJECT = cNT_OBJECT;
	}
	public Integer getCNT_VERB_NEAR() {
		return CNT_VERB_NEAR;
	}
	public void setCNT_VERB_NEAR(Integer cNT_VERB_NEAR) {
		CNT_VERB_NEAR = cNT_VERB_NEAR;
	}
	public Integer getCNT_ACTION_WORD() {
		return CNT_ACTION_WORD;
	}
	public void setCNT_ACTION_WORD(Integer cNT_ACTION_WORD) {
		CNT_ACTION_WORD = cNT_ACTION_WORD;
	}
	public Integer getCNT_QUOTATION_STRUCTURE() {
		return CNT_QUOTATION_STRUCTURE;
	}
	public void setCNT_QUOTATION_STRUCTURE(Integer cNT_QUOTATION_STRUCTURE) {
		CNT_QUOTATION_STRUCTURE = cNT_QUOTATION_STRUCTURE;
	}
	public Integer getCNT_COMPUND_NOT_IN() {
		return CNT_COMPUND_NOT_IN;
	}
	public void setCNT_COMPUND_NOT_IN(Integer cNT_COMPUND_NOT_IN) {
		CNT_COMPUND_NOT_IN = cNT_COMPUND_NOT_IN;
	}
	public String getWORD_SYLLABLE_KO() {
		return WORD_SYLLABLE_KO;
	}
	public void setWORD_SYLLABLE_KO(String wORD_SYLLABLE_KO) {
		WORD_SYLLABLE_KO = wORD_SYLLABLE_KO;
	}
	public String getFG_IMPORTANT() {
		return FG_IMPORTANT;
	}
	public void setFG_IMPORTANT(String fG_IMPORTANT) {
		FG_IMPORTANT = fG_IMPORTANT;
	}
}
