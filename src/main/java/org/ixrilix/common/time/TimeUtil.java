package org.ixrilix.common.time;

/**
 * 시간 표시 유틸.
 */
public class TimeUtil {

	/**
	 * 시간(ms)을 H:mm:ss.SSS 형태로 반환한다. 예: 3723004 -> "1:02:03.004".
	 */
	public static String getTimeValue(long time) {
		long millis = time % 1000;
		long seconds = (time / 1000) % 60;
		long minutes = (time / (1000 * 60)) % 60;
		long hours = time / (1000 * 60 * 60);
		return String.format("%d:%02d:%02d.%03d", hours, minutes, seconds, millis);
	}
}
