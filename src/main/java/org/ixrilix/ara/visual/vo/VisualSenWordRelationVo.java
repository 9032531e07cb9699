/*
 * Abstract holder of one row's values (a line number, two word codes, a count, two syllable and
 * class string pairs and two Double values), each behind a getter and setter, with the document id
 * left to the subclass.
 */
package org.ixrilix.ara.visual.vo;

/**
 * The SenWordRelation rows VisualDataManager fills from a mined document. The document id has no
 * field here: each concrete row class stores it under its own column through setDocId/getDocId.
 */
public abstract class VisualSenWordRelationVo {

	public abstract void setDocId(String docId);

	public abstract String getDocId();

	private Integer NB_LINE;
	private String CD_WORD;
	private String CD_WORD_RELATION;
	/**
	 * Integer, so an unset count stays null rather than 0; the setter stores negatives or null
	 * without complaint.
	 */
	private Integer CNT_WORD_RELATION;
	/**
	 * The fields suffixed _R parallel the unsuffixed ones by name only; nothing here keeps the two
	 * sets consistent or requires both to be set.
	 */
	private String WORD_SYLLABLE;
	private String WORD_CLASS;
	private String WORD_SYLLABLE_R;
	private String WORD_CLASS_R;
	/**
	 * Boxed Double: a null PT_WORD or PT_WORD_R throws NullPointerException if the getter's result
	 * is unboxed into a double.
	 */
	private Double PT_WORD;
	private Double PT_WORD_R;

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
	public String getCD_WORD_RELATION() {
		return CD_WORD_RELATION;
	}
	public void setCD_WORD_RELATION(String cD_WORD_RELATION) {
		CD_WORD_RELATION = cD_WORD_RELATION;
	}
	public Integer getCNT_WORD_RELATION() {
		return CNT_WORD_RELATION;
	}
	public void setCNT_WORD_RELATION(Integer cNT_WORD_RELATION) {
		CNT_WORD_RELATION = cNT_WORD_RELATION;
	}
	public String getWORD_SYLLABLE() {
		return WORD_SYLLABLE;
	}
	public void setWORD_SYLLABLE(String wORD_SYLLABLE) {
		WORD_SYLLABLE = wORD_SYLLABLE;
	}
	public String getWORD_CLASS() {
		return WORD_CLASS;
	}
	public void setWORD_CLASS(String wORD_CLASS) {
		WORD_CLASS = wORD_CLASS;
	}
	public String getWORD_SYLLABLE_R() {
		return WORD_SYLLABLE_R;
	}
	public void setWORD_SYLLABLE_R(String wORD_SYLLABLE_R) {
		WORD_SYLLABLE_R = wORD_SYLLABLE_R;
	}
	public String getWORD_CLASS_R() {
		return WORD_CLASS_R;
	}
	public void setWORD_CLASS_R(String wORD_CLASS_R) {
		WORD_CLASS_R = wORD_CLASS_R;
	}
	public Double getPT_WORD() {
		return PT_WORD;
	}
	public void setPT_WORD(Double pT_WORD) {
		PT_WORD = pT_WORD;
	}
	public Double getPT_WORD_R() {
		return PT_WORD_R;
	}
	public void setPT_WORD_R(Double pT_WORD_R) {
		PT_WORD_R = pT_WORD_R;
	}
}
