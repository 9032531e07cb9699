/*
 * Runs as a thread pulling record batches from the string store and appending each record,
 * separator added, to one engine sender. On an empty fetch it stops on FAILED, or when
 * isNextStatus holds for the status and IN_COMPLETED and the store is empty; otherwise it sleeps
 * 50 ms and retries. Any exception sets the shared status to FAILED, and isComplete becomes true
 * however the loop ends.
 */
package org.ixrilix.ara.storage.make;

import java.util.concurrent.atomic.AtomicReference;

import org.ixrilix.ara.bulk.store.StringDataStore;
import org.ixrilix.common.util.ExceptionUtil;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Hands the records of the store to the engine senders, each record (ended with the separator)
 * to the sender furthest below its benchmark share, until the input is complete and the store
 * empty (or the make failed).
 */
public class DataDistributor extends Thread {

	private static final Logger logger = LoggerFactory.getLogger(DataDistributor.class);

	private final AtomicReference<StorageMakeStatus> status;

	private final StringDataStore dataStore;

	private final EngineDataSender[] dataSenders;

	private final char separator;

	private volatile boolean isComplete = false;

	public DataDistributor(AtomicReference<StorageMakeStatus> status, StringDataStore dataStore, EngineDataSender[] dataSenders, char separator) {
		this.status = status;
		this.dataStore = dataStore;
		this.dataSenders = dataSenders;
		this.separator = separator;
	}

	@Override
	public void run() {
		try {
			while(true) {
				String[] dataArray = dataStore.get();
				if(dataArray == null) {
					StorageMakeStatus currStatus = status.get();
					if(currStatus == StorageMakeStatus.FAILED) break;
					if(StorageMakeStatus.isNextStatus(currStatus, StorageMakeStatus.IN_COMPLETED) && dataStore.size() == 0) break;
					Thread.sleep(50);
					continue;
				}
				for(String data : dataArray) {
					nextSender().add(data + separator);
				}
			}
		}
		catch(Exception e) {
			logger.error(ExceptionUtil.getStackTrace(e));
			status.set(StorageMakeStatus.FAILED);
		}
		isComplete = true;
	}

	private EngineDataSender nextSender() {
		synchronized(dataSenders) {
			EngineDataSender next = dataSenders[0];
			double nextRate = Double.MAX_VALUE;
			for(EngineDataSender dataSender : dataSenders) {
				// Picks the sender whose count after one more record, divided by its benchmark
				// percent, is lowest; counts 9 and 4 with percents 60 and 40 give 10/60 ≈ 0.167
				// and 5/40 = 0.125, so the second sender gets it, and ties go to the earlier
				// sender.
				double rate = (dataSender.getDistributeCount() + 1) / dataSender.getBenchmarkPercent();
				if(rate < nextRate) {
					next = dataSender;
					nextRate = rate;
				}
			}
			next.plusDistributeCount();
			return next;
		}
	}

	public boolean isComplete() {
		return isComplete;
	}
}
