package org.ixrilix.support.axa.convert;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * AXA STT 글("화자:말" 한 줄씩)을 엔진의 STT 형식("A: 말", "Q: 말")으로 바꾼다. speakerList 는 "화자=기호" 들이다
 * (support.axa.stt.speaker). 목록에 없는 화자나 빈 말의 줄은 버린다.
 */
public class AxaSttSpeakerConvert {

	public static String convert(String sttText, List<String> speakerList) {
		Map<String, String> symbolMap = new HashMap<String, String>();
		for (String speaker : speakerList) {
			int index = speaker.indexOf('=');
			if (index > 0) {
				symbolMap.put(speaker.substring(0, index).trim(), speaker.substring(index + 1).trim());
			}
		}
		StringBuilder result = new StringBuilder();
		for (String line : sttText.split("\r?\n")) {
			int index = line.indexOf(':');
			String symbol = index < 0 ? null : symbolMap.get(line.substring(0, index).trim());
			String value = index < 0 ? "" : line.substring(index + 1).trim();
			if (symbol != null && value.length() > 0) {
				result.append(symbol).append(": ").append(value).append('\n');
			}
		}
		return result.toString().trim();
	}
}
