package org.ixrilix.ara.datamining.textmining.dictionary.ontology;

import java.util.ArrayList;
import java.util.List;

import org.ixrilix.ara.datamining.textmining.dictionary.ontology.element.OntologyAnalysisResult;

/**
 * The analyses of one ontology code that matched a document.
 */
public class OntologyResult {
	private final String ontologyCode;
	private final List<OntologyAnalysisResult> ontologyAnalysisResultList = new ArrayList<OntologyAnalysisResult>();

	OntologyResult(String ontologyCode) {
		this.ontologyCode = ontologyCode;
	}

	/**
	 * Keeps only analysis results that have a start line.
	 */
	void addOntologyAnalysisResult(OntologyAnalysisResult ontologyAnalysisResult) {
		if (ontologyAnalysisResult.getStartSentenceLineList().size() > 0) {
			ontologyAnalysisResultList.add(ontologyAnalysisResult);
		}
	}

	public String getOntologyCode() {
		return ontologyCode;
	}

	/**
	 * True when at least one analysis matched.
	 */
	public boolean isOntology() {
		return ontologyAnalysisResultList.size() > 0;
	}

	public List<OntologyAnalysisResult> getOntologyAnalysisResultList() {
		return ontologyAnalysisResultList;
	}
}
