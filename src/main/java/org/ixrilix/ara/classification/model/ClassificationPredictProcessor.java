package org.ixrilix.ara.classification.model;

import org.ixrilix.ara.datamining.textmining.document.Document;

/**
 * Takes each prediction a model makes for a document.
 */
public interface ClassificationPredictProcessor {
	void processPredict(Document document, ClassificationModel<?> context, PredictionDataMap dataMap);
}
