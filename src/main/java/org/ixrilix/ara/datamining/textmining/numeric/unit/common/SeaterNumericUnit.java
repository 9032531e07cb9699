package org.ixrilix.ara.datamining.textmining.numeric.unit.common;

import org.ixrilix.ara.datamining.textmining.numeric.unit.NumericUnit;
import org.ixrilix.ara.datamining.textmining.numeric.unit.NumericUnitType;

/**
 * 승차 인원 (인승): a whole number of seats from 1, "7인승", "12인승급", "9인승용".
 */
public class SeaterNumericUnit extends NumericUnit {

	public SeaterNumericUnit() {
		super(NumericUnitType.SEATER);
	}

	@Override
	public boolean isNumeric(String numberValue, String nextValue) {
		Long seats = getWholeNumber(numberValue);
		if (seats == null || seats < 1) {
			return false;
		}
		return isComplete(nextValue, "급", "용", "차");
	}
}
