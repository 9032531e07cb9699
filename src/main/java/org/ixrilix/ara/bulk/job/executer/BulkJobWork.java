package org.ixrilix.ara.bulk.job.executer;

/**
 * The work of one job type on one engine. BulkJobExecutor starts it, its BulkJobWorker threads
 * report to it, and it ends the job through BulkJobExecutor.setEnd.
 */
public interface BulkJobWork {

	/**
	 * Starts the workers, once the executor has started loading the storages.
	 */
	void workStart();

	/**
	 * A worker has read all the documents given to it.
	 */
	void workComplete(BulkJobWorker bulkJobWorker);

	/**
	 * The storages are loaded, so the load threads are free for loadThreadCount more workers.
	 */
	void loadComplete(int loadThreadCount);

	void stopWork();

	/**
	 * Called on the engine that runs the job as master, before workStart.
	 */
	void setMaster();

	String getJobId();

	String getEngineCode();

	BulkJobExecutor getBulkJobExecutor();
}
