package org.ixrilix.ara.datamining.data;

import org.ixrilix.common.position.PositionIndex;

/**
 * A span of text that was recognised and changed into another value, e.g. an e-mail address read
 * out in Korean or a car number, with the value it was changed into. changeEndIndex is the last
 * index of the text the change took; the word made from it claims the text up to there.
 */
public class ChangeDataPositionIndex extends PositionIndex {

	protected String changeValue;
	protected int changeEndIndex;

	public ChangeDataPositionIndex(String changeValue, int startIndex, int endIndex, int changeEndIndex) {
		super(startIndex, endIndex);
		this.changeValue = changeValue;
		this.changeEndIndex = changeEndIndex;
	}

	public String getChangeValue() {
		return changeValue;
	}

	public int getChangeEndIndex() {
		return changeEndIndex;
	}
}
