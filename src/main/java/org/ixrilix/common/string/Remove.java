package org.ixrilix.common.string;

import java.util.regex.Pattern;

/**
 * 문자열에서 특정 글자를 제거하는 유틸. null 은 null 로 돌려준다.
 */
public class Remove {

	private static final Pattern HTML_TAG_PATTERN = Pattern.compile("<[^>]*>");
	private static final Pattern SPACE_CONTINUE_PATTERN = Pattern.compile(" {2,}");

	/**
	 * 줄바꿈(\r, \n)과 탭을 제거한다. 일반 공백은 남긴다.
	 */
	public static String removeSpace(String value) {
		if (value == null) {
			return null;
		}
		return value.replace("\r", "").replace("\n", "").replace("\t", "");
	}

	/**
	 * 탭을 제거한다. 줄바꿈과 일반 공백은 남긴다.
	 */
	public static String unlimiteSpace(String value) {
		if (value == null) {
			return null;
		}
		return value.replace("\t", "");
	}

	/**
	 * HTML 태그(&lt;...&gt;)를 제거한다.
	 */
	public static String htmlTag(String value) {
		if (value == null) {
			return null;
		}
		return HTML_TAG_PATTERN.matcher(value).replaceAll("");
	}

	/**
	 * 연속된 공백을 공백 하나로 줄인다. 줄바꿈은 건드리지 않는다.
	 */
	public static String spaceContinue(String value) {
		if (value == null) {
			return null;
		}
		return SPACE_CONTINUE_PATTERN.matcher(value).replaceAll(" ");
	}

	/**
	 * 한글 음절(가~힣)이 아닌 글자를 모두 제거한다.
	 */
	public static String notHangulSyllables(String value) {
		if (value == null) {
			return null;
		}
		StringBuilder sb = new StringBuilder(value.length());
		for (int i = 0; i < value.length(); i++) {
			char c = value.charAt(i);
			if (c >= '가' && c <= '힣') {
				sb.append(c);
			}
		}
		return sb.toString();
	}

	/**
	 * 특수문자(문자, 숫자, 공백이 아닌 글자)를 제거한다.
	 */
	public static String special(String value) {
		if (value == null) {
			return null;
		}
		return Change.special(value, "");
	}
}
