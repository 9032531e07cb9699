package org.ixrilix.meta.sqlite;

import org.ixrilix.common.config.Config;

/**
 * The local meta copy that MetaDataSync fills. Here the dictionaries read the application database
 * directly, so the local side only needs the settings (and with them the database) in place.
 */
public class MetaSqliteSync {

	public static void init() {
		// The first read of a setting loads the settings file and the common config rows.
		Config.getConfig(Config.DB_URL);
	}
}
