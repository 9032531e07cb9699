/*
 * Adapts one ExtractData to the bulk job worker, so the job feeds it documents. The constructor
 * hands this worker to the ExtractData, which can reach the ExtractWork through getWork.
 * analysisDocument passes each document straight to extract.
 */
package org.ixrilix.ara.bulk.job.executer.extract;

import org.ixrilix.ara.bulk.job.executer.BulkJobWorker;
import org.ixrilix.ara.datamining.textmining.document.Document;

/**
 * A worker of an EXTRACT job: gives each document to its own ExtractData.
 */
public class ExtractWorker extends BulkJobWorker {

	private final ExtractWork work;

	private final ExtractData extractData;

	ExtractWorker(ExtractWork work, ExtractData extractData) {
		super(work, work.getBulkJobExecutor().getStorageLoad());
		this.work = work;
		this.extractData = extractData;
		extractData.setWorker(this);
	}

	public ExtractWork getWork() {
		return work;
	}

	@Override
	public void analysisDocument(Document document) {
		extractData.extract(document);
	}
}
