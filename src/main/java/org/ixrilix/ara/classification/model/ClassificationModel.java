package org.ixrilix.ara.classification.model;

import org.ixrilix.ara.datamining.textmining.document.Document;

/**
 * A classification model for the categories under one root category. T is the kind of value the
 * model predicts. load() readies the model (doLoad); predict classifies a document.
 */
public abstract class ClassificationModel<T> {
	private final String id;
	private final String rootCategoryCode;

	public ClassificationModel(String id, String rootCategoryCode) {
		this.id = id;
		this.rootCategoryCode = rootCategoryCode;
	}

	public String getId() {
		return id;
	}

	public void load() {
		doLoad();
	}

	protected abstract void doLoad();

	public abstract ClassificationResult predict(Document document);
}
