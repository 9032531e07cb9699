package org.ixrilix.ara.datamining.textmining.dictionary.word.verb;

/**
 * 존대 유형 (TB_ARA_WORD.TP_HONORIFIC). DF when the word has none.
 */
public enum VerbHonorificType {
	DF("DF"); // 기본

	private final String value;

	private VerbHonorificType(String value) {
		this.value = value;
	}

	/**
	 * The code as stored in the word table.
	 */
	public String getValue() {
		return value;
	}
}
