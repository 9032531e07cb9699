package org.ixrilix.ara.datamining.textmining.numeric.unit.ko;

import org.ixrilix.ara.datamining.textmining.numeric.unit.NumericUnit;
import org.ixrilix.ara.datamining.textmining.numeric.unit.NumericUnitType;

/**
 * 월 (month of the year): 1 to 12, "3월", "12월부터", "3월말", "5월경"; "13월" and "3월세" are no
 * month.
 */
public class WolNumericUnit extends NumericUnit {

	public WolNumericUnit() {
		super(NumericUnitType.MONTH);
	}

	@Override
	public boolean isNumeric(String numberValue, String nextValue) {
		Long month = getWholeNumber(numberValue);
		if (month == null || month < 1 || month > 12) {
			return false;
		}
		return isComplete(nextValue, "말", "초", "중", "경", "분", "생");
	}
}
