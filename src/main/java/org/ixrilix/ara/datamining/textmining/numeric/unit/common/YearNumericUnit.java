/*
 * Accepts the number before the unit as a count of years only when getWholeNumber gives a value of
 * at least 1, then lets isComplete judge the text that follows.
 */
package org.ixrilix.ara.datamining.textmining.numeric.unit.common;

import org.ixrilix.ara.datamining.textmining.numeric.unit.NumericUnit;
import org.ixrilix.ara.datamining.textmining.numeric.unit.NumericUnitType;

/**
 * 햇수 (년제): a whole number of years from 1, "4년제", "2년제로".
 */
public class YearNumericUnit extends NumericUnit {

	public YearNumericUnit() {
		super(NumericUnitType.YEAR);
	}

	@Override
	public boolean isNumeric(String numberValue, String nextValue) {
		Long years = getWholeNumber(numberValue);
		if (years == null || years < 1) {
			return false;
		}
		return isComplete(nextValue);
	}
}
