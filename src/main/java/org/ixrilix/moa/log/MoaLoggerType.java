package org.ixrilix.moa.log;

/**
 * MOA 로그의 종류. BLIND 는 차단(블라인드)된 URL 기록용 로그이다.
 */
public enum MoaLoggerType {
	DEFAULT, BLIND
}
