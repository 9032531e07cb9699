package org.ixrilix.ara.bulk.job.executer.extract;

import org.ixrilix.ara.datamining.textmining.document.Document;

/** Test extract: fails on every document, as an extract whose work breaks. */
public class FailExtract extends ExtractData {

	@Override
	public void extract(Document document) {
		throw new IllegalStateException("extract fail: " + document.getId());
	}
}
