package org.ixrilix.common.time;

/**
 * 생성 시점부터 흐른 시간을 잰다.
 */
public class RunningTime {

	private final long startTime = System.currentTimeMillis();

	/**
	 * 생성 후 지금까지 흐른 시간(ms). 호출할 때마다 시작 시점부터 다시 잰다.
	 */
	public long getRunningTime() {
		return System.currentTimeMillis() - startTime;
	}
}
