package org.ixrilix.ara.classification.model;

import java.util.LinkedHashMap;
import java.util.Map;

import org.ixrilix.ara.classification.model.output.ClassificationPredictedValue;

/**
 * What all classification models predicted for a document, by category code. When two models
 * predict the same category the larger value is kept.
 */
public class DocumentClassificationResult {
	private final Map<String, ClassificationPredictedValue> allClassificationResult = new LinkedHashMap<String, ClassificationPredictedValue>();

	void add(ClassificationResult classificationResult) {
		for (Map.Entry<String, ClassificationPredictedValue> entry : classificationResult.entrySet()) {
			ClassificationPredictedValue value = allClassificationResult.get(entry.getKey());
			if (value == null || value.getValue().doubleValue() < entry.getValue().getValue().doubleValue()) {
				allClassificationResult.put(entry.getKey(), entry.getValue());
			}
		}
	}

	public Map<String, ClassificationPredictedValue> getAllClassificationResult() {
		return allClassificationResult;
	}
}
