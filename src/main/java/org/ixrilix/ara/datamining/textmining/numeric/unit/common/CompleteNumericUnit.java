package org.ixrilix.ara.datamining.textmining.numeric.unit.common;

import org.ixrilix.ara.datamining.textmining.numeric.unit.NumericUnit;
import org.ixrilix.ara.datamining.textmining.numeric.unit.NumericUnitType;

/**
 * A short unit name that is a unit only when it stands complete: "3배로", "5T" and "30평" but not
 * "2배추", "5TESLA" or "3장소".
 */
public class CompleteNumericUnit extends NumericUnit {

	public CompleteNumericUnit() {
		super(NumericUnitType.UNDEFINED);
	}

	@Override
	public boolean isNumeric(String numberValue, String nextValue) {
		return isComplete(nextValue);
	}
}
