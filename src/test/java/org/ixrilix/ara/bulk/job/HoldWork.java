package org.ixrilix.ara.bulk.job;

import java.util.concurrent.CountDownLatch;

import org.ixrilix.ara.bulk.job.executer.BulkJobExecutor;
import org.ixrilix.ara.bulk.job.executer.BulkJobWork;
import org.ixrilix.ara.bulk.job.executer.BulkJobWorker;

/** Test work (EXTRACT implements.class.name): holds the job until it is stopped. */
public class HoldWork implements BulkJobWork {

	private final BulkJobExecutor bulkJobExecutor;
	private final CountDownLatch stop = new CountDownLatch(1);

	public HoldWork(BulkJobExecutor bulkJobExecutor) {
		this.bulkJobExecutor = bulkJobExecutor;
	}

	@Override
	public void workStart() {
		try {
			stop.await();
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
		bulkJobExecutor.setEnd();
	}

	@Override
	public void workComplete(BulkJobWorker bulkJobWorker) {
	}

	@Override
	public void loadComplete(int loadThreadCount) {
	}

	@Override
	public void stopWork() {
		stop.countDown();
	}

	@Override
	public void setMaster() {
	}

	@Override
	public String getJobId() {
		return bulkJobExecutor.getJobId();
	}

	@Override
	public String getEngineCode() {
		return bulkJobExecutor.getEngineCode();
	}

	@Override
	public BulkJobExecutor getBulkJobExecutor() {
		return bulkJobExecutor;
	}
}
