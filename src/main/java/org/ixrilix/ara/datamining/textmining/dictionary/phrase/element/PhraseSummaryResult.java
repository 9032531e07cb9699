/*
 * Immutable holder of one summary string, built by ExtractPhrase.getPhraseSummary, which may pass
 * an empty string.
 */
package org.ixrilix.ara.datamining.textmining.dictionary.phrase.element;

/**
 * 구문 요약.
 */
public class PhraseSummaryResult {
	private String summary;

	public PhraseSummaryResult(String summary) {
		this.summary = summary;
	}

	public String getSummary() {
		return summary;
	}
}
