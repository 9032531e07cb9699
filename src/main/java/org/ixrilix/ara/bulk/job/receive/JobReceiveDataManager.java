package org.ixrilix.ara.bulk.job.receive;

import java.util.HashMap;
import java.util.Map;

import org.ixrilix.open.api.server.receive.MessageReceiver;

/**
 * The pushed data receivers of this engine by job id.
 */
public class JobReceiveDataManager {

	private static final JobReceiveDataManager instance = new JobReceiveDataManager();

	public static JobReceiveDataManager getInstance() {
		return instance;
	}

	private final Map<String, JobReceiveData> dataMap = new HashMap<String, JobReceiveData>();

	private JobReceiveDataManager() {
	}

	synchronized void add(String jobId, MessageReceiver messageReceiver) {
		JobReceiveData jobReceiveData = dataMap.get(jobId);
		if(jobReceiveData == null) {
			jobReceiveData = new JobReceiveData();
			dataMap.put(jobId, jobReceiveData);
		}
		jobReceiveData.add(messageReceiver);
	}

	/**
	 * @return null when nothing has been pushed for the job
	 */
	public synchronized JobReceiveData getDataReceive(String jobId) {
		return dataMap.get(jobId);
	}

	/**
	 * Drops what was pushed for the job (at its end).
	 */
	public synchronized void remove(String jobId) {
		dataMap.remove(jobId);
	}
}
