package org.ixrilix.ara.bulk.job.receive;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Messages this engine has been sent for a job, by job id, kept until the job ends.
 */
public class JobReceiveMessageManager {

	private static final JobReceiveMessageManager instance = new JobReceiveMessageManager();

	public static JobReceiveMessageManager getInstance() {
		return instance;
	}

	private final Map<String, List<String>> messageMap = new HashMap<String, List<String>>();

	private JobReceiveMessageManager() {
	}

	/**
	 * Drops the job's messages (at its end).
	 */
	public synchronized void remove(String jobId) {
		messageMap.remove(jobId);
	}
}
