package org.ixrilix.ara.bulk.job;

import java.util.HashSet;
import java.util.Set;

import org.ixrilix.common.listener.CompleteListener;

/**
 * Waits for the end of a set of jobs: each job id is added with addJobId; when every one of them
 * has ended, the observable leaves BulkJobManager's end listeners and tells the complete listener
 * once. Kept in memory only (not restored at a restart).
 */
public class BulkJobEndObservable implements BulkJobEndRecoveryListener {

	private static final long serialVersionUID = 1L;

	private final transient CompleteListener completeListener;

	private final Set<String> jobIdSet = new HashSet<String>();

	private boolean isComplete = false;

	public BulkJobEndObservable(CompleteListener completeListener) {
		this.completeListener = completeListener;
	}

	/**
	 * Registers the observable with BulkJobManager on the first id.
	 */
	public void addJobId(String jobId) {
		boolean isFirst;
		synchronized(jobIdSet) {
			isFirst = jobIdSet.isEmpty();
			jobIdSet.add(jobId);
		}
		if(isFirst) BulkJobManager.getInstance().addEndObserver(this);
	}

	@Override
	public void endJob(BulkJobEnd bulkJobEnd) {
		synchronized(jobIdSet) {
			if(!jobIdSet.remove(bulkJobEnd.getJobId()) || !jobIdSet.isEmpty() || isComplete) return;
			isComplete = true;
		}
		BulkJobManager.getInstance().removeEndObserver(this);
		completeListener.complete();
	}

	@Override
	public boolean isRecoveryAdd() {
		return false;
	}
}
