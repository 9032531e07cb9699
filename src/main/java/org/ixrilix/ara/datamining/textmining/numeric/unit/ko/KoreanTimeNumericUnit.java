/*
 * Accepts a clock time written h:mm or hh:mm before 시 and checks the hour and minute ranges itself
 * instead of through a number parser, then lets isComplete judge the following text with 경, 께, 정각,
 * 전 and 후.
 */
package org.ixrilix.ara.datamining.textmining.numeric.unit.ko;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.ixrilix.ara.datamining.textmining.numeric.unit.NumericUnit;
import org.ixrilix.ara.datamining.textmining.numeric.unit.NumericUnitType;

/**
 * 시 after a clock time, "04:00 시", "13:30시경": hour 0 to 24 and minute 0 to 59.
 */
public class KoreanTimeNumericUnit extends NumericUnit {

	private static final Pattern CLOCK_PATTERN = Pattern.compile("(\\d{1,2}):(\\d{2})");

	public KoreanTimeNumericUnit() {
		super(NumericUnitType.TIME);
	}

	@Override
	public boolean isNumeric(String numberValue, String nextValue) {
		if (numberValue == null) {
			return false;
		}
		Matcher matcher = CLOCK_PATTERN.matcher(numberValue.trim());
		if (!matcher.matches()) {
			return false;
		}
		// Both groups are plain digits, so parseInt cannot throw; hour 24 passes so 24:00 is kept,
		// while 25:00 or 13:60 is rejected.
		if (Integer.parseInt(matcher.group(1)) > 24 || Integer.parseInt(matcher.group(2)) > 59) {
			return false;
		}
		return isComplete(nextValue, "경", "께", "정각", "전", "후");
	}
}
