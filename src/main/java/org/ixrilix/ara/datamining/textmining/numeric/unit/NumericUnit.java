package org.ixrilix.ara.datamining.textmining.numeric.unit;

import org.ixrilix.common.string.Check;

/**
 * Decides whether a number followed by one of its unit names really is a measurement.
 * NumericUnitManager holds one instance per kind and passes the number text (e.g. "1,500", or
 * Korean numerals such as "일만") and the text that follows the unit name in the same word
 * (null when the unit name ends it).
 */
public abstract class NumericUnit {

	/**
	 * Postpositions and endings that may follow a unit (e.g. "3개를", "5원짜리", "10%이상").
	 */
	private static final String[] POSTPOSITIONS = { "이", "가", "은", "는", "을", "를", "의", "에", "로", "으로", "와", "과", "도", "만", "나", "라",
			"씩", "쯤", "당", "뿐", "요", "야", "였", "까지", "부터", "보다", "처럼", "정도", "가량", "짜리", "어치", "미만", "초과", "내외", "안팎", "밖에",
			"남짓", "한테", "하고", "마다", "조차", "마저", "입니다" };

	/** 영 일 이 ... 구; 공 (as in phone numbers) is also 0. */
	private static final String KOREAN_DIGITS = "영일이삼사오육칠팔구공";
	private static final String SMALL_UNITS = "십백천";
	private static final String BIG_UNITS = "만억조";

	private final NumericUnitType numericUnitType;

	protected NumericUnit(NumericUnitType numericUnitType) {
		this.numericUnitType = numericUnitType;
	}

	/**
	 * @param numberValue
	 *            the number as written before the unit name
	 * @param nextValue
	 *            the text after the unit name up to the end of the word, or null
	 * @return true when the number with this unit is a measurement
	 */
	public abstract boolean isNumeric(String numberValue, String nextValue);

	public NumericUnitType getNumericUnitType() {
		return numericUnitType;
	}

	/**
	 * True when the unit name stands complete: nothing follows it, or a mark, a postposition or
	 * one of the given suffixes does ("3개를", "3개)", "3월말" with "말"). A letter or digit
	 * glued to it makes another word ("3원칙", "3세대", "5TB").
	 */
	protected static boolean isComplete(String nextValue, String... suffixes) {
		if (nextValue == null || nextValue.length() == 0) {
			return true;
		}
		if (!Character.isLetterOrDigit(nextValue.charAt(0))) {
			return true;
		}
		for (String postposition : POSTPOSITIONS) {
			if (nextValue.startsWith(postposition)) {
				return true;
			}
		}
		for (String suffix : suffixes) {
			if (nextValue.startsWith(suffix)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * The value of a number written in digits ("1,500", "2.5") or in Korean numerals, alone or
	 * mixed with digits ("일만", "삼천오백", "3천"); null for anything else ("1.2.3").
	 */
	protected static Double getNumber(String numberValue) {
		if (Check.isNumberType(numberValue)) {
			return Double.valueOf(numberValue.replace(",", ""));
		}
		Long value = getKoreanNumber(numberValue);
		if (value == null) {
			return null;
		}
		return value.doubleValue();
	}

	/**
	 * The value of a whole number written as getNumber reads it ("12", "1,500", "일만"), or null
	 * for anything else ("2.5").
	 */
	protected static Long getWholeNumber(String numberValue) {
		if (Check.isNumberType(numberValue)) {
			if (numberValue.indexOf('.') != -1) {
				return null;
			}
			return Long.valueOf(numberValue.replace(",", ""));
		}
		return getKoreanNumber(numberValue);
	}

	/**
	 * Reads Korean numerals (영, 일 ... 구, 십, 백, 천, 만, 억, 조) mixed with digits; spaces and commas are
	 * skipped. "일만오천" is 15000, "3천" is 3000.
	 */
	private static Long getKoreanNumber(String numberValue) {
		if (numberValue == null) {
			return null;
		}
		long total = 0;
		long section = 0;
		long digit = -1;
		boolean isNumber = false;
		for (char c : numberValue.toCharArray()) {
			if (c == ' ' || c == ',') {
				continue;
			}
			int koreanDigit = KOREAN_DIGITS.indexOf(c);
			int smallUnit = SMALL_UNITS.indexOf(c);
			int bigUnit = BIG_UNITS.indexOf(c);
			if (Check.isNumber(c)) {
				digit = (digit < 0 ? 0 : digit * 10) + (c - '0');
			} else if (koreanDigit != -1) {
				digit = koreanDigit % 10;
			} else if (smallUnit != -1) {
				section += (digit < 0 ? 1 : digit) * (long) Math.pow(10, smallUnit + 1);
				digit = -1;
			} else if (bigUnit != -1) {
				section += (digit < 0 ? 0 : digit);
				total += (section == 0 ? 1 : section) * (long) Math.pow(10000, bigUnit + 1);
				section = 0;
				digit = -1;
			} else {
				return null;
			}
			isNumber = true;
		}
		if (!isNumber) {
			return null;
		}
		return total + section + (digit < 0 ? 0 : digit);
	}
}
