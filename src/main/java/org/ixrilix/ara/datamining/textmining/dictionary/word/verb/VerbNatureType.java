package org.ixrilix.ara.datamining.textmining.dictionary.word.verb;

/**
 * 성격 유형 (TB_ARA_WORD.TP_NATURE). DF when the word has none.
 */
public enum VerbNatureType {
	Q("Q"), // 질문
	CQ("CQ"), // 반문
	I("I"), // 확인
	E("E"), // 설명
	DF("DF"); // 기본

	private final String value;

	private VerbNatureType(String value) {
		this.value = value;
	}

	/**
	 * The code as stored in the word table.
	 */
	public String getValue() {
		return value;
	}
}
