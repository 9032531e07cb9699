package org.ixrilix.ara.datamining.data;

import org.ixrilix.common.position.PositionValueIndex;

/**
 * One value cut out of a text (e.g. one number of "1,2,3") with the span it covers.
 */
public class ValuePositionIndex extends PositionValueIndex {

	public ValuePositionIndex(String value, int startIndex, int endIndex) {
		super(value, startIndex, endIndex);
	}
}
