package org.ixrilix.ara.bulk.job;

/**
 * An end listener that waits for the end of one job, whose id it is given.
 */
public interface BulkJobIdEndListener extends BulkJobEndListener {

	void setJobId(String jobId);
}
