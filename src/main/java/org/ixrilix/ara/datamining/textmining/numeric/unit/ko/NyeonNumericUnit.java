package org.ixrilix.ara.datamining.textmining.numeric.unit.ko;

import org.ixrilix.ara.datamining.textmining.numeric.unit.NumericConvertUnit;
import org.ixrilix.ara.datamining.textmining.numeric.unit.NumericUnitType;

/**
 * 년 (a year or a number of years): a whole number, "2020년", "3년간", "5년째", "2020년대",
 * "1990년생"; "1.5년" and "3년금" are not. Coded as "년", so "2020년 도" and "2020년" are one word.
 */
public class NyeonNumericUnit extends NumericConvertUnit {

	public NyeonNumericUnit() {
		super(NumericUnitType.YEAR, "년");
	}

	@Override
	public boolean isNumeric(String numberValue, String nextValue) {
		if (getWholeNumber(numberValue) == null) {
			return false;
		}
		return isComplete(nextValue, "간", "째", "차", "생", "대", "전", "후", "뒤", "말", "초", "치", "분", "여", "이래");
	}
}
