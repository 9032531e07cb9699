package org.ixrilix.ara.datamining.textmining.dictionary.ontology.element;

import java.util.Map;

import org.ixrilix.ara.datamining.textmining.dictionary.ontology.element.analysis.OntologyAnalysisDataResult;

/**
 * What an analysis found from one start line: the text of the sentences in its range (the sentence
 * sum value) and, keyed by data code, the hits of each data that must be found. Hit indexes point
 * into the sentence sum value, which starts at the start line's sentence.
 */
public class DetailResult {
	private final String sentenceSumValue;
	private final Map<String, OntologyAnalysisDataResult> dataResultMap;

	DetailResult(String sentenceSumValue, Map<String, OntologyAnalysisDataResult> dataResultMap) {
		this.sentenceSumValue = sentenceSumValue;
		this.dataResultMap = dataResultMap;
	}

	public String getSentenceSumValue() {
		return sentenceSumValue;
	}

	public Map<String, OntologyAnalysisDataResult> getDataResultMap() {
		return dataResultMap;
	}
}
