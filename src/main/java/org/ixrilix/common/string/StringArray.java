package org.ixrilix.common.string;

/**
 * 문자열 배열 상수.
 */
public class StringArray {

	/** 공유해서 쓰는 빈 문자열 배열. */
	public static final String[] EMPTY_STRING_ARRAY = new String[0];
}
