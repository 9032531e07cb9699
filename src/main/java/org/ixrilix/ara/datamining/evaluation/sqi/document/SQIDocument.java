package org.ixrilix.ara.datamining.evaluation.sqi.document;

import org.ixrilix.ara.datamining.textmining.document.Document;

/**
 * A document under SQI (call quality) evaluation.
 */
public class SQIDocument {
	private Document document;

	public Document getDocument() {
		return document;
	}

	public void setDocument(Document document) {
		this.document = document;
	}
}
