package org.ixrilix.ara.classification.model.output;

/**
 * The value a classification model predicts for one category (a probability, a score).
 */
public interface ClassificationPredictedValue {
	Number getValue();
}
