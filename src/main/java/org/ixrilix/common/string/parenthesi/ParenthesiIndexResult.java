package org.ixrilix.common.string.parenthesi;

/**
 * 문자열에서 찾은 괄호(따옴표) 구간의 위치. 시작과 끝 인덱스 모두 포함.
 */
public class ParenthesiIndexResult {

	private final int startIndex;
	private final int endIndex;

	public ParenthesiIndexResult(int startIndex, int endIndex) {
		this.startIndex = startIndex;
		this.endIndex = endIndex;
	}

	public int getStartIndex() {
		return startIndex;
	}

	public int getEndIndex() {
		return endIndex;
	}
}
