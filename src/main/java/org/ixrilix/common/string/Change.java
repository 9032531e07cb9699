package org.ixrilix.common.string;

/**
 * 문자열 치환 유틸.
 */
public class Change {

	/**
	 * 특수문자(문자, 숫자, 공백이 아닌 글자)를 하나씩 replacement 로 바꾼다.
	 * replacement 가 한 글자면 글자 위치가 그대로 유지된다.
	 */
	public static String special(String value, String replacement) {
		StringBuilder sb = new StringBuilder(value.length());
		for (int i = 0; i < value.length(); i++) {
			char c = value.charAt(i);
			if (Character.isLetterOrDigit(c) || Character.isWhitespace(c)) {
				sb.append(c);
			} else {
				sb.append(replacement);
			}
		}
		return sb.toString();
	}
}
