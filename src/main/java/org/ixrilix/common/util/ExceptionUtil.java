package org.ixrilix.common.util;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * 예외 관련 유틸.
 */
public class ExceptionUtil {

	/**
	 * 예외의 stack trace 를 printStackTrace 가 출력하는 형태 그대로 문자열로 반환한다.
	 */
	public static String getStackTrace(Throwable throwable) {
		StringWriter stringWriter = new StringWriter();
		PrintWriter printWriter = new PrintWriter(stringWriter);
		throwable.printStackTrace(printWriter);
		printWriter.flush();
		return stringWriter.toString();
	}
}
