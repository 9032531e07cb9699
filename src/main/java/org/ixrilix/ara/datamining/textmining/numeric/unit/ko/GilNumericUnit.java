package org.ixrilix.ara.datamining.textmining.numeric.unit.ko;

import org.ixrilix.ara.datamining.textmining.numeric.unit.NumericUnit;
import org.ixrilix.ara.datamining.textmining.numeric.unit.NumericUnitType;

/**
 * 길 (a road in an address): a whole number from 1, "테헤란로 10길", "5길에"; "3길이" reads as the
 * road too, "3길목" is another word.
 */
public class GilNumericUnit extends NumericUnit {

	public GilNumericUnit() {
		super(NumericUnitType.ADDRESS);
	}

	@Override
	public boolean isNumeric(String numberValue, String nextValue) {
		Long number = getWholeNumber(numberValue);
		if (number == null || number < 1) {
			return false;
		}
		return isComplete(nextValue);
	}
}
