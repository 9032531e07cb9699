package org.ixrilix.ara.service;

import org.ixrilix.ara.datamining.textmining.document.Document;

/**
 * A document waiting for analysis: a collected master (MST) or sub (SUB, e.g. a reply) document,
 * and whether it is to be analysed.
 */
public class AnalysisData {
	public enum Type {
		MST, SUB
	}

	private final Type type;
	private final Document document;
	private boolean isAnalysis = true;

	public AnalysisData(Type type, Document document) {
		this.type = type;
		this.document = document;
	}

	public Type getType() {
		return type;
	}

	public Document getDocument() {
		return document;
	}

	public boolean isAnalysis() {
		return isAnalysis;
	}

	public void setAnalysis(boolean isAnalysis) {
		this.isAnalysis = isAnalysis;
	}
}
