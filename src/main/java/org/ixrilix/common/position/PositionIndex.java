package org.ixrilix.common.position;

/**
 * A span of text given by its start and end index. Both ends are inclusive, so "abc" found at 4
 * covers 4 to 6.
 */
public class PositionIndex {

	protected int startIndex;
	protected int endIndex;

	public PositionIndex() {
	}

	public PositionIndex(int startIndex, int endIndex) {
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
