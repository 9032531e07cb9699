package org.ixrilix.moa.util;

/**
 * 문자 종류 검사.
 */
public class CommonWord {

	/** 영문 알파벳 (a-z, A-Z) */
	public static boolean isEnglish(char c) {
		return (c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z');
	}

	/** 숫자 (0-9) */
	public static boolean isNumber(char c) {
		return c >= '0' && c <= '9';
	}
}
