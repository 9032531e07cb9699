/*
 * Pairs a data code with the hit list that OntologyAnalysis gathered for it when detail is asked
 * for.
 */
package org.ixrilix.ara.datamining.textmining.dictionary.ontology.element.analysis;

import java.util.List;

import org.ixrilix.ara.datamining.textmining.dictionary.ontology.element.analysis.component.AnalysisData;

/**
 * The hits of one analysis data in one sentence range.
 */
public class OntologyAnalysisDataResult {
	private final String ontologyDataCode;
	/**
	 * Holds the same list that matching searched, not a copy, so position marks set during
	 * matching stay visible; its indexes point into the range's sentence sum value.
	 */
	private final List<AnalysisData> dataList;

	public OntologyAnalysisDataResult(String ontologyDataCode, List<AnalysisData> dataList) {
		this.ontologyDataCode = ontologyDataCode;
		this.dataList = dataList;
	}

	public String getOntologyDataCode() {
		return ontologyDataCode;
	}

	public List<AnalysisData> getDataList() {
		return dataList;
	}
}
