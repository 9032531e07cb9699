package org.ixrilix.ara.datamining.textmining.numeric.unit.ko;

import org.ixrilix.ara.datamining.textmining.numeric.unit.NumericUnit;
import org.ixrilix.ara.datamining.textmining.numeric.unit.NumericUnitType;

/**
 * 주 (weeks, also shares): a whole number from 1, "3주", "2주간", "10주년", "4주차"; "3주택" is
 * another word.
 */
public class JooNumericUnit extends NumericUnit {

	public JooNumericUnit() {
		super(NumericUnitType.WEEK);
	}

	@Override
	public boolean isNumeric(String numberValue, String nextValue) {
		Long weeks = getWholeNumber(numberValue);
		if (weeks == null || weeks < 1) {
			return false;
		}
		return isComplete(nextValue, "간", "째", "차", "년", "일", "전", "후", "뒤", "내", "동안");
	}
}
