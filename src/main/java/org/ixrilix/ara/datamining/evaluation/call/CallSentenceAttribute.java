package org.ixrilix.ara.datamining.evaluation.call;

/**
 * 통화 문장(STT 한 줄)의 음성 값 키. 길이, 오프셋, 묵음, 겹침, 시작 지연은 밀리초다.
 */
public enum CallSentenceAttribute {
	STT_LENGTH, // 말한 길이
	START_OFFSET, END_OFFSET,
	LOUDNESS, // 음량
	SPEED, // 속도
	SILENCE, // 문장 중 묵음
	CONFRONT, // 겹침(crosstalk)
	START_DELAY; // 문장 앞 묵음

	public String getJSONKey() {
		return name().toLowerCase();
	}
}
