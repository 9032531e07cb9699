package org.ixrilix.ara.bulk.job.receive;

import java.util.LinkedList;

import org.ixrilix.open.api.server.receive.MessageReceiver;

/**
 * The receivers of one job, in the order they arrived, until the job's master takes them.
 */
public class JobReceiveData {

	private final LinkedList<MessageReceiver> receiverList = new LinkedList<MessageReceiver>();

	synchronized void add(MessageReceiver messageReceiver) {
		receiverList.add(messageReceiver);
	}

	/**
	 * Takes the oldest receiver not yet taken.
	 * @return null when there is none
	 */
	public synchronized MessageReceiver getReceiver() {
		return receiverList.poll();
	}
}
