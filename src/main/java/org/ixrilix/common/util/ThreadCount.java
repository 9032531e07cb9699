package org.ixrilix.common.util;

/**
 * 작업 스레드 수 계산.
 */
public class ThreadCount {

	/**
	 * 사용 가능한 프로세서 수에서 하나를 남긴 스레드 수를 반환한다. 최소 1.
	 */
	public static int getAutoThreadCount() {
		return Math.max(1, Runtime.getRuntime().availableProcessors() - 1);
	}
}
