package org.ixrilix.common.util;

/**
 * 숫자 관련 유틸.
 */
public class NumberUtil {

	/**
	 * number 를 앞에 0을 채워 length 자리 문자열로 반환한다. 예: (5, 12) -> "00012".
	 * number 가 length 자리보다 길면 그대로 반환한다.
	 */
	public static String getStringLength(int length, int number) {
		StringBuilder sb = new StringBuilder(Integer.toString(number));
		while (sb.length() < length) {
			sb.insert(0, '0');
		}
		return sb.toString();
	}
}
