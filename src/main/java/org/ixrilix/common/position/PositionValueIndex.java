package org.ixrilix.common.position;

/**
 * A span of text with the value found there (for example a new word or an object name).
 */
public class PositionValueIndex extends PositionIndex {

	private String value;

	public PositionValueIndex(String value, int startIndex, int endIndex) {
		super(startIndex, endIndex);
		this.value = value;
	}

	public String getValue() {
		return value;
	}
}
