package org.ixrilix.ara.bulk.job.receive;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * A pushed text of a job, kept whole: the daily works' engines push their results to the job's
 * master with it ("org.ixrilix.ara.bulk.job.receive.JobTextReceiver,jobId,text").
 */
public class JobTextReceiver extends JobMessageReceiver {

	private final StringBuilder receiveBuilder = new StringBuilder();

	@Override
	public void receiveData(String data) {
		receiveBuilder.append(data);
	}

	public String getText() {
		return receiveBuilder.toString();
	}

	/**
	 * Waits for count texts pushed for the job, in the order they were received.
	 * @return null when isStop turns true first
	 */
	public static List<String> take(String jobId, int count, BooleanSupplier isStop) throws InterruptedException {
		List<String> textList = new ArrayList<String>();
		LinkedList<JobTextReceiver> receiverList = new LinkedList<JobTextReceiver>();
		while(textList.size() < count) {
			if(isStop.getAsBoolean()) return null;
			JobReceiveData jobReceiveData = JobReceiveDataManager.getInstance().getDataReceive(jobId);
			if(jobReceiveData != null) {
				JobTextReceiver receiver;
				while((receiver = (JobTextReceiver)jobReceiveData.getReceiver()) != null) receiverList.add(receiver);
			}
			while(receiverList.size() > 0 && receiverList.getFirst().isEnd()) textList.add(receiverList.removeFirst().getText());
			if(textList.size() < count) Thread.sleep(100);
		}
		return textList;
	}
}
