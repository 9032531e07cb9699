/*
 * Scans text with one regular expression for plate numbers and returns each match, in text order,
 * with its inclusive start and end indexes and its text without spaces.
 */
package org.ixrilix.ara.datamining.textmining.recognition.ko;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.ixrilix.ara.datamining.data.ChangeDataPositionIndex;

/**
 * Finds Korean car license plate numbers ("12가3456", "123나 4567", "서울 12가 3456"). The changed
 * value is the number without spaces.
 */
public class KoreanCarNumber {

	private static final String REGION = "서울|부산|대구|인천|광주|대전|울산|세종|경기|강원|충북|충남|전북|전남|경북|경남|제주";
	private static final String USE = "[가나다라마거너더러머버서어저고노도로모보소오조구누두루무부수우주아바사자배하허호]";
	/**
	 * The digit lookarounds keep a plate from being cut out of a longer digit run: "1234가5678"
	 * gives no match.
	 */
	private static final Pattern CAR_NUMBER_PATTERN = Pattern.compile("(?<![0-9])((" + REGION + ") ?)?[0-9]{2,3} ?" + USE + " ?[0-9]{4}(?![0-9])");

	public static List<ChangeDataPositionIndex> getCarNumberPosition(String value) {
		List<ChangeDataPositionIndex> resultList = new ArrayList<>();
		Matcher matcher = CAR_NUMBER_PATTERN.matcher(value);
		while (matcher.find()) {
			// end() is exclusive, so one is taken off; the same inclusive end serves as both end
			// indexes.
			int endIndex = matcher.end() - 1;
			resultList.add(new ChangeDataPositionIndex(matcher.group().replace(" ", ""), matcher.start(), endIndex, endIndex));
		}
		return resultList;
	}
}
