package org.ixrilix.meta;

import org.ixrilix.Ixrilix;
import org.ixrilix.common.config.Config;
import org.ixrilix.sync.SynchronizerManager;

/**
 * Meta (dictionaries) for programs that run without an engine: metaUpload loads it once,
 * metaUpdate brings it up to date (each MetaDataSynchronizer reloads what changed in its tables),
 * isUpdateState says whether an update is due: before the first load, and then once every
 * meta.sync.cycle.millisecond (default 60000).
 */
public class MetaDataSync {
	private static boolean isUpload = false;
	private static long lastUpdateTime = 0;

	public static synchronized void metaUpload() {
		if (isUpload) {
			metaUpdate();
			return;
		}
		Ixrilix.initMeta();
		isUpload = true;
		lastUpdateTime = System.currentTimeMillis();
	}

	public static synchronized void metaUpdate() {
		if (!isUpload) {
			metaUpload();
			return;
		}
		SynchronizerManager.getInstance().work();
		lastUpdateTime = System.currentTimeMillis();
	}

	public static synchronized Boolean isUpdateState() {
		if (!isUpload) return true;
		return System.currentTimeMillis() - lastUpdateTime >= Config.getLong("meta.sync.cycle.millisecond", 60000L);
	}
}
