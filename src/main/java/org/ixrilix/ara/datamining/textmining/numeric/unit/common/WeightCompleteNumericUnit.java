package org.ixrilix.ara.datamining.textmining.numeric.unit.common;

import org.ixrilix.ara.datamining.textmining.numeric.unit.NumericUnit;
import org.ixrilix.ara.datamining.textmining.numeric.unit.NumericUnitType;

/**
 * 무게 (톤): a number with a complete unit, "5톤", "2.5톤급", "1톤트럭"; "3톤수" is
 * no weight.
 */
public class WeightCompleteNumericUnit extends NumericUnit {

	public WeightCompleteNumericUnit() {
		super(NumericUnitType.WEIGHT);
	}

	@Override
	public boolean isNumeric(String numberValue, String nextValue) {
		if (getNumber(numberValue) == null) {
			return false;
		}
		return isComplete(nextValue, "급", "트럭", "차");
	}
}
