package org.ixrilix.ara.bulk.job.executer.statistics;

import java.util.Map;

/**
 * Takes the summed data of a STATISTICS job on the master (data.handler.class.name).
 */
public interface StatisticsDataHandler {

	/**
	 * The job's config, before putData.
	 */
	void setConfigMap(Map<String, String> configMap);

	void putData(Object data);
}
