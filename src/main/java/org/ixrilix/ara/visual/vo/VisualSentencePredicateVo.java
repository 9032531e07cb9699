/*
 * Abstract holder of one row's values (a line number, a start and end position, a phrase number,
 * predicate text, three first-word fields and five TP_ fields), with a getter and setter for each
 * and the document id left to the subclass.
 */
package org.ixrilix.ara.visual.vo;

/**
 * The SentencePredicate rows VisualDataManager fills from a mined document. The document id has no
 * field here: each concrete row class stores it under its own column through setDocId/getDocId.
 */
public abstract class VisualSentencePredicateVo {

	public abstract void setDocId(String docId);

	public abstract String getDocId();

	private Integer NB_LINE;
	/**
	 * IDX_END is declared before IDX_START; declaration order has no effect on the accessors, and
	 * no check relates the two values.
	 */
	private Integer IDX_END;
	private Integer IDX_START;
	/**
	 * NB_PHRASE is a String while NB_LINE is an Integer, so phrase numbers compare as text: "10"
	 * sorts before "9".
	 */
	private String NB_PHRASE;
	private String VAL_PREDICATE;
	private String CD_FIRST_WORD;
	private String FIRST_WORD_CLASS;
	private String VAL_FIRST_WORD;
	/**
	 * The five TP_ fields are free Strings; the class restricts neither their values nor which of
	 * them are set together.
	 */
	private String TP_CONNECT;
	private String TP_NATURE;
	private String TP_OPINION;
	private String TP_SENSE;
	private String TP_SITUATION;

	public Integer getNB_LINE() {
		return NB_LINE;
	}
	public void setNB_LINE(Integer nB_LINE) {
		NB_LINE = nB_LINE;
	}
	public Integer getIDX_END() {
		return IDX_END;
	}
	public void setIDX_END(Integer iDX_END) {
		IDX_END = iDX_END;
	}
	public Integer getIDX_START() {
		return IDX_START;
	}
	public void setIDX_START(Integer iDX_START) {
		IDX_START = iDX_START;
	}
	public String getNB_PHRASE() {
		return NB_PHRASE;
	}
	public void setNB_PHRASE(String nB_PHRASE) {
		NB_PHRASE = nB_PHRASE;
	}
	public String getVAL_PREDICATE() {
		return VAL_PREDICATE;
	}
	public void setVAL_PREDICATE(String vAL_PREDICATE) {
		VAL_PREDICATE = vAL_PREDICATE;
	}
	public String getCD_FIRST_WORD() {
		return CD_FIRST_WORD;
	}
	public void setCD_FIRST_WORD(String cD_FIRST_WORD) {
		CD_FIRST_WORD = cD_FIRST_WORD;
	}
	public String getFIRST_WORD_CLASS() {
		return FIRST_WORD_CLASS;
	}
	public void setFIRST_WORD_CLASS(String fIRST_WORD_CLASS) {
		FIRST_WORD_CLASS = fIRST_WORD_CLASS;
	}
	public String getVAL_FIRST_WORD() {
		return VAL_FIRST_WORD;
	}
	public void setVAL_FIRST_WORD(String vAL_FIRST_WORD) {
		VAL_FIRST_WORD = vAL_FIRST_WORD;
	}
	public String getTP_CONNECT() {
		return TP_CONNECT;
	}
	public void setTP_CONNECT(String tP_CONNECT) {
		TP_CONNECT = tP_CONNECT;
	}
	public String getTP_NATURE() {
		return TP_NATURE;
	}
	public void setTP_NATURE(String tP_NATURE) {
		TP_NATURE = tP_NATURE;
	}
	public String getTP_OPINION() {
		return TP_OPINION;
	}
	public void setTP_OPINION(String tP_OPINION) {
		TP_OPINION = tP_OPINION;
	}
	public String getTP_SENSE() {
		return TP_SENSE;
	}
	public void setTP_SENSE(String tP_SENSE) {
		TP_SENSE = tP_SENSE;
	}
	/**
	 * Returns null until setTP_SITUATION is called, as with every field here.
	 */
	public String getTP_SITUATION() {
		return TP_SITUATION;
	}
	public void setTP_SITUATION(String tP_SITUATION) {
		TP_SITUATION = tP_SITUATION;
	}
}
