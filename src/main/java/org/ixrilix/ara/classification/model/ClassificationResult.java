package org.ixrilix.ara.classification.model;

import java.util.LinkedHashMap;

import org.ixrilix.ara.classification.model.output.ClassificationPredictedValue;

/**
 * What one classification model predicts for a document: category code -> predicted value.
 */
public class ClassificationResult extends LinkedHashMap<String, ClassificationPredictedValue> {
	private static final long serialVersionUID = 1L;
}
