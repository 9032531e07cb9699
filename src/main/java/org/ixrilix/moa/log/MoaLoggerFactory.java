package org.ixrilix.moa.log;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * MOA 로거 생성. 종류별 로그는 "moa.<종류>." 로 시작하는 이름으로 나뉘어 logback 에서 따로 받을 수 있다.
 */
public class MoaLoggerFactory {

	public static Logger getLogger(Class<?> clazz) {
		return getLogger(clazz, MoaLoggerType.DEFAULT);
	}

	public static Logger getLogger(Class<?> clazz, MoaLoggerType type) {
		if (type == MoaLoggerType.DEFAULT) {
			return LoggerFactory.getLogger(clazz);
		}
		return LoggerFactory.getLogger("moa." + type.name().toLowerCase() + "." + clazz.getName());
	}
}
