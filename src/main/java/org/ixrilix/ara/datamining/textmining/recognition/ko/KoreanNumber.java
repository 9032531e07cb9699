package org.ixrilix.ara.datamining.textmining.recognition.ko;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.ixrilix.ara.datamining.textmining.dictionary.word.element.WordClass;
import org.ixrilix.ara.datamining.textmining.dictionary.word.extract.ExtractWord;
import org.ixrilix.ara.datamining.textmining.numeric.unit.NumericLongInfo;
import org.ixrilix.ara.datamining.textmining.numeric.unit.NumericUnitManager;
import org.ixrilix.ara.datamining.textmining.numeric.unit.NumericUnitResult;
import org.ixrilix.common.string.Check;

/**
 * Reads numbers written in Sino-Korean numerals, alone or with digits ("삼천오백" 3500, "3만5천"
 * 35000, "이십일" 21), and digits read out one by one ("공일공" 010).
 */
public class KoreanNumber {

	private static final String DIGIT_CHARS = "영공일이삼사오육륙칠팔구";
	private static final int[] DIGIT_VALUES = { 0, 0, 1, 2, 3, 4, 5, 6, 6, 7, 8, 9 };
	private static final String SMALL_UNIT_CHARS = "십백천";
	private static final long[] SMALL_UNIT_VALUES = { 10L, 100L, 1000L };
	private static final String BIG_UNIT_CHARS = "만억조";
	private static final long[] BIG_UNIT_VALUES = { 10000L, 100000000L, 1000000000000L };

	/**
	 * True for a Korean numeral: a digit (영 ... 구) or a unit (십 ... 조).
	 */
	static boolean isNumberChar(char ch) {
		return DIGIT_CHARS.indexOf(ch) != -1 || SMALL_UNIT_CHARS.indexOf(ch) != -1 || BIG_UNIT_CHARS.indexOf(ch) != -1;
	}

	static boolean isUnitChar(char ch) {
		return SMALL_UNIT_CHARS.indexOf(ch) != -1 || BIG_UNIT_CHARS.indexOf(ch) != -1;
	}

	/**
	 * True when the value is made of Korean numerals only ("일", "삼만", "이천").
	 */
	public static boolean isUnitNumber(String value) {
		if (value == null || value.length() == 0) {
			return false;
		}
		for (int i = 0; i < value.length(); i++) {
			if (!isNumberChar(value.charAt(i))) {
				return false;
			}
		}
		return true;
	}

	/**
	 * The length of the number at the start of the value: Korean numerals, digits and spaces (" 오천원"
	 * gives 3). The whole length means the value is all number.
	 */
	public static int getNumberEnd(String value) {
		int i = 0;
		for (; i < value.length(); i++) {
			char ch = value.charAt(i);
			if (ch != ' ' && !Check.isNumber(ch) && !isNumberChar(ch)) {
				break;
			}
		}
		return i;
	}

	/**
	 * The numbers of the text written with Korean numerals, in text order. A run of numerals and
	 * digits is taken when it holds a unit numeral and two or more characters ("삼만", "3천"), when
	 * it is three or more digits read out one by one ("공일공"), or when a unit of
	 * NumericUnitManager follows it ("삼개", "오월"). A run of digits alone is left to NumericExtract.
	 * The unit, when there is one, belongs to the number (endIndex is its last index).
	 */
	public static List<NumericLongInfo> extract(String value) {
		List<NumericLongInfo> infoList = new ArrayList<>();
		NumericUnitManager numericUnitManager = NumericUnitManager.getInstance();
		int length = value.length();
		int i = 0;
		while (i < length) {
			char ch = value.charAt(i);
			if (!isNumberChar(ch) && !Check.isNumber(ch)) {
				i++;
				continue;
			}
			int start = i;
			int end = i;
			boolean isKorean = false;
			for (int j = i; j < length; j++) {
				char c = value.charAt(j);
				if (isNumberChar(c)) {
					isKorean = true;
				} else if (!Check.isNumber(c) && !(c == ',' && j > i && Check.isNumber(value.charAt(j - 1)) && j + 1 < length && Check.isNumber(value.charAt(j + 1)))) {
					break;
				}
				end = j;
			}
			i = end + 1;
			if (!isKorean) {
				continue;
			}
			String text = value.substring(start, end + 1);
			String digits = toDigits(text);
			Long number;
			if (digits != null) {
				if (digits.length() > 18) {
					continue;
				}
				number = Long.valueOf(digits);
			} else {
				number = parse(text);
				if (number == null) {
					continue;
				}
			}
			int unitEnd = end + 1;
			while (unitEnd < length && value.charAt(unitEnd) != ' ') {
				unitEnd++;
			}
			NumericUnitResult numericUnitResult = numericUnitManager.isNumeric(String.valueOf(number), value.substring(end + 1, unitEnd));
			boolean isNumber = (digits == null && text.length() > 1) || (digits != null && text.length() > 2) || numericUnitResult != null;
			if (!isNumber) {
				continue;
			}
			NumericLongInfo info = new NumericLongInfo(number);
			if (digits != null) {
				info.setNumberValue(digits);
			}
			info.setNumberTypeText(text);
			info.setStartIndex(start);
			info.setNumberEndIndex(end);
			int endIndex = end;
			if (numericUnitResult != null) {
				endIndex = end + numericUnitResult.getUnitIndex();
				info.setUnitValue(numericUnitResult.getUnitValue());
				info.setNumericUnit(numericUnitResult.getUnit());
			}
			info.setEndIndex(endIndex);
			info.setFullText(value.substring(start, endIndex + 1));
			infoList.add(info);
		}
		return infoList;
	}

	/**
	 * The numbers that stand as numbers in the text: each must start an eojeol (right after a space
	 * or special character), and no dictionary word other than a numeral may run over its start or
	 * end (the "이천" of "이천시", the "백" of "백화점"). The list returned is a new one.
	 */
	public static List<NumericLongInfo> removeException(List<NumericLongInfo> infoList, String value, List<ExtractWord> minWordList, Set<Integer> spaceOrSpecialChIndexSet) {
		List<NumericLongInfo> resultList = new ArrayList<>();
		for (NumericLongInfo info : infoList) {
			if (!spaceOrSpecialChIndexSet.contains(info.getStartIndex() - 1)) {
				continue;
			}
			boolean isException = false;
			for (ExtractWord minWord : minWordList) {
				if (minWord.isRemove() || minWord.getWordClass() == WordClass.NUMERAL) {
					continue;
				}
				if (minWord.getStartIndex() > info.getEndIndex() || minWord.getEndIndex() < info.getStartIndex()) {
					continue;
				}
				if (minWord.getStartIndex() < info.getStartIndex() || minWord.getEndIndex() > info.getEndIndex()) {
					isException = true;
					break;
				}
			}
			if (!isException) {
				resultList.add(info);
			}
		}
		return resultList;
	}

	/**
	 * The digits of a number read out digit by digit ("공일공" gives "010", "2공" gives "20"), or null
	 * when the text holds a unit numeral.
	 */
	static String toDigits(String text) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < text.length(); i++) {
			char ch = text.charAt(i);
			if (Check.isNumber(ch)) {
				sb.append(ch);
				continue;
			}
			if (ch == ',') {
				continue;
			}
			int index = DIGIT_CHARS.indexOf(ch);
			if (index == -1) {
				return null;
			}
			sb.append(DIGIT_VALUES[index]);
		}
		return sb.toString();
	}

	/**
	 * The value of Korean numerals with units, digits allowed before a unit ("삼천오백", "3만5천",
	 * "십"), or null when the units are out of order ("천천", "백천") or two numbers stand
	 * together without a unit between them.
	 */
	static Long parse(String text) {
		long total = 0;
		long section = 0;
		long number = -1;
		long lastSmallUnit = Long.MAX_VALUE;
		long lastBigUnit = Long.MAX_VALUE;
		int i = 0;
		while (i < text.length()) {
			char ch = text.charAt(i);
			if (Check.isNumber(ch)) {
				if (number != -1) {
					return null;
				}
				int j = i;
				StringBuilder sb = new StringBuilder();
				while (j < text.length() && (Check.isNumber(text.charAt(j)) || text.charAt(j) == ',')) {
					if (text.charAt(j) != ',') {
						sb.append(text.charAt(j));
					}
					j++;
				}
				if (sb.length() > 15) {
					return null;
				}
				number = Long.parseLong(sb.toString());
				i = j;
				continue;
			}
			int digitIndex = DIGIT_CHARS.indexOf(ch);
			int smallIndex = SMALL_UNIT_CHARS.indexOf(ch);
			int bigIndex = BIG_UNIT_CHARS.indexOf(ch);
			if (digitIndex != -1) {
				if (number != -1) {
					return null;
				}
				number = DIGIT_VALUES[digitIndex];
			} else if (smallIndex != -1) {
				long unit = SMALL_UNIT_VALUES[smallIndex];
				if (unit >= lastSmallUnit) {
					return null;
				}
				section += (number == -1 ? 1 : number) * unit;
				number = -1;
				lastSmallUnit = unit;
			} else if (bigIndex != -1) {
				long unit = BIG_UNIT_VALUES[bigIndex];
				if (unit >= lastBigUnit) {
					return null;
				}
				long value = section + (number == -1 ? 0 : number);
				total += (value == 0 ? 1 : value) * unit;
				section = 0;
				number = -1;
				lastSmallUnit = Long.MAX_VALUE;
				lastBigUnit = unit;
			} else {
				return null;
			}
			i++;
		}
		return total + section + (number == -1 ? 0 : number);
	}
}
