package org.ixrilix.ara.datamining.textmining.numeric.unit.ko;

import org.ixrilix.ara.datamining.textmining.numeric.unit.NumericUnit;
import org.ixrilix.ara.datamining.textmining.numeric.unit.NumericUnitType;

/**
 * 개: a whole count, "3개", "10개씩", "2개만"; "3.5개" and "3개국" are no count of things.
 */
public class GaeNumericUnit extends NumericUnit {

	public GaeNumericUnit() {
		super(NumericUnitType.COUNT);
	}

	@Override
	public boolean isNumeric(String numberValue, String nextValue) {
		if (getWholeNumber(numberValue) == null) {
			return false;
		}
		return isComplete(nextValue);
	}
}
