package org.ixrilix.common.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * yyyyMMdd 형식 일자 유틸.
 */
public class YmdUtil {

	private static final String YMD_FORMAT = "yyyyMMdd";

	/**
	 * 시간(ms)의 일자를 yyyyMMdd 로 반환한다.
	 */
	public static String getYmd(long time) {
		return new SimpleDateFormat(YMD_FORMAT).format(new Date(time));
	}

	/**
	 * ymd(yyyyMMdd)에 dayTerm 일을 더한 일자를 반환한다. 음수면 이전 일자. 예: ("20191201", -365) -> "20181201".
	 */
	public static String getYmd(String ymd, int dayTerm) {
		Calendar calendar = toCalendar(ymd);
		calendar.add(Calendar.DATE, dayTerm);
		return getYmd(calendar.getTimeInMillis());
	}

	/**
	 * startYmd 부터 endYmd 까지(양끝 포함) 일자 목록을 순서대로 반환한다.
	 */
	public static List<String> getYmdList(String startYmd, String endYmd) {
		List<String> ymdList = new ArrayList<>();
		Calendar calendar = toCalendar(startYmd);
		String ymd = getYmd(calendar.getTimeInMillis());
		while (ymd.compareTo(endYmd) <= 0) {
			ymdList.add(ymd);
			calendar.add(Calendar.DATE, 1);
			ymd = getYmd(calendar.getTimeInMillis());
		}
		return ymdList;
	}

	private static Calendar toCalendar(String ymd) {
		Calendar calendar = Calendar.getInstance();
		try {
			calendar.setTime(new SimpleDateFormat(YMD_FORMAT).parse(ymd));
		} catch (ParseException e) {
			throw new IllegalArgumentException("ymd parse error: " + ymd, e);
		}
		return calendar;
	}
}
