package org.ixrilix.ara.datamining.textmining.numeric.unit.common;

import org.ixrilix.ara.datamining.textmining.numeric.unit.NumericConvertUnit;
import org.ixrilix.ara.datamining.textmining.numeric.unit.NumericUnitType;

/**
 * 나이 (살, 세): a whole number of years up to 150, "20살", "65세 이상", "3살배기". "세" after a
 * number is often another word ("21세기", "3세대", "3세트"), which the complete check keeps out.
 * Coded as "세".
 */
public class AgeNumericUnit extends NumericConvertUnit {

	public AgeNumericUnit() {
		super(NumericUnitType.AGE, "세");
	}

	@Override
	public boolean isNumeric(String numberValue, String nextValue) {
		Long age = getWholeNumber(numberValue);
		if (age == null || age > 150) {
			return false;
		}
		return isComplete(nextValue, "배기", "때", "전", "후");
	}
}
