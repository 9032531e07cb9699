package org.ixrilix.common.string;

import java.nio.charset.Charset;

/**
 * 고정 길이(byte) 문자열 유틸.
 */
public class FixedString {

	/**
	 * value 를 charset 기준 byteLength 바이트 폭으로 맞춘다. 짧으면 뒤에 공백을 채우고,
	 * 길면 글자가 잘리지 않는 범위에서 자른 뒤 공백을 채운다. null 은 빈 문자열로 본다.
	 */
	public static String fix(String value, int byteLength, String charset) {
		Charset cs = Charset.forName(charset);
		StringBuilder sb = new StringBuilder();
		int length = 0;
		if (value != null) {
			for (int i = 0; i < value.length(); i++) {
				String ch = value.substring(i, i + 1);
				int chLength = ch.getBytes(cs).length;
				if (length + chLength > byteLength) {
					break;
				}
				sb.append(ch);
				length += chLength;
			}
		}
		for (; length < byteLength; length++) {
			sb.append(' ');
		}
		return sb.toString();
	}
}
