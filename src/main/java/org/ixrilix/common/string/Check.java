package org.ixrilix.common.string;

import java.util.regex.Pattern;

/**
 * 문자/문자열 종류 판별 유틸.
 */
public class Check {

	/** 정수 또는 소수. 천 단위 쉼표 허용. 예: 12, 1.5, 1,234.5 */
	private static final Pattern NUMBER_TYPE_PATTERN = Pattern.compile("\\d{1,3}(,\\d{3})+(\\.\\d+)?|\\d+(\\.\\d+)?");

	/** 숫자(0~9) 인지. */
	public static boolean isNumber(char c) {
		return c >= '0' && c <= '9';
	}

	/** 비어있지 않고 모두 숫자(0~9) 인지. */
	public static boolean isNumber(String value) {
		if (value == null || value.length() == 0) {
			return false;
		}
		for (int i = 0; i < value.length(); i++) {
			if (!isNumber(value.charAt(i))) {
				return false;
			}
		}
		return true;
	}

	/** 숫자 값 형태(정수, 소수, 천 단위 쉼표) 인지. */
	public static boolean isNumberType(String value) {
		if (value == null) {
			return false;
		}
		return NUMBER_TYPE_PATTERN.matcher(value).matches();
	}

	/** 영문자(a~z, A~Z) 인지. */
	public static boolean isEng(char c) {
		return (c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z');
	}

	/** 비어있지 않고 모두 영문자 인지. */
	public static boolean isEng(String value) {
		if (value == null || value.length() == 0) {
			return false;
		}
		for (int i = 0; i < value.length(); i++) {
			if (!isEng(value.charAt(i))) {
				return false;
			}
		}
		return true;
	}

	/** 한글(음절 가~힣 또는 호환 자모 ㄱ~ㅣ) 인지. */
	public static boolean isHangul(char c) {
		return (c >= '가' && c <= '힣') || (c >= 'ㄱ' && c <= 'ㅣ');
	}
}
