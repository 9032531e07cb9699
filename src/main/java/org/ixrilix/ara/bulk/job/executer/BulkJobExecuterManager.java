package org.ixrilix.ara.bulk.job.executer;

import java.util.HashMap;
import java.util.Map;

import org.ixrilix.ara.bulk.job.BulkJobCommunication.EndType;
import org.ixrilix.common.util.ExceptionUtil;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The job executors of this engine by job id. Makes each executor with the work of its job type,
 * and remembers how the ended ones ended so that the master can ask (BULK0201).
 */
public class BulkJobExecuterManager {

	private static final Logger logger = LoggerFactory.getLogger(BulkJobExecuterManager.class);

	private static final BulkJobExecuterManager instance = new BulkJobExecuterManager();

	public static BulkJobExecuterManager getInstance() {
		return instance;
	}

	private final Object lock = new Object();

	private final Map<String, BulkJobExecutor> executorMap = new HashMap<String, BulkJobExecutor>();

	/**
	 * END or ERROR of the executors that have ended, until the job is removed or added again.
	 */
	private final Map<String, EndType> endTypeMap = new HashMap<String, EndType>();

	private BulkJobExecuterManager() {
	}

	/**
	 * Makes the executor of the job with the work of its type; the caller starts it. An executor
	 * of the same job id still held is stopped and replaced.
	 * @return null when the type is unknown, has no work, or the work cannot be made
	 */
	public BulkJobExecutor addJobExecuter(String jobId, String jobType, String[] storageIdArray) {
		BulkJobExecutor bulkJobExecutor;
		try {
			bulkJobExecutor = new BulkJobExecutor(jobId, BulkJobType.valueOf(jobType), storageIdArray);
			BulkJobWork work = makeWork(bulkJobExecutor);
			if(work == null) {
				logger.error("job type has no work: " + jobType + ", job id: " + jobId);
				return null;
			}
			bulkJobExecutor.setWork(work);
		}
		catch(Exception e) {
			logger.error("job executor make fail job id: " + jobId + ", type: " + jobType + "\n" + ExceptionUtil.getStackTrace(e));
			return null;
		}
		BulkJobExecutor oldExecutor;
		synchronized(lock) {
			oldExecutor = executorMap.put(jobId, bulkJobExecutor);
			endTypeMap.remove(jobId);
		}
		if(oldExecutor != null) {
			logger.warn("job executor replaced, job id: " + jobId);
			oldExecutor.stopJob();
		}
		return bulkJobExecutor;
	}

	/**
	 * The work of each job type, created by name with a constructor taking the executor. The
	 * EXTRACT and STATISTICS works load the classes named in the job's implements.class.name,
	 * data.class.name and data.handler.class.name.
	 */
	private BulkJobWork makeWork(BulkJobExecutor bulkJobExecutor) throws ReflectiveOperationException {
		String className;
		switch(bulkJobExecutor.getBulkJobType()) {
			case CLASSIFY_DAILY:
				className = "org.ixrilix.ara.bulk.job.executer.classify.daily.ClassifyDailyWork";
				break;
			case COLLECT_DAILY_STATE:
				className = "org.ixrilix.ara.bulk.job.executer.collect.daily.CollectDailyStateWork";
				break;
			case SNA:
				className = "org.ixrilix.ara.bulk.job.executer.sna.SnaWork";
				break;
			case TOPIC:
				className = "org.ixrilix.ara.bulk.job.executer.topic.TopicWork";
				break;
			case INTEREST_KEYWORD_DAILY:
				className = "org.ixrilix.ara.bulk.job.executer.keyword.interest.daily.InterestKeywordDailyWork";
				break;
			case EXTRACT:
				className = "org.ixrilix.ara.bulk.job.executer.extract.ExtractWork";
				break;
			case STATISTICS:
				className = "org.ixrilix.ara.bulk.job.executer.statistics.StatisticsWork";
				break;
			default:
				return null;
		}
		Class<?> workClass = Class.forName(className.trim());
		return (BulkJobWork)workClass.getConstructor(BulkJobExecutor.class).newInstance(bulkJobExecutor);
	}

	public BulkJobExecutor getJobExecuter(String jobId) {
		synchronized(lock) {
			return executorMap.get(jobId);
		}
	}

	/**
	 * LIVE while running, ERROR once the work has failed, END when ended; null for a job this
	 * engine does not know.
	 */
	public EndType getEndType(String jobId) {
		synchronized(lock) {
			BulkJobExecutor bulkJobExecutor = executorMap.get(jobId);
			if(bulkJobExecutor == null) return endTypeMap.get(jobId);
			if(bulkJobExecutor.isError()) return EndType.ERROR;
			if(bulkJobExecutor.isEnd()) return EndType.END;
			return EndType.LIVE;
		}
	}

	/**
	 * Stops the job's executor, if any, and forgets the job.
	 */
	public void removeJob(String jobId) {
		BulkJobExecutor bulkJobExecutor;
		synchronized(lock) {
			bulkJobExecutor = executorMap.remove(jobId);
			endTypeMap.remove(jobId);
		}
		if(bulkJobExecutor != null && bulkJobExecutor.isEnd() == false) {
			bulkJobExecutor.stopJob();
		}
	}

	/**
	 * From BulkJobExecutor.setEnd: the executor leaves the map and its end is remembered.
	 */
	void end(BulkJobExecutor bulkJobExecutor) {
		String jobId = bulkJobExecutor.getJobId();
		synchronized(lock) {
			if(executorMap.get(jobId) != bulkJobExecutor) return;
			executorMap.remove(jobId);
			endTypeMap.put(jobId, bulkJobExecutor.isError() ? EndType.ERROR : EndType.END);
		}
	}
}
