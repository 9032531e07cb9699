package org.ixrilix.ara.datamining.textmining.numeric.unit.common;

import org.ixrilix.ara.datamining.textmining.numeric.unit.NumericConvertUnit;
import org.ixrilix.ara.datamining.textmining.numeric.unit.NumericUnitType;

/**
 * 배기량 (씨씨, CC): a whole number, "2000CC", "1,600씨씨급"; "3CCTV" is no displacement. Coded
 * as "CC".
 */
public class CcNumericUnit extends NumericConvertUnit {

	public CcNumericUnit() {
		super(NumericUnitType.DISPLACEMENT, "CC");
	}

	@Override
	public boolean isNumeric(String numberValue, String nextValue) {
		if (getWholeNumber(numberValue) == null) {
			return false;
		}
		return isComplete(nextValue, "급");
	}
}
