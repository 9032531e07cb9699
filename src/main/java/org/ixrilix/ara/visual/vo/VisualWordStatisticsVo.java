/*
 * Holds one WordStatistics row: a block of Integer CNT_ counts, four String FG_ values, two Double
 * scores, the word code, class and syllable string, and a Long DT_DATA_REG. Each field is set and
 * read on its own through its accessor pair. The counts are not summed, the scores are not derived
 * from them, and unset fields read as null. Callers fill whichever columns they have, in any
 * order.
 */
package org.ixrilix.ara.visual.vo;

/**
 * The WordStatistics rows VisualDataManager fills from a mined document. The document id has no
 * field here: each concrete row class stores it under its own column through setDocId/getDocId.
 */
public abstract class VisualWordStatisticsVo {

	/**
	 * Both document id methods are left to the subclass, which makes this class impossible to
	 * instantiate on its own; nothing else in the class calls them.
	 */
	public abstract void setDocId(String docId);

	public abstract String getDocId();

	/**
	 * Every CNT_ field is a boxed Integer with no default of zero. A count that is never set reads
	 * as null, and unboxing it, as in int c = getCNT_EXCEPTION(), throws NullPointerException.
	 */
	private Integer CNT_ACTION_COMPOUND_USE;
	private Integer CNT_EXCEPTION;
	private Integer CNT_IMPORTANT_SENTENCE;
	private Integer CNT_IMPORTANT;
	private Integer CNT_OBJECT;
	private Integer CNT_SUBJECT;
	private Integer CNT_VERB_NEAR;
	private Integer CNT_WORD;
	private Integer CNT_COMPUND_NOT_IN;
	/**
	 * The FG_ fields accept any String, null included, with no fixed set of values.
	 */
	private String FG_CATEGORY_WORD;
	private String FG_REQUIRED_EXTRACTION;
	private String FG_TITLE_WORD;
	private String FG_IMPORTANT;
	/**
	 * PT_SYLLABLE and PT_WORD are separate Doubles with no range or rounding, so setting one
	 * leaves the other unchanged.
	 */
	private Double PT_SYLLABLE;
	private Double PT_WORD;
	private String CD_WORD;
	private String WORD_CLASS;
	private String WORD_SYLLABLE_KO;
	/**
	 * DT_DATA_REG is held as a raw Long with no unit conversion or time zone applied here, so
	 * getDT_DATA_REG returns exactly the number a caller set.
	 */
	private Long DT_DATA_REG;

	public Integer getCNT_ACTION_COMPOUND_USE() {
		return CNT_ACTION_COMPOUND_USE;
	}
	public void setCNT_ACTION_COMPOUND_USE(Integer cNT_ACTION_COMPOUND_USE) {
		CNT_ACTION_COMPOUND_USE = cNT_ACTION_COMPOUND_USE;
	}
	public Integer getCNT_EXCEPTION() {
		return CNT_EXCEPTION;
	}
	public void setCNT_EXCEPTION(Integer cNT_EXCEPTION) {
		CNT_EXCEPTION = cNT_EXCEPTION;
	}
	public Integer getCNT_IMPORTANT_SENTENCE() {
		return CNT_IMPORTANT_SENTENCE;
	}
	public void setCNT_IMPORTANT_SENTENCE(Integer cNT_IMPORTANT_SENTENCE) {
		CNT_IMPORTANT_SENTENCE = cNT_IMPORTANT_SENTENCE;
	}
	public Integer getCNT_IMPORTANT() {
		return CNT_IMPORTANT;
	}
	public void setCNT_IMPORTANT(Integer cNT_IMPORTANT) {
		CNT_IMPORTANT = cNT_IMPORTANT;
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
	public Integer getCNT_VERB_NEAR() {
		return CNT_VERB_NEAR;
	}
	public void setCNT_VERB_NEAR(Integer cNT_VERB_NEAR) {
		CNT_VERB_NEAR = cNT_VERB_NEAR;
	}
	public Integer getCNT_WORD() {
		return CNT_WORD;
	}
	public void setCNT_WORD(Integer cNT_WORD) {
		CNT_WORD = cNT_WORD;
	}
	public Integer getCNT_COMPUND_NOT_IN() {
		return CNT_COMPUND_NOT_IN;
	}
	public void setCNT_COMPUND_NOT_IN(Integer cNT_COMPUND_NOT_IN) {
		CNT_COMPUND_NOT_IN = cNT_COMPUND_NOT_IN;
	}
	public String getFG_CATEGORY_WORD() {
		return FG_CATEGORY_WORD;
	}
	public void setFG_CATEGORY_WORD(String fG_CATEGORY_WORD) {
		FG_CATEGORY_WORD = fG_CATEGORY_WORD;
	}
	public String getFG_REQUIRED_EXTRACTION() {
		return FG_REQUIRED_EXTRACTION;
	}
	public void setFG_REQUIRED_EXTRACTION(String fG_REQUIRED_EXTRACTION) {
		FG_REQUIRED_EXTRACTION = fG_REQUIRED_EXTRACTION;
	}
	public String getFG_TITLE_WORD() {
		return FG_TITLE_WORD;
	}
	public void setFG_TITLE_WORD(String fG_TITLE_WORD) {
		FG_TITLE_WORD = fG_TITLE_WORD;
	}
	public String getFG_IMPORTANT() {
		return FG_IMPORTANT;
	}
	public void setFG_IMPORTANT(String fG_IMPORTANT) {
		FG_IMPORTANT = fG_IMPORTANT;
	}
	public Double getPT_SYLLABLE() {
		return PT_SYLLABLE;
	}
	public void setPT_SYLLABLE(Double pT_SYLLABLE) {
		PT_SYLLABLE = pT_SYLLABLE;
	}
	public Double getPT_WORD() {
		return PT_WORD;
	}
	public void setPT_WORD(Double pT_WORD) {
		PT_WORD = pT_WORD;
	}
	public String getCD_WORD() {
		return CD_WORD;
	}
	public void setCD_WORD(String cD_WORD) {
		CD_WORD = cD_WORD;
	}
	public String getWORD_CLASS() {
		return WORD_CLASS;
	}
	public void setWORD_CLASS(String wORD_CLASS) {
		WORD_CLASS = wORD_CLASS;
	}
	public String getWORD_SYLLABLE_KO() {
		return WORD_SYLLABLE_KO;
	}
	public void setWORD_SYLLABLE_KO(String wORD_SYLLABLE_KO) {
		WORD_SYLLABLE_KO = wORD_SYLLABLE_KO;
	}
	public Long getDT_DATA_REG() {
		return DT_DATA_REG;
	}
	public void setDT_DATA_REG(Long dT_DATA_REG) {
		DT_DATA_REG = dT_DATA_REG;
	}
}
