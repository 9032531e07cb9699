/*
 * Holds the values of one SentenceWordCode row as independent mutable fields: a long run of String
 * FG_ values, a line number, a word class, start and end indexes, word codes and syllable strings
 * for the word as found and as extracted, and a Double PT_SYLLABLE. Data goes in only through the
 * setters and comes out only through the getters. No method reads or changes any other field, so
 * set calls can come in any order. Every field is a reference type with no initializer, so a field
 * that is never set reads back as null.
 */
package org.ixrilix.ara.visual.vo;

/**
 * The SentenceWordCode rows VisualDataManager fills from a mined document. The document id has no
 * field here: each concrete row class stores it under its own column through setDocId/getDocId.
 */
public abstract class VisualSentenceWordCodeVo {

	/**
	 * Being abstract, this method and getDocId keep the class from being instantiated directly,
	 * and a subclass must implement both. Nothing in this class calls either one, so whether a
	 * value passed here comes back unchanged from getDocId depends wholly on the subclass.
	 */
	public abstract void setDocId(String docId);

	/**
	 * No other method here depends on the document id, so the column fields below can be set and
	 * read before the id is set, or without it.
	 */
	public abstract String getDocId();

	/**
	 * The FG_ fields are plain Strings with no allowed set of values, no default and no
	 * validation; whatever a caller passes, null included, is stored and returned as is.
	 */
	private String FG_COMPOUND_IN;
	private String FG_FIRST_NOUN;
	private String FG_POSTPOSITIONS;
	private String FG_VERB_NEAR;
	private String FG_ADJECTIVE_NEAR;
	private String FG_SUBJECTIVE;
	private String FG_DESCRIPTION;
	private String FG_DETERMINER;
	private String FG_OBJECTIVE;
	private String FG_SUB;
	private String FG_APPELLATION;
	private String FG_ADVERBIAL;
	private String FG_QUOTATION;
	private String FG_HABIT;
	private String FG_SEARCH_TOPIC;
	private String FG_TITLE;
	private String FG_FINAL;
	private String FG_EXCEPTION;
	private String FG_REVERSE;
	private String FG_PERSON;
	private String FG_PLACE;
	private String FG_JOB;
	private String FG_BASE;
	private String FG_PRODUCT;
	private String FG_REQUEST;
	private String FG_WILL;
	private String FG_JUDGMENT;
	private String FG_RECOMMEND;
	private String FG_COMPOUND;
	/**
	 * NB_LINE, IDX_START and IDX_END are boxed Integers, so an unset value is null. For example,
	 * on a fresh subclass instance with no setNB_LINE call, int n = getNB_LINE() throws
	 * NullPointerException on unboxing.
	 */
	private Integer NB_LINE;
	private String WORD_CLASS;
	/**
	 * IDX_START and IDX_END are stored independently, and the class enforces neither their order
	 * nor their sign. A pair such as 7 and 3 is kept exactly as given, so any caller that needs
	 * start not to exceed end must ensure it itself.
	 */
	private Integer IDX_START;
	private Integer IDX_END;
	private String CD_WORD;
	private String WORD_SYLLABLE_KO;
	private String FG_ORIGINAL;
	private String CD_WORD_EXTRACT;
	private String WORD_SYLLABLE_EXTRACT;
	private String FG_CATEGORY_WORD;
	private String FG_IMPORTANT_WORD;
	/**
	 * PT_SYLLABLE has no range or rounding applied; getPT_SYLLABLE returns the same Double
	 * reference that was last set, or null.
	 */
	private Double PT_SYLLABLE;

	/**
	 * Accessor names keep the column spelling. Under the JavaBeans naming rule, a name whose first
	 * two letters are capitals stays as is, so getFG_COMPOUND_IN exposes the property
	 * FG_COMPOUND_IN, and renaming a method renames the property that bean-based tools see.
	 */
	public String getFG_COMPOUND_IN() {
		return FG_COMPOUND_IN;
	}
	/**
	 * The parameter differs from the field only in letter case, which is what lets the unqualified
	 * assignment reach the field. Renaming the parameter to exactly FG_COMPOUND_IN would turn this
	 * into a self-assignment and leave the field unset; the same holds for every setter below.
	 */
	public void setFG_COMPOUND_IN(String fG_COMPOUND_IN) {
		FG_COMPOUND_IN = fG_COMPOUND_IN;
	}
	public String getFG_FIRST_NOUN() {
		return FG_FIRST_NOUN;
	}
	public void setFG_FIRST_NOUN(String fG_FIRST_NOUN) {
		FG_FIRST_NOUN = fG_FIRST_NOUN;
	}
	public String getFG_POSTPOSITIONS() {
		return FG_POSTPOSITIONS;
	}
	public void setFG_POSTPOSITIONS(String fG_POSTPOSITIONS) {
		FG_POSTPOSITIONS = fG_POSTPOSITIONS;
	}
	public String getFG_VERB_NEAR() {
		return FG_VERB_NEAR;
	}
	public void setFG_VERB_NEAR(String fG_VERB_NEAR) {
		FG_VERB_NEAR = fG_VERB_NEAR;
	}
	public String getFG_ADJECTIVE_NEAR() {
		return FG_ADJECTIVE_NEAR;
	}
	public void setFG_ADJECTIVE_NEAR(String fG_ADJECTIVE_NEAR) {
		FG_ADJECTIVE_NEAR = fG_ADJECTIVE_NEAR;
	}
	public String getFG_SUBJECTIVE() {
		return FG_SUBJECTIVE;
	}
	public void setFG_SUBJECTIVE(String fG_SUBJECTIVE) {
		FG_SUBJECTIVE = fG_SUBJECTIVE;
	}
	public String getFG_DESCRIPTION() {
		return FG_DESCRIPTION;
	}
	public void setFG_DESCRIPTION(String fG_DESCRIPTION) {
		FG_DESCRIPTION = fG_DESCRIPTION;
	}
	public String getFG_DETERMINER() {
		return FG_DETERMINER;
	}
	public void setFG_DETERMINER(String fG_DETERMINER) {
		FG_DETERMINER = fG_DETERMINER;
	}
	public String getFG_OBJECTIVE() {
		return FG_OBJECTIVE;
	}
	public void setFG_OBJECTIVE(String fG_OBJECTIVE) {
		FG_OBJECTIVE = fG_OBJECTIVE;
	}
	public String getFG_SUB() {
		return FG_SUB;
	}
	public void setFG_SUB(String fG_SUB) {
		FG_SUB = fG_SUB;
	}
	public String getFG_APPELLATION() {
		return FG_APPELLATION;
	}
	public void setFG_APPELLATION(String fG_APPELLATION) {
		FG_APPELLATION = fG_APPELLATION;
	}
	public String getFG_ADVERBIAL() {
		return FG_ADVERBIAL;
	}
	public void setFG_ADVERBIAL(String fG_ADVERBIAL) {
		FG_ADVERBIAL = fG_ADVERBIAL;
	}
	public String getFG_QUOTATION() {
		return FG_QUOTATION;
	}
	public void setFG_QUOTATION(String fG_QUOTATION) {
		FG_QUOTATION = fG_QUOTATION;
	}
	public String getFG_HABIT() {
		return FG_HABIT;
	}
	public void setFG_HABIT(String fG_HABIT) {
		FG_HABIT = fG_HABIT;
	}
	public String getFG_SEARCH_TOPIC() {
		return FG_SEARCH_TOPIC;
	}
	public void setFG_SEARCH_TOPIC(String fG_SEARCH_TOPIC) {
		FG_SEARCH_TOPIC = fG_SEARCH_TOPIC;
	}
	public String getFG_TITLE() {
		return FG_TITLE;
	}
	public void setFG_TITLE(String fG_TITLE) {
		FG_TITLE = fG_TITLE;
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
	public String getFG_PERSON() {
		return FG_PERSON;
	}
	public void setFG_PERSON(String fG_PERSON) {
		FG_PERSON = fG_PERSON;
	}
	public String getFG_PLACE() {
		return FG_PLACE;
	}
	public void setFG_PLACE(String fG_PLACE) {
		FG_PLACE = fG_PLACE;
	}
	public String getFG_JOB() {
		return FG_JOB;
	}
	public void setFG_JOB(String fG_JOB) {
		FG_JOB = fG_JOB;
	}
	public String getFG_BASE() {
		return FG_BASE;
	}
	public void setFG_BASE(String fG_BASE) {
		FG_BASE = fG_BASE;
	}
	public String getFG_PRODUCT() {
		return FG_PRODUCT;
	}
	public void setFG_PRODUCT(String fG_PRODUCT) {
		FG_PRODUCT = fG_PRODUCT;
	}
	public String getFG_REQUEST() {
		return FG_REQUEST;
	}
	public void setFG_REQUEST(String fG_REQUEST) {
		FG_REQUEST = fG_REQUEST;
	}
	public String getFG_WILL() {
		return FG_WILL;
	}
	public void setFG_WILL(String fG_WILL) {
		FG_WILL = fG_WILL;
	}
	public String getFG_JUDGMENT() {
		return FG_JUDGMENT;
	}
	public void setFG_JUDGMENT(String fG_JUDGMENT) {
		FG_JUDGMENT = fG_JUDGMENT;
	}
	public String getFG_RECOMMEND() {
		return FG_RECOMMEND;
	}
	public void setFG_RECOMMEND(String fG_RECOMMEND) {
		FG_RECOMMEND = fG_RECOMMEND;
	}
	public String getFG_COMPOUND() {
		return FG_COMPOUND;
	}
	public void setFG_COMPOUND(String fG_COMPOUND) {
		FG_COMPOUND = fG_COMPOUND;
	}
	public Integer getNB_LINE() {
		return NB_LINE;
	}
	public void setNB_LINE(Integer nB_LINE) {
		NB_LINE = nB_LINE;
	}
	public String getWORD_CLASS() {
		return WORD_CLASS;
	}
	public void setWORD_CLASS(String wORD_CLASS) {
		WORD_CLASS = wORD_CLASS;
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
	/**
	 * FG_ORIGINAL, CD_WORD_EXTRACT and WORD_SYLLABLE_EXTRACT sit beside CD_WORD and
	 * WORD_SYLLABLE_KO as separate fields, so setting one of these word values never fills or
	 * overwrites another.
	 */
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
	public String getFG_CATEGORY_WORD() {
		return FG_CATEGORY_WORD;
	}
	public void setFG_CATEGORY_WORD(String fG_CATEGORY_WORD) {
		FG_CATEGORY_WORD = fG_CATEGORY_WORD;
	}
	public String getFG_IMPORTANT_WORD() {
		return FG_IMPORTANT_WORD;
	}
	public void setFG_IMPORTANT_WORD(String fG_IMPORTANT_WORD) {
		FG_IMPORTANT_WORD = fG_IMPORTANT_WORD;
	}
	public Double getPT_SYLLABLE() {
		return PT_SYLLABLE;
	}
	public void setPT_SYLLABLE(Double pT_SYLLABLE) {
		PT_SYLLABLE = pT_SYLLABLE;
	}
}
