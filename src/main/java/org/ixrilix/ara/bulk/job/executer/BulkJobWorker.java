package org.ixrilix.ara.bulk.job.executer;

import org.ixrilix.ara.datamining.textmining.document.Document;
import org.ixrilix.ara.storage.StorageLoad;
import org.ixrilix.common.util.ExceptionUtil;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * A thread of a work: it takes the documents of the storage load one by one until there are no
 * more, then tells the work through endWorker.
 */
public abstract class BulkJobWorker extends Thread {

	private static final Logger logger = LoggerFactory.getLogger(BulkJobWorker.class);

	private final BulkJobWork work;

	private final StorageLoad storageLoad;

	private volatile boolean isStop = false;

	private boolean isError = false;

	public BulkJobWorker(BulkJobWork work, StorageLoad storageLoad) {
		this.work = work;
		this.storageLoad = storageLoad;
	}

	public abstract void analysisDocument(Document document);

	/**
	 * A document that throws marks the worker as errored and ends its reading.
	 */
	@Override
	public void run() {
		try {
			Document document;
			while(isStop == false && (document = storageLoad.getDocument()) != null) {
				analysisDocument(document);
			}
		}
		catch(Exception e) {
			logger.error(ExceptionUtil.getStackTrace(e));
			isError = true;
		}
		endWorker();
	}

	public void endWorker() {
		work.workComplete(this);
	}

	public void stopWork() {
		isStop = true;
	}

	public boolean isError() {
		return isError;
	}
}
