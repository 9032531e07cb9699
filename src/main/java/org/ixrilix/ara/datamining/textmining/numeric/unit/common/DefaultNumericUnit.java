package org.ixrilix.ara.datamining.textmining.numeric.unit.common;

import org.ixrilix.ara.datamining.textmining.numeric.unit.NumericUnit;
import org.ixrilix.ara.datamining.textmining.numeric.unit.NumericUnitType;
import org.ixrilix.common.string.Check;

/**
 * A unit name that is a unit whatever follows it ("개월간", "센티미터짜리", "층에서"), unless
 * Latin letters run on from it, which make a longer word ("5INCHES" is no "INCH").
 */
public class DefaultNumericUnit extends NumericUnit {

	public DefaultNumericUnit() {
		super(NumericUnitType.UNDEFINED);
	}

	@Override
	public boolean isNumeric(String numberValue, String nextValue) {
		if (nextValue == null || nextValue.length() == 0) {
			return true;
		}
		return !Check.isEng(nextValue.charAt(0));
	}
}
