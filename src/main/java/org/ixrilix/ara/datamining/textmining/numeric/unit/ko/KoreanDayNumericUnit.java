package org.ixrilix.ara.datamining.textmining.numeric.unit.ko;

import org.ixrilix.ara.datamining.textmining.numeric.unit.NumericUnit;
import org.ixrilix.ara.datamining.textmining.numeric.unit.NumericUnitType;

/**
 * 일 (a day of the month or a number of days): a whole number from 1, "15일", "3일간", "100일째",
 * "15일자"; "1.5일" and "3일반" are not.
 */
public class KoreanDayNumericUnit extends NumericUnit {

	public KoreanDayNumericUnit() {
		super(NumericUnitType.DAY);
	}

	@Override
	public boolean isNumeric(String numberValue, String nextValue) {
		Long day = getWholeNumber(numberValue);
		if (day == null || day < 1) {
			return false;
		}
		return isComplete(nextValue, "간", "째", "차", "전", "후", "뒤", "내", "자", "분", "치", "경", "께", "동안");
	}
}
