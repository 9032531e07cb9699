/*
 * Reads the number with getNumber and checks no range, then lets isComplete judge the following
 * text with 급 as an extra ending, as in 2.5마하급.
 */
package org.ixrilix.ara.datamining.textmining.numeric.unit.ko;

import org.ixrilix.ara.datamining.textmining.numeric.unit.NumericUnit;
import org.ixrilix.ara.datamining.textmining.numeric.unit.NumericUnitType;

/**
 * 마하 (speed in Mach): a number, "3마하", "2.5마하급".
 */
public class MahaNumericUnit extends NumericUnit {

	public MahaNumericUnit() {
		super(NumericUnitType.SPEED);
	}

	@Override
	public boolean isNumeric(String numberValue, String nextValue) {
		if (getNumber(numberValue) == null) {
			return false;
		}
		return isComplete(nextValue, "급");
	}
}
