package org.ixrilix.common.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 날짜 문자열과 epoch milliseconds 사이의 변환 유틸.
 * 형식이 주어지지 않으면 yyyyMMddHHmmss 를 사용한다.
 */
public class DateUtil {

	private static final String DEFAULT_FORMAT = "yyyyMMddHHmmss";

	/**
	 * 시간(ms)을 yyyyMMddHHmmss 형식 문자열로 반환한다.
	 */
	public static String getDateYmd(long time) {
		return getDateYmd(time, DEFAULT_FORMAT);
	}

	/**
	 * 시간(ms)을 주어진 SimpleDateFormat 형식 문자열로 반환한다.
	 */
	public static String getDateYmd(long time, String format) {
		return new SimpleDateFormat(format).format(new Date(time));
	}

	/**
	 * yyyyMMddHHmmss 형식 문자열(예: 20180131094113)을 시간(ms)으로 반환한다.
	 */
	public static long getDateTime(String date) {
		return getDateTime(date, DEFAULT_FORMAT);
	}

	/**
	 * 주어진 형식의 날짜 문자열을 시간(ms)으로 반환한다.
	 * 해석할 수 없으면 IllegalArgumentException 을 던진다.
	 */
	public static long getDateTime(String date, String format) {
		try {
			return new SimpleDateFormat(format).parse(date).getTime();
		} catch (ParseException e) {
			throw new IllegalArgumentException("date parse error: " + date + " (" + format + ")", e);
		}
	}

	/**
	 * format 형식의 날짜 문자열에 Calendar 필드(field) 기준으로 amount 만큼 더한 날짜를 같은 형식으로 반환한다.
	 * 예: addDateYmd("20190213", Calendar.DAY_OF_YEAR, 1, "yyyyMMdd") 는 "20190214".
	 */
	public static String addDateYmd(String date, int field, int amount, String format) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(getDateTime(date, format));
		calendar.add(field, amount);
		return getDateYmd(calendar.getTimeInMillis(), format);
	}
}
