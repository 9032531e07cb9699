package org.ixrilix.ara.bulk.job.executer;

/**
 * A work whose master gathers the results of the other engines of the job. The engines report to
 * the master through the BULK0304 (engine end) and BULK0305 (data sent) orders.
 */
public interface BulkJobCommunicationWork extends BulkJobWork {

	/**
	 * The engine has sent all its results.
	 */
	void endEngine(String engineCode);

	/**
	 * receiveCount more pushed results are to be waited for.
	 */
	void plusReceiveCount(int receiveCount);
}
