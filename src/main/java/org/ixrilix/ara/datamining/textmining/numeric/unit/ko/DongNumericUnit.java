package org.ixrilix.ara.datamining.textmining.numeric.unit.ko;

import org.ixrilix.ara.datamining.textmining.numeric.unit.NumericUnit;
import org.ixrilix.ara.datamining.textmining.numeric.unit.NumericUnitType;
import org.ixrilix.common.string.Check;

/**
 * 동 (an apartment building or a district): a whole number from 1, "101동", "역삼1동에", and
 * "101동1203호" where the room number follows at once; "3동안" and "5동네" are other words.
 */
public class DongNumericUnit extends NumericUnit {

	public DongNumericUnit() {
		super(NumericUnitType.ADDRESS);
	}

	@Override
	public boolean isNumeric(String numberValue, String nextValue) {
		Long number = getWholeNumber(numberValue);
		if (number == null || number < 1) {
			return false;
		}
		if (nextValue != null && nextValue.length() > 0 && Check.isNumber(nextValue.charAt(0))) {
			return true;
		}
		return isComplete(nextValue);
	}
}
