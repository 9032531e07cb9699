/*
 * Holds one TaxWord row: a line number, start and end indexes, a taxonomy code, the word code and
 * syllable string both as found and as extracted, two String FG_ values, a word class and a Double
 * PT_APPLY. Fields are independent and are only stored and returned, so no value here is derived
 * from another and unset fields read as null.
 */
package org.ixrilix.ara.visual.vo;

/**
 * The TaxWord rows VisualDataManager fills from a mined document. The document id has no
 * field here: each concrete row class stores it under its own column through setDocId/getDocId.
 */
public abstract class VisualTaxWordVo {

	public abstract void setDocId(String docId);

	public abstract String getDocId();

	private Integer NB_LINE;
	/**
	 * IDX_START and IDX_END are boxed and unchecked, so a row may carry either one alone, or an
	 * end before its start, exactly as set.
	 */
	private Integer IDX_START;
	private Integer IDX_END;
	private String CD_TAXONOMY;
	private String CD_WORD;
	private String WORD_SYLLABLE_KO;
	/**
	 * CD_WORD_EXTRACT and WORD_SYLLABLE_EXTRACT are kept apart from CD_WORD and WORD_SYLLABLE_KO,
	 * so setting one pair leaves the other untouched.
	 */
	private String FG_ORIGINAL;
	private String CD_WORD_EXTRACT;
	private String WORD_SYLLABLE_EXTRACT;
	private String FG_SYLLABLE_SEARCH;
	private String WORD_CLASS;
	/**
	 * PT_APPLY has no range check; setting it to null stores null, and getPT_APPLY returns null.
	 */
	private Double PT_APPLY;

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
	public String getCD_TAXONOMY() {
		return CD_TAXONOMY;
	}
	public void setCD_TAXONOMY(String cD_TAXONOMY) {
		CD_TAXONOMY = cD_TAXONOMY;
	}
	public String getCD_WORD() {
		return CD_WORD;
	}
	public void setCD_WORD(String cD_WORD) {
		CD_WORD = cD_WORD;
	}
	public String getWORD_SYLLABLE_KO() {
		return WORD_SYLLABLE_KO;
	}
	public void setWORD_SYLLABLE_KO(String wORD_SYLLABLE_KO) {
		WORD_SYLLABLE_KO = wORD_SYLLABLE_KO;
	}
	public String getFG_ORIGINAL() {
		return FG_ORIGINAL;
	}
	public void setFG_ORIGINAL(String fG_ORIGINAL) {
		FG_ORIGINAL = fG_ORIGINAL;
	}
	public String getCD_WORD_EXTRACT() {
		return CD_WORD_EXTRACT;
	}
	public void setCD_WORD_EXTRACT(String cD_WORD_EXTRACT) {
		CD_WORD_EXTRACT = cD_WORD_EXTRACT;
	}
	public String getWORD_SYLLABLE_EXTRACT() {
		return WORD_SYLLABLE_EXTRACT;
	}
	public void setWORD_SYLLABLE_EXTRACT(String wORD_SYLLABLE_EXTRACT) {
		WORD_SYLLABLE_EXTRACT = wORD_SYLLABLE_EXTRACT;
	}
	public String getFG_SYLLABLE_SEARCH() {
		return FG_SYLLABLE_SEARCH;
	}
	public void setFG_SYLLABLE_SEARCH(String fG_SYLLABLE_SEARCH) {
		FG_SYLLABLE_SEARCH = fG_SYLLABLE_SEARCH;
	}
	public String getWORD_CLASS() {
		return WORD_CLASS;
	}
	public void setWORD_CLASS(String wORD_CLASS) {
		WORD_CLASS = wORD_CLASS;
	}
	public Double getPT_APPLY() {
		return PT_APPLY;
	}
	public void setPT_APPLY(Double pT_APPLY) {
		PT_APPLY = pT_APPLY;
	}
}
