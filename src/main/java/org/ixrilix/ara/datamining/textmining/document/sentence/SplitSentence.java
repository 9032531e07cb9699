package org.ixrilix.ara.datamining.textmining.document.sentence;

/**
 * 문장을 나눈 한 부분. 위치는 원래 문장 값 기준이고 끝 위치도 포함한다.
 */
public class SplitSentence {
	private final String value;
	private final int startIndex;
	private final int endIndex;

	public SplitSentence(String value, int startIndex, int endIndex) {
		this.value = value;
		this.startIndex = startIndex;
		this.endIndex = endIndex;
	}

	public String getValue() {
		return value;
	}

	public int getStartIndex() {
		return startIndex;
	}

	public int getEndIndex() {
		return endIndex;
	}
}
