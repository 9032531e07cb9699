package org.ixrilix.moa.type;

/**
 * 날짜를 바꿀 때의 단위 (년, 월, 일, 시, 분, 초).
 */
public enum DateChangeType {
	YEAR, MONTH, DAY, HOUR, MINUTE, SECOND
}
