package org.ixrilix.ara.datamining.textmining.numeric.unit.ko;

import org.ixrilix.ara.datamining.textmining.numeric.unit.NumericUnit;
import org.ixrilix.ara.datamining.textmining.numeric.unit.NumericUnitType;

/**
 * 호 (a room, a line, a branch, an issue): a whole number from 1, "1203호", "3호선", "2호점",
 * "1호기"; "3호흡" is another word.
 */
public class HoNumericUnit extends NumericUnit {

	public HoNumericUnit() {
		super(NumericUnitType.ADDRESS);
	}

	@Override
	public boolean isNumeric(String numberValue, String nextValue) {
		Long number = getWholeNumber(numberValue);
		if (number == null || number < 1) {
			return false;
		}
		return isComplete(nextValue, "선", "점", "기", "실", "차", "관");
	}
}
