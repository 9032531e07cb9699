package org.ixrilix.ara.datamining.textmining.numeric.unit.common;

import org.ixrilix.ara.datamining.textmining.numeric.unit.NumericConvertUnit;
import org.ixrilix.ara.datamining.textmining.numeric.unit.NumericUnitType;

/**
 * 비율 (%, 프로, 퍼센트): "10%", "3.5프로", "2%P", "5퍼센트포인트"; "3프로그램" is no percent. Coded
 * as "%".
 */
public class PercentNumericUnit extends NumericConvertUnit {

	public PercentNumericUnit() {
		super(NumericUnitType.PERCENT, "%");
	}

	@Override
	public boolean isNumeric(String numberValue, String nextValue) {
		return isComplete(nextValue, "P", "포인트");
	}
}
