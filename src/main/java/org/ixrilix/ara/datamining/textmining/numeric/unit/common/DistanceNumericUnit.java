package org.ixrilix.ara.datamining.textmining.numeric.unit.common;

import org.ixrilix.ara.datamining.textmining.numeric.unit.NumericUnit;
import org.ixrilix.ara.datamining.textmining.numeric.unit.NumericUnitType;

/**
 * 거리 (키로미터, KM, 키로, 미터, 메타 ...): a number, "5KM", "2.5키로", "100미터를";
 * "3메타버스" is no distance.
 */
public class DistanceNumericUnit extends NumericUnit {

	public DistanceNumericUnit() {
		super(NumericUnitType.DISTANCE);
	}

	@Override
	public boolean isNumeric(String numberValue, String nextValue) {
		if (getNumber(numberValue) == null) {
			return false;
		}
		return isComplete(nextValue);
	}
}
