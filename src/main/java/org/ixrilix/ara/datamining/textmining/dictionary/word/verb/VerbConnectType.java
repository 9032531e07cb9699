package org.ixrilix.ara.datamining.textmining.dictionary.word.verb;

/**
 * 접속 유형 (TB_ARA_WORD.TP_CONNECT) of an ending. DF when the word has none.
 */
public enum VerbConnectType {
	CE("CE"),
	S("S"),
	CN("CN"),
	SP("SP"),
	I("I"),
	SG("SG"),
	CL("CL"), // 종결
	DF("DF"); // 기본

	private final String value;

	private VerbConnectType(String value) {
		this.value = value;
	}

	/**
	 * The code as stored in the word table.
	 */
	public String getValue() {
		return value;
	}
}
