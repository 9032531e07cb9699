package org.ixrilix.common.log;

import java.io.File;

import org.ixrilix.common.util.ExceptionUtil;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import ch.qos.logback.classic.LoggerContext;
import ch.qos.logback.classic.joran.JoranConfigurator;

/**
 * Loggers of the program, configured from the logback file that Config names.
 */
public class IxrilixLogger {

	private static String logBackPath = null;

	public static Logger getLogger(Class<?> clazz) {
		return LoggerFactory.getLogger(clazz);
	}

	/**
	 * Reconfigures logback from the file when it exists and differs from the one loaded last;
	 * otherwise the current configuration stays.
	 */
	public static synchronized void setLogBackPath(String path) {
		if (path == null || path.equals(logBackPath) || !new File(path).isFile()) return;
		if (!(LoggerFactory.getILoggerFactory() instanceof LoggerContext)) return;
		LoggerContext context = (LoggerContext) LoggerFactory.getILoggerFactory();
		try {
			JoranConfigurator configurator = new JoranConfigurator();
			configurator.setContext(context);
			context.reset();
			configurator.doConfigure(path);
			logBackPath = path;
		} catch (Exception e) {
			System.err.println("logback config error: " + path + " " + e.getMessage());
		}
	}

	public static void error(Class<?> clazz, Throwable e) {
		LoggerFactory.getLogger(clazz).error(ExceptionUtil.getStackTrace(e));
	}
}
