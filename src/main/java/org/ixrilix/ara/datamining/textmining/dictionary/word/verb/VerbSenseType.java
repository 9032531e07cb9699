package org.ixrilix.ara.datamining.textmining.dictionary.word.verb;

/**
 * 감성 유형 (TB_ARA_WORD.TP_SENSE). DF when the word has none.
 */
public enum VerbSenseType {
	NT("NT"), // 부정
	DF("DF"); // 기본

	private final String value;

	private VerbSenseType(String value) {
		this.value = value;
	}

	/**
	 * The code as stored in the word table.
	 */
	public String getValue() {
		return value;
	}
}
