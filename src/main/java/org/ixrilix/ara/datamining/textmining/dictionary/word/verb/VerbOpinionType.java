package org.ixrilix.ara.datamining.textmining.dictionary.word.verb;

/**
 * 의견 유형 (TB_ARA_WORD.TP_OPINION). DF when the word has none.
 */
public enum VerbOpinionType {
	A("A"), // 확신
	DF("DF"); // 기본

	private final String value;

	private VerbOpinionType(String value) {
		this.value = value;
	}

	/**
	 * The code as stored in the word table.
	 */
	public String getValue() {
		return value;
	}
}
