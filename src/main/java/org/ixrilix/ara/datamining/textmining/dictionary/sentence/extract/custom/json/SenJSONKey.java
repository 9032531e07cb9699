package org.ixrilix.ara.datamining.textmining.dictionary.sentence.extract.custom.json;

/**
 * 문장 JSON(STT 한 줄)의 키: 문장, 오프셋, 화자(A/Q), 줄 번호, 음성 값(DATA).
 */
public enum SenJSONKey {
	SENTENCE, START_OFFSET, END_OFFSET, USER_TYPE, LINE_NUMBER, DATA;

	public String getJSONKey() {
		return name().toLowerCase();
	}
}
