/*
 * Runs each model in turn on the whole document and merges the results, then attaches the models
 * and document so that per-sentence results can be computed later.
 */
package org.ixrilix.ara.classification.model;

import java.util.Collection;

import org.ixrilix.ara.datamining.textmining.document.Document;

/**
 * Classifies a document with several models at once.
 */
public class ClassificationModels {

	public static DocumentClassificationResult predict(Collection<ClassificationModel<?>> classificationModels, Document document) {
		DocumentClassificationResult documentClassificationResult = new DocumentClassificationResult();
		for (ClassificationModel<?> classificationModel : classificationModels) {
			// On equal values the model that came first keeps its entry.
			documentClassificationResult.add(classificationModel.predict(document));
		}
		documentClassificationResult.setSentenceSource(classificationModels, document);
		return documentClassificationResult;
	}
}
