package org.ixrilix.ara.datamining.textmining.dictionary.word.verb;

/**
 * 상황 유형 (TB_ARA_WORD.TP_SITUATION). DF when the word has none.
 */
public enum VerbSituationType {
	DF("DF"); // 기본

	private final String value;

	private VerbSituationType(String value) {
		this.value = value;
	}

	/**
	 * The code as stored in the word table.
	 */
	public String getValue() {
		return value;
	}
}
