package org.ixrilix.common.config;

import java.io.File;

/**
 * Where Config finds its settings: the settings file (system property ixrilix.config, default
 * config/config.xml), the logback file (ixrilix.logback, default logback.xml beside the settings
 * file) and whether Config loads them when it is first used (ixrilix.config.init.load, default
 * true).
 */
public class ConfigSet {

	public static final String CONFIG_PATH_PROPERTY = "ixrilix.config";
	public static final String LOGBACK_PATH_PROPERTY = "ixrilix.logback";
	public static final String INIT_LOAD_PROPERTY = "ixrilix.config.init.load";

	public static String getPath() {
		return System.getProperty(CONFIG_PATH_PROPERTY, "config/config.xml");
	}

	public static String getLogbackConfigPath() {
		String path = System.getProperty(LOGBACK_PATH_PROPERTY);
		if (path != null) return path;
		return new File(getPath()).getAbsoluteFile().getParentFile().getAbsolutePath() + "/logback.xml";
	}

	public static boolean isInitLoad() {
		return !"false".equalsIgnoreCase(System.getProperty(INIT_LOAD_PROPERTY));
	}
}
