package org.ixrilix.ara.datamining.textmining.numeric.unit;

import org.ixrilix.ara.datamining.textmining.numeric.NumericInfo;

/**
 * A number read as a whole value, e.g. a Korean number "삼천오백" read as 3500.
 */
public class NumericLongInfo extends NumericInfo {

	public NumericLongInfo(long value) {
		setNumberValue(String.valueOf(value));
		setNumberClass(Long.class);
	}
}
