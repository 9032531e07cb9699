package org.ixrilix.ara.datamining.evaluation.sqi.document;

import org.ixrilix.ara.datamining.evaluation.sqi.SQIAbnormalResult;
import org.ixrilix.ara.datamining.evaluation.sqi.SQIQualityEvaluation;
import org.ixrilix.ara.datamining.evaluation.sqi.SQIResult;
import org.ixrilix.ara.datamining.textmining.document.Document;

/**
 * A document under SQI (call quality) evaluation, with its code scores and abnormal scores.
 */
public class SQIDocument {
	private Document document;
	private final SQIResult sqiResult = new SQIResult();
	private final SQIAbnormalResult sqiAbnormalResult = new SQIAbnormalResult();
	private boolean evaluated = false;

	public Document getDocument() {
		return document;
	}

	public void setDocument(Document document) {
		this.document = document;
	}

	public SQIResult getSqiResult() {
		return sqiResult;
	}

	public SQIAbnormalResult getSqiAbnormalResult() {
		return sqiAbnormalResult;
	}

	/**
	 * Evaluates the document once: every SQI code of its work categories, then the abnormal items
	 * (SQIQualityEvaluation.evaluation).
	 */
	public void evaluation(Document document) {
		this.document = document;
		if (!evaluated) {
			evaluated = true;
			SQIQualityEvaluation.evaluation(this);
		}
	}

	public boolean isEvaluated() {
		return evaluated;
	}
}
