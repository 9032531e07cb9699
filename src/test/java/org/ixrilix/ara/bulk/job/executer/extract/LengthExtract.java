package org.ixrilix.ara.bulk.job.executer.extract;

import org.ixrilix.ara.datamining.textmining.document.Document;

/** Test extract: one line a document, "storageId,id,contents length,words" in length.csv. */
public class LengthExtract extends ExtractData {

	@Override
	public void extract(Document document) {
		String contents = document.getContents();
		put("length.csv", document.getStorageId() + "," + document.getId() + "," + contents.length() + "," + contents.trim().split("\\s+").length + "\n");
	}
}
