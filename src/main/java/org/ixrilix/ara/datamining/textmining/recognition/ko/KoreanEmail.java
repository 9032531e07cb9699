package org.ixrilix.ara.datamining.textmining.recognition.ko;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.ixrilix.ara.datamining.data.ChangeDataPositionIndex;
import org.ixrilix.ara.datamining.textmining.dictionary.word.extract.ExtractWord;

/**
 * Finds e-mail addresses read out in Korean ("에이비씨 골뱅이 네이버 닷 컴" is abc@naver.com): an id,
 * "골뱅이" (or "@", "앳"), then a domain of names joined by "닷", "쩜", "점" or "." and ending with
 * a known top level name. Letters may be read out ("에이", "비", "씨" ...), digits read in Korean
 * ("공", "일", "삼" ...; "이" and "오" are read as the letters e and o) and well-known names written
 * in Korean ("네이버", "지메일" ...). The changed value is the address.
 */
public class KoreanEmail {

	private static final String[] AT_MARKS = { "골뱅이", "@", "앳" };
	private static final String[] DOT_MARKS = { "닷", "쩜", "점", "." };
	private static final String[] TOP_LEVEL_NAMES = { "com", "net", "org", "kr", "co", "edu", "gov", "biz", "info", "io" };

	private static final Map<String, String> DOMAIN_MAP = new LinkedHashMap<>();
	private static final Map<String, String> LETTER_MAP = new LinkedHashMap<>();

	static {
		DOMAIN_MAP.put("네이버", "naver");
		DOMAIN_MAP.put("지메일", "gmail");
		DOMAIN_MAP.put("다음", "daum");
		DOMAIN_MAP.put("한메일", "hanmail");
		DOMAIN_MAP.put("네이트", "nate");
		DOMAIN_MAP.put("카카오", "kakao");
		DOMAIN_MAP.put("핫메일", "hotmail");
		DOMAIN_MAP.put("야후", "yahoo");
		DOMAIN_MAP.put("아웃룩", "outlook");
		DOMAIN_MAP.put("컴", "com");
		DOMAIN_MAP.put("넷", "net");
		DOMAIN_MAP.put("오알지", "org");
		DOMAIN_MAP.put("케이알", "kr");
		DOMAIN_MAP.put("씨오", "co");
		DOMAIN_MAP.put("에듀", "edu");
		DOMAIN_MAP.put("고브", "gov");

		LETTER_MAP.put("에이치", "h");
		LETTER_MAP.put("더블유", "w");
		LETTER_MAP.put("에이", "a");
		LETTER_MAP.put("에프", "f");
		LETTER_MAP.put("아이", "i");
		LETTER_MAP.put("제이", "j");
		LETTER_MAP.put("케이", "k");
		LETTER_MAP.put("에스", "s");
		LETTER_MAP.put("브이", "v");
		LETTER_MAP.put("엑스", "x");
		LETTER_MAP.put("와이", "y");
		LETTER_MAP.put("제트", "z");
		LETTER_MAP.put("비", "b");
		LETTER_MAP.put("씨", "c");
		LETTER_MAP.put("디", "d");
		LETTER_MAP.put("이", "e");
		LETTER_MAP.put("지", "g");
		LETTER_MAP.put("엘", "l");
		LETTER_MAP.put("엠", "m");
		LETTER_MAP.put("엔", "n");
		LETTER_MAP.put("오", "o");
		LETTER_MAP.put("피", "p");
		LETTER_MAP.put("큐", "q");
		LETTER_MAP.put("알", "r");
		LETTER_MAP.put("티", "t");
		LETTER_MAP.put("유", "u");
		LETTER_MAP.put("공", "0");
		LETTER_MAP.put("영", "0");
		LETTER_MAP.put("일", "1");
		LETTER_MAP.put("삼", "3");
		LETTER_MAP.put("사", "4");
		LETTER_MAP.put("육", "6");
		LETTER_MAP.put("칠", "7");
		LETTER_MAP.put("팔", "8");
		LETTER_MAP.put("구", "9");
		LETTER_MAP.put("언더바", "_");
		LETTER_MAP.put("하이픈", "-");
	}

	/**
	 * The addresses in text order. An "@" mark that lies inside a longer word of the text (the
	 * "골뱅이" of "골뱅이무침") starts none.
	 */
	public static List<ChangeDataPositionIndex> findEmailData(String value, List<ExtractWord> minWordList) {
		List<ChangeDataPositionIndex> resultList = new ArrayList<>();
		int searchIndex = 0;
		while (searchIndex < value.length()) {
			int atStart = -1;
			String atMark = null;
			for (String mark : AT_MARKS) {
				int index = value.indexOf(mark, searchIndex);
				if (index != -1 && (atStart == -1 || index < atStart)) {
					atStart = index;
					atMark = mark;
				}
			}
			if (atStart == -1) {
				break;
			}
			int atEnd = atStart + atMark.length() - 1;
			searchIndex = atEnd + 1;
			if (isInWord(minWordList, atStart, atEnd)) {
				continue;
			}
			// id: the eojeol before the mark, or the text written right before it
			int idEnd = atStart - 1;
			while (idEnd >= 0 && value.charAt(idEnd) == ' ') {
				idEnd--;
			}
			int idStart = idEnd;
			while (idStart > 0 && value.charAt(idStart - 1) != ' ') {
				idStart--;
			}
			if (idEnd < 0) {
				continue;
			}
			String id = read(value.substring(idStart, idEnd + 1));
			if (id == null || id.length() == 0) {
				continue;
			}
			// domain: names joined by dot marks
			List<String> nameList = new ArrayList<>();
			int index = atEnd + 1;
			int domainEnd = -1;
			while (true) {
				index = skipSpace(value, index);
				int nameEnd = readName(value, index);
				if (nameEnd == index) {
					break;
				}
				nameList.add(read(value.substring(index, nameEnd)));
				domainEnd = nameEnd - 1;
				int dotIndex = skipSpace(value, nameEnd);
				String dotMark = startsWith(value, dotIndex, DOT_MARKS);
				if (dotMark == null) {
					break;
				}
				index = dotIndex + dotMark.length();
			}
			if (nameList.size() < 2 || !isTopLevelName(nameList.get(nameList.size() - 1))) {
				continue;
			}
			String email = id + "@" + String.join(".", nameList);
			resultList.add(new ChangeDataPositionIndex(email, idStart, domainEnd, domainEnd));
			searchIndex = domainEnd + 1;
		}
		return resultList;
	}

	private static boolean isInWord(List<ExtractWord> minWordList, int startIndex, int endIndex) {
		for (ExtractWord minWord : minWordList) {
			if (minWord.isRemove()) {
				continue;
			}
			if (minWord.getStartIndex() <= startIndex && minWord.getEndIndex() >= endIndex
					&& (minWord.getStartIndex() < startIndex || minWord.getEndIndex() > endIndex)) {
				return true;
			}
		}
		return false;
	}

	private static boolean isTopLevelName(String name) {
		for (String topLevelName : TOP_LEVEL_NAMES) {
			if (topLevelName.equals(name)) {
				return true;
			}
		}
		return false;
	}

	private static int skipSpace(String value, int index) {
		while (index < value.length() && value.charAt(index) == ' ') {
			index++;
		}
		return index;
	}

	/**
	 * The end (exclusive) of the name written from index: Latin letters, digits and '-', or names
	 * and letters read out in Korean, stopping at a space or a dot mark.
	 */
	private static int readName(String value, int index) {
		int i = index;
		while (i < value.length()) {
			char ch = value.charAt(i);
			if ((ch >= 'a' && ch <= 'z') || (ch >= 'A' && ch <= 'Z') || (ch >= '0' && ch <= '9') || ch == '-') {
				i++;
				continue;
			}
			if (i > index && startsWith(value, i, DOT_MARKS) != null) {
				break;
			}
			String key = startsWith(value, i, DOMAIN_MAP.keySet().toArray(new String[0]));
			if (key == null) {
				key = startsWith(value, i, LETTER_MAP.keySet().toArray(new String[0]));
			}
			if (key == null) {
				break;
			}
			i += key.length();
		}
		return i;
	}

	/**
	 * The Latin text of a name or id, or null when a part of it cannot be read.
	 */
	private static String read(String text) {
		StringBuilder sb = new StringBuilder();
		int i = 0;
		while (i < text.length()) {
			char ch = text.charAt(i);
			if ((ch >= 'a' && ch <= 'z') || (ch >= '0' && ch <= '9') || ch == '-' || ch == '_' || ch == '.') {
				sb.append(ch);
				i++;
				continue;
			}
			if (ch >= 'A' && ch <= 'Z') {
				sb.append(Character.toLowerCase(ch));
				i++;
				continue;
			}
			String key = startsWith(text, i, DOMAIN_MAP.keySet().toArray(new String[0]));
			String latin;
			if (key != null) {
				latin = DOMAIN_MAP.get(key);
			} else {
				key = startsWith(text, i, LETTER_MAP.keySet().toArray(new String[0]));
				if (key == null) {
					return null;
				}
				latin = LETTER_MAP.get(key);
			}
			sb.append(latin);
			i += key.length();
		}
		return sb.toString();
	}

	/**
	 * The longest of the words written at the index, or null.
	 */
	private static String startsWith(String value, int index, String[] words) {
		String found = null;
		for (String word : words) {
			if (value.startsWith(word, index) && (found == null || word.length() > found.length())) {
				found = word;
			}
		}
		return found;
	}
}
