package org.ixrilix.ara.bulk.job.executer.extract;

import org.ixrilix.ara.datamining.textmining.document.Document;

/**
 * What an EXTRACT job does with each document: the class named in the job's
 * implements.class.name extends this. Each worker has its own instance; put adds text to a result
 * file of the job, which the master gathers from every engine into bulk.job.path/jobId/fileName.
 */
public abstract class ExtractData {

	protected ExtractWorker worker;

	/**
	 * Called once, before the first document; the worker gives the job's config (getWork().getConfig).
	 */
	protected void setWorker(ExtractWorker worker) {
		this.worker = worker;
	}

	public abstract void extract(Document document);

	/**
	 * Appends the text to the job's result file of that name.
	 */
	protected void put(String fileName, String data) {
		worker.getWork().write(fileName, data);
	}
}
