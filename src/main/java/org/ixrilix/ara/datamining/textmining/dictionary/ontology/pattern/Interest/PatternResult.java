/*
 * Outcome of matching one document against a pattern: the analysis's input data items, the chosen
 * combinations sorted by start, and the display names mapped to input positions.
 */
package org.ixrilix.ara.datamining.textmining.dictionary.ontology.pattern.Interest;

import org.ixrilix.ara.datamining.textmining.dictionary.ontology.element.OntologyAnalysisData;

public class PatternResult {
	IndexName[] indexNames;
	OntologyAnalysisData[] inDataArray;
	PatternDataCombination[] PatternDataCombinations;

	public OntologyAnalysisData[] getInDataArray() {
		return inDataArray;
	}

	public PatternDataCombination[] getPatternDataCombinations() {
		return PatternDataCombinations;
	}

	public IndexName[] getIndexNames() {
		return indexNames;
	}

}
