package org.ixrilix.ara.datamining.textmining.dictionary.word.verb;

/**
 * 강조 유형 (TB_ARA_WORD.TP_HIGHLIGHT): S 강조 상, N 중, W 하. N when the word has none.
 */
public enum VerbHighlightType {
	S("S"), // 강조 상
	N("N"), // 강조 중
	W("W"); // 강조 하

	private final String value;

	private VerbHighlightType(String value) {
		this.value = value;
	}

	/**
	 * The code as stored in the word table.
	 */
	public String getValue() {
		return value;
	}
}
