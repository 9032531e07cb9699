package org.ixrilix.ara.datamining.textmining.recognition.ko;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.ixrilix.ara.datamining.data.ChangeDataPositionIndex;

/**
 * Finds vehicle identification numbers: 17 letters and digits without I, O and Q, standing alone,
 * holding a letter and ending with four digits ("KMHD141GP7U123456"). The changed value is the
 * number in capitals.
 */
public class KoreanVIN {

	private static final Pattern VIN_PATTERN = Pattern.compile("(?<![A-Za-z0-9])[A-HJ-NPR-Za-hj-npr-z0-9]{17}(?![A-Za-z0-9])");

	public static List<ChangeDataPositionIndex> findVINList(String value) {
		List<ChangeDataPositionIndex> resultList = new ArrayList<>();
		Matcher matcher = VIN_PATTERN.matcher(value);
		while (matcher.find()) {
			String vin = matcher.group().toUpperCase();
			if (!isVIN(vin)) {
				continue;
			}
			int endIndex = matcher.end() - 1;
			resultList.add(new ChangeDataPositionIndex(vin, matcher.start(), endIndex, endIndex));
		}
		return resultList;
	}

	private static boolean isVIN(String vin) {
		boolean isLetter = false;
		for (int i = 0; i < vin.length(); i++) {
			char ch = vin.charAt(i);
			if (ch >= 'A' && ch <= 'Z') {
				isLetter = true;
				break;
			}
		}
		if (!isLetter) {
			return false;
		}
		for (int i = vin.length() - 4; i < vin.length(); i++) {
			char ch = vin.charAt(i);
			if (ch < '0' || ch > '9') {
				return false;
			}
		}
		return true;
	}
}
