package org.ixrilix.ara.datamining.textmining.recognition.ko;

import java.util.ArrayList;
import java.util.List;

import org.ixrilix.ara.datamining.textmining.numeric.unit.NumericLongInfo;
import org.ixrilix.ara.datamining.textmining.numeric.unit.NumericUnitManager;
import org.ixrilix.ara.datamining.textmining.numeric.unit.NumericUnitResult;

/**
 * Reads numbers written in native Korean numerals with the unit they count ("두 개" 2개, "열두명"
 * 12명, "스무 살" 20살). Without a unit of NumericUnitManager right after it, or after one space, a
 * numeral is no number ("한국", "세금", "네").
 */
public class KoreanPureNumber {

	private static final String[] TENS = { "열", "스물", "스무", "서른", "마흔", "쉰", "예순", "일흔", "여든", "아흔" };
	private static final int[] TENS_VALUES = { 10, 20, 20, 30, 40, 50, 60, 70, 80, 90 };
	private static final String[] ONES = { "하나", "한", "둘", "두", "셋", "세", "석", "넷", "네", "넉", "다섯", "닷", "여섯", "엿", "일곱", "여덟", "아홉" };
	private static final int[] ONES_VALUES = { 1, 1, 2, 2, 3, 3, 3, 4, 4, 4, 5, 5, 6, 6, 7, 8, 9 };

	/**
	 * The numbers in text order, each starting an eojeol; endIndex is the last index of the unit.
	 * The list can be changed by the caller.
	 */
	public static List<NumericLongInfo> extract(String value) {
		List<NumericLongInfo> infoList = new ArrayList<>();
		NumericUnitManager numericUnitManager = NumericUnitManager.getInstance();
		int length = value.length();
		int i = 0;
		while (i < length) {
			if (i > 0 && Character.isLetterOrDigit(value.charAt(i - 1))) {
				i++;
				continue;
			}
			int number = 0;
			int end = i;
			int tensIndex = match(value, i, TENS);
			if (tensIndex != -1) {
				number += TENS_VALUES[tensIndex];
				end += TENS[tensIndex].length();
			}
			int onesIndex = match(value, end, ONES);
			if (onesIndex != -1) {
				number += ONES_VALUES[onesIndex];
				end += ONES[onesIndex].length();
			}
			if (number == 0) {
				i++;
				continue;
			}
			// the unit: the rest of the eojeol, or the next eojeol after one space
			int unitStart = end;
			if (unitStart < length && value.charAt(unitStart) == ' ') {
				unitStart++;
			}
			int unitEnd = unitStart;
			while (unitEnd < length && value.charAt(unitEnd) != ' ') {
				unitEnd++;
			}
			NumericUnitResult numericUnitResult = numericUnitManager.isNumeric(String.valueOf(number), value.substring(end, unitEnd));
			if (numericUnitResult == null) {
				i = end;
				continue;
			}
			int endIndex = end - 1 + numericUnitResult.getUnitIndex();
			NumericLongInfo info = new NumericLongInfo(number);
			info.setNumberTypeText(value.substring(i, end));
			info.setStartIndex(i);
			info.setNumberEndIndex(end - 1);
			info.setEndIndex(endIndex);
			info.setUnitValue(numericUnitResult.getUnitValue());
			info.setNumericUnit(numericUnitResult.getUnit());
			info.setFullText(value.substring(i, endIndex + 1));
			infoList.add(info);
			i = endIndex + 1;
		}
		return infoList;
	}

	/**
	 * The index of the longest word of the array written at the position, or -1.
	 */
	private static int match(String value, int index, String[] words) {
		int found = -1;
		for (int i = 0; i < words.length; i++) {
			if (value.startsWith(words[i], index) && (found == -1 || words[i].length() > words[found].length())) {
				found = i;
			}
		}
		return found;
	}
}
