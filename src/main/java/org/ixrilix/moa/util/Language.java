/*
 * Replaces escaped character codes in text with the characters they stand for, using one shared
 * regex loop for each escape style.
 */
package org.ixrilix.moa.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 페이지에 인코딩된 글자를 되돌린다.
 */
public class Language {

	private static final Pattern HEX = Pattern.compile("&#[xX]([0-9a-fA-F]+);");
	private static final Pattern UNICODE = Pattern.compile("\\\\u([0-9a-fA-F]{4})");

	/** HTML 16진 문자 참조(&amp;#xAC00;)를 글자로 */
	public static String decodeHex(String value) {
		return replace(HEX, value);
	}

	/** 자바스크립트/JSON 유니코드 이스케이프(\\uAC00)를 글자로 */
	public static String decodeUniCode(String value) {
		return replace(UNICODE, value);
	}

	private static String replace(Pattern pattern, String value) {
		if (value == null) return null;
		Matcher m = pattern.matcher(value);
		StringBuffer sb = new StringBuffer();
		while (m.find()) {
			String ch;
			try {
				// A parse failure, or a code point beyond the Unicode range, throws
				// IllegalArgumentException (NumberFormatException is a subclass), and the match is
				// then kept as written; for example, &#x41; becomes A.
				ch = new String(Character.toChars(Integer.parseInt(m.group(1), 16)));
			} catch (IllegalArgumentException e) {
				ch = m.group();
			}
			m.appendReplacement(sb, Matcher.quoteReplacement(ch));
		}
		m.appendTail(sb);
		return sb.toString();
	}
}
