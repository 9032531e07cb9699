package org.ixrilix.moa.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.ixrilix.moa.type.DateChangeType;

/**
 * MOA 수집 날짜 유틸. 수집 데이터의 날짜는 "yyyy-MM-dd HH:mm" 형식으로 통일한다.
 */
public class MoaDate {

	/** 통일된 날짜 형식 */
	public static final String DATE_FORMAT = "yyyy-MM-dd HH:mm";

	/** 시간 형식 (초까지) */
	public static final String TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";

	/** 이 기계의 UTC 오프셋(ms) */
	public static final Long UTC_OFFSET = (long) TimeZone.getDefault().getRawOffset();

	/** 형식이 없을 때 차례로 시도하는 형식 */
	private static final String[] FORMATS = { TIME_FORMAT, DATE_FORMAT, "yyyy-MM-dd", "yyyy.MM.dd HH:mm:ss",
			"yyyy.MM.dd HH:mm", "yyyy.MM.dd", "yyyy/MM/dd HH:mm", "yyyy/MM/dd", "yyyyMMddHHmmss", "yyyyMMddHHmm",
			"yyyyMMdd" };

	/**
	 * 형식에 맞는 날짜문자를 Date 로 바꾼다. 맞지 않으면 null.
	 */
	public static Date changeDate(String date, String format) {
		if (date == null) return null;
		try {
			SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.ENGLISH);
			sdf.setLenient(false);
			return sdf.parse(date.trim());
		} catch (ParseException | IllegalArgumentException e) {
			return null;
		}
	}

	/**
	 * 알려진 형식 중 맞는 것으로 날짜문자를 Date 로 바꾼다. 맞는 형식이 없으면 null.
	 */
	public static Date changeDate(String date) {
		for (String format : FORMATS) {
			if (date != null && date.trim().length() == format.replace("'", "").length()) {
				Date d = changeDate(date, format);
				if (d != null) return d;
			}
		}
		return null;
	}

	public static Date changeStringToDate(String date, String format) {
		return changeDate(date, format);
	}

	public static boolean isDateFormatCheck(String date, String format) {
		return changeDate(date, format) != null;
	}

	/**
	 * 날짜문자를 통일된 형식("yyyy-MM-dd HH:mm")으로 바꾼다. 형식이 null 이면 알려진 형식을 차례로 시도한다.
	 * 
	 * @return 바꾼 날짜, 바꿀 수 없으면 ""
	 */
	public static String check(String date, String format) {
		return check(date, format, "");
	}

	/**
	 * 날짜문자를 통일된 형식으로 바꾼다. 바꿀 수 없으면 defaultDate 를 돌려준다.
	 */
	public static String check(String date, String format, String defaultDate) {
		Date d = format == null ? changeDate(date) : changeDate(date, format);
		if (d == null) return defaultDate == null ? "" : defaultDate;
		return new SimpleDateFormat(DATE_FORMAT).format(d);
	}

	/**
	 * 영문 월 이름(Jan, March ...)이나 숫자로 된 format 형식의 날짜를 통일된 형식으로 바꾼다. 바꿀 수 없으면 그대로.
	 */
	public static String engMonToDate(String date, String format) {
		Date d = changeDate(date, format);
		return d == null ? date : new SimpleDateFormat(DATE_FORMAT).format(d);
	}

	/** 시간(ms)을 "yyyy-MM-dd HH:mm:ss" 로 */
	public static String toDay(long time) {
		return toDay(time, TIME_FORMAT);
	}

	public static String toDay(long time, String format) {
		return new SimpleDateFormat(format).format(new Date(time));
	}

	/** 지금에서 type 단위로 value 만큼 옮긴 날짜 ("yyyy-MM-dd HH:mm") */
	public static String toDayChangeValue(DateChangeType type, int value) {
		return toDayChangeValue(type, value, DATE_FORMAT);
	}

	public static String toDayChangeValue(DateChangeType type, int value, String format) {
		Calendar calendar = Calendar.getInstance();
		switch (type) {
			case YEAR: calendar.add(Calendar.YEAR, value); break;
			case MONTH: calendar.add(Calendar.MONTH, value); break;
			case DAY: calendar.add(Calendar.DATE, value); break;
			case HOUR: calendar.add(Calendar.HOUR_OF_DAY, value); break;
			case MINUTE: calendar.add(Calendar.MINUTE, value); break;
			case SECOND: calendar.add(Calendar.SECOND, value); break;
		}
		return toDay(calendar.getTimeInMillis(), format);
	}
}
