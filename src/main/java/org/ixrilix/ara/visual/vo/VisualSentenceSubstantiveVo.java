/*
 * Abstract holder of one row's values (a line number, a start and end position, a phrase number,
 * the substantive text, three FG_ flags and two TP_ fields), with a getter and setter each and the
 * document id left to the subclass.
 */
package org.ixrilix.ara.visual.vo;

/**
 * The SentenceSubstantive rows VisualDataManager fills from a mined document. The document id has no
 * field here: each concrete row class stores it under its own column through setDocId/getDocId.
 */
public abstract class VisualSentenceSubstantiveVo {

	public abstract void setDocId(String docId);

	public abstract String getDocId();

	private Integer NB_LINE;
	private Integer IDX_END;
	private Integer IDX_START;
	/**
	 * Held as a String, unlike the Integer NB_LINE, so comparing phrase numbers orders them as
	 * text, for example "12" before "3".
	 */
	private String NB_PHRASE;
	private String VAL_SUBSTANTIVE;
	/**
	 * FG_OBJECTIVE, FG_SUBJECTIVE and FG_ACTION are Strings, not booleans, so each can hold any
	 * value or null; nothing here makes them exclusive.
	 */
	private String FG_OBJECTIVE;
	private String FG_SUBJECTIVE;
	private String FG_ACTION;
	private String TP_FWOH;
	private String TP_SENSE;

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
	public String getVAL_SUBSTANTIVE() {
		return VAL_SUBSTANTIVE;
	}
	public void setVAL_SUBSTANTIVE(String vAL_SUBSTANTIVE) {
		VAL_SUBSTANTIVE = vAL_SUBSTANTIVE;
	}
	public String getFG_OBJECTIVE() {
		return FG_OBJECTIVE;
	}
	public void setFG_OBJECTIVE(String fG_OBJECTIVE) {
		FG_OBJECTIVE = fG_OBJECTIVE;
	}
	public String getFG_SUBJECTIVE() {
		return FG_SUBJECTIVE;
	}
	public void setFG_SUBJECTIVE(String fG_SUBJECTIVE) {
		FG_SUBJECTIVE = fG_SUBJECTIVE;
	}
	public String getFG_ACTION() {
		return FG_ACTION;
	}
	public void setFG_ACTION(String fG_ACTION) {
		FG_ACTION = fG_ACTION;
	}
	public String getTP_FWOH() {
		return TP_FWOH;
	}
	public void setTP_FWOH(String tP_FWOH) {
		TP_FWOH = tP_FWOH;
	}
	/**
	 * TP_SENSE shares its name with a field of VisualSentencePredicateVo, but the classes are
	 * unrelated and each keeps its own value.
	 */
	public String getTP_SENSE() {
		return TP_SENSE;
	}
	public void setTP_SENSE(String tP_SENSE) {
		TP_SENSE = tP_SENSE;
	}
}
