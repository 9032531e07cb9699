package org.ixrilix.ara.bulk.job.receive;

import org.ixrilix.open.api.server.receive.MessageReceiver;

/**
 * A receiver of data pushed for a job ("receiverClass,jobId,data"). Given its job id by the
 * receiving server, it puts itself in the job's JobReceiveData, where the job's master takes it
 * and waits for isEnd.
 */
public abstract class JobMessageReceiver extends MessageReceiver {

	private volatile boolean isEnd = false;

	@Override
	public void setId(String id) {
		super.setId(id);
		JobReceiveDataManager.getInstance().add(id, this);
	}

	/**
	 * All the data has been received.
	 */
	@Override
	public void end() {
		isEnd = true;
	}

	public boolean isEnd() {
		return isEnd;
	}
}
