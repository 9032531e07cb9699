package org.ixrilix.ara.bulk.job.executer;

/**
 * A communication work that cleans up what it leaves behind when it ends.
 */
public interface BulkJobCommunicationEndWork extends BulkJobCommunicationWork {

	void setEnd();
}
