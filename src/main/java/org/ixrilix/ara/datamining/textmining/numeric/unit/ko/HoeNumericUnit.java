package org.ixrilix.ara.datamining.textmining.numeric.unit.ko;

import org.ixrilix.ara.datamining.textmining.numeric.unit.NumericUnit;
import org.ixrilix.ara.datamining.textmining.numeric.unit.NumericUnitType;

/**
 * 회 (횟수, 회전, 회차): a whole count from 1, "3회", "5회째", "9회말", "2회전"; "3회사" and "5회원"
 * are other words.
 */
public class HoeNumericUnit extends NumericUnit {

	public HoeNumericUnit() {
		super(NumericUnitType.COUNT);
	}

	@Override
	public boolean isNumeric(String numberValue, String nextValue) {
		Long count = getWholeNumber(numberValue);
		if (count == null || count < 1) {
			return false;
		}
		return isComplete(nextValue, "째", "전", "말", "초", "연속");
	}
}
