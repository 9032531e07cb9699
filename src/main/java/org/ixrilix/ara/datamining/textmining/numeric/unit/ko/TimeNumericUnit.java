package org.ixrilix.ara.datamining.textmining.numeric.unit.ko;

import org.ixrilix.ara.datamining.textmining.numeric.unit.NumericUnit;
import org.ixrilix.ara.datamining.textmining.numeric.unit.NumericUnitType;

/**
 * 시, 분, 초: a number, "3시", "10분", "1.5초", "3시반", "5시경"; "3시간" (hours), "3분기"
 * (a quarter) and "3초등" are other words.
 */
public class TimeNumericUnit extends NumericUnit {

	public TimeNumericUnit() {
		super(NumericUnitType.TIME);
	}

	@Override
	public boolean isNumeric(String numberValue, String nextValue) {
		if (getNumber(numberValue) == null) {
			return false;
		}
		return isComplete(nextValue, "경", "께", "반", "정각", "전", "후");
	}
}
