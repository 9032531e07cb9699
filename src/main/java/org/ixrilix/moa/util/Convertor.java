package org.ixrilix.moa.util;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * 수집 로그용 변환.
 */
public class Convertor {

	/** 예외의 스택 트레이스 문자열 */
	public static String toString(Throwable e) {
		StringWriter sw = new StringWriter();
		e.printStackTrace(new PrintWriter(sw));
		return sw.toString();
	}
}
