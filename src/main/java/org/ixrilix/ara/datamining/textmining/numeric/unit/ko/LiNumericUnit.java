package org.ixrilix.ara.datamining.textmining.numeric.unit.ko;

import org.ixrilix.ara.datamining.textmining.numeric.unit.NumericUnit;
import org.ixrilix.ara.datamining.textmining.numeric.unit.NumericUnitType;

/**
 * 리 (里, about 0.4 km; also a village number "대곡1리"): a whole number from 1, "10리", "십리길"
 * as "10리길"; "3리터" is another unit.
 */
public class LiNumericUnit extends NumericUnit {

	public LiNumericUnit() {
		super(NumericUnitType.DISTANCE);
	}

	@Override
	public boolean isNumeric(String numberValue, String nextValue) {
		Long number = getWholeNumber(numberValue);
		if (number == null || number < 1) {
			return false;
		}
		return isComplete(nextValue, "길");
	}
}
