/*
 * Merges per-model results into one map keyed by category code, and on request repeats the
 * prediction for each sentence using the same merge. setSentenceSource must be called before the
 * first getSentenceClassificationResult for any sentence to be computed. The sentence map is built
 * once, under the object's lock, and then returned unchanged.
 */
package org.ixrilix.ara.classification.model;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import org.ixrilix.ara.classification.model.output.ClassificationPredictedValue;
import org.ixrilix.ara.datamining.textmining.document.Document;
import org.ixrilix.ara.datamining.textmining.document.sentence.Sentence;

/**
 * What all classification models predicted for a document, by category code. When two models
 * predict the same category the larger value is kept.
 */
public class DocumentClassificationResult {
	private final Map<String, ClassificationPredictedValue> allClassificationResult = new LinkedHashMap<String, ClassificationPredictedValue>();

	void add(ClassificationResult classificationResult) {
		for (Map.Entry<String, ClassificationPredictedValue> entry : classificationResult.entrySet()) {
			ClassificationPredictedValue value = allClassificationResult.get(entry.getKey());
			// Strict less-than keeps the stored value on a tie: with 0.7 stored, a new 0.7 is
			// ignored and a new 0.9 replaces it.
			if (value == null || value.getValue().doubleValue() < entry.getValue().getValue().doubleValue()) {
				allClassificationResult.put(entry.getKey(), entry.getValue());
			}
		}
	}

	/**
	 * The live map is returned, so a caller's changes alter this result.
	 */
	public Map<String, ClassificationPredictedValue> getAllClassificationResult() {
		return allClassificationResult;
	}

	private Collection<ClassificationModel<?>> classificationModels;
	private Document document;
	private Map<Integer, Map<String, ClassificationPredictedValue>> sentenceClassificationResult;

	void setSentenceSource(Collection<ClassificationModel<?>> classificationModels, Document document) {
		this.classificationModels = classificationModels;
		this.document = document;
	}

	/**
	 * What the models predict for each analysed sentence alone, by sentence line (0-based) and
	 * category code; made at the first call.
	 */
	public synchronized Map<Integer, Map<String, ClassificationPredictedValue>> getSentenceClassificationResult() {
		if (sentenceClassificationResult == null) {
			sentenceClassificationResult = new LinkedHashMap<Integer, Map<String, ClassificationPredictedValue>>();
			// Without a document the empty map is cached, and every later call returns it even if
			// setSentenceSource is called afterwards.
			if (document == null) return sentenceClassificationResult;
			for (Sentence sentence : document.getSentenceList()) {
				if (sentence.isNotAnalysis()) continue;
				DocumentClassificationResult sentenceResult = new DocumentClassificationResult();
				// Each model sees a sub-document spanning only this sentence's start and end
				// index.
				Document sentenceDocument = Document.newDocument(document, sentence.getStartIndex(), sentence.getEndIndex());
				for (ClassificationModel<?> classificationModel : classificationModels) {
					sentenceResult.add(classificationModel.predict(sentenceDocument));
				}
				// Sentences no model predicts anything for get no entry, so the line keys can skip
				// numbers.
				if (!sentenceResult.allClassificationResult.isEmpty()) {
					sentenceClassificationResult.put(sentence.getLine(), sentenceResult.allClassificationResult);
				}
			}
		}
		return sentenceClassificationResult;
	}
}
