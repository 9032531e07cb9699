package org.ixrilix.common.config;

import java.util.Map;

/**
 * Told of the settings that changed (key, value) after Config.putEngineConfig, updateConfig or
 * memoryUpdate.
 */
public interface ConfigObserver {

	void updateConfig(Map<String, String> configMap);
}
