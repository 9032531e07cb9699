package org.ixrilix.ara.bulk.job;

import org.ixrilix.ara.bulk.job.executer.extract.ExtractData;
import org.ixrilix.ara.datamining.textmining.document.Document;

/** Test extract (EXTRACT implements.class.name): holds the job on its first document until it is stopped. */
public class HoldWork extends ExtractData {

	@Override
	public void extract(Document document) {
		while (!worker.getWork().isStop()) {
			try {
				Thread.sleep(50);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
				return;
			}
		}
	}
}
