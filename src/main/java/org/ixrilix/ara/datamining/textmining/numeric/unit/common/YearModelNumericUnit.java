package org.ixrilix.ara.datamining.textmining.numeric.unit.common;

import org.ixrilix.ara.datamining.textmining.numeric.unit.NumericConvertUnit;
import org.ixrilix.ara.datamining.textmining.numeric.unit.NumericUnitType;
import org.ixrilix.common.string.Check;

/**
 * 연식: a year written in two or four digits, "85연식", "2015연식". Coded as "연식".
 */
public class YearModelNumericUnit extends NumericConvertUnit {

	public YearModelNumericUnit() {
		super(NumericUnitType.YEAR_MODEL, "연식");
	}

	@Override
	public boolean isNumeric(String numberValue, String nextValue) {
		if (!Check.isNumber(numberValue)) {
			return false;
		}
		if (numberValue.length() != 2 && numberValue.length() != 4) {
			return false;
		}
		return isComplete(nextValue);
	}
}
