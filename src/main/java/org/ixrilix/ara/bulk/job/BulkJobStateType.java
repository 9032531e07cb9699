package org.ixrilix.ara.bulk.job;

/**
 * State of a bulk job, stored by name in TP_STATE of TB_ARA_BULK_JOB and TB_ARA_BULK_JOB_END.
 */
public enum BulkJobStateType {
	/** in the queue, waiting for the jobs ahead of it */
	WAIT,
	/** running */
	START,
	COMPLETE,
	/** stopped by an order */
	STOP,
	ERROR,
	/** an engine of the job could not be reached */
	CONNECT_FAIL,
	/** ran longer than job.time.out.second */
	TIME_OUT,
	/** was running when the master engine went away */
	ABNORMAL_END
}
