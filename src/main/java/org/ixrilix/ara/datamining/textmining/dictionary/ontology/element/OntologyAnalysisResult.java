package org.ixrilix.ara.datamining.textmining.dictionary.ontology.element;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The start lines (0-based sentence lines) from which an analysis matched a document, with the
 * detail of each when it was asked for.
 */
public class OntologyAnalysisResult {
	private final OntologyAnalysis ontologyAnalysis;
	private final int sentenceRange;
	private final List<Integer> startSentenceLineList = new ArrayList<Integer>();
	private Map<Integer, DetailResult> detailResultMap = null;

	OntologyAnalysisResult(OntologyAnalysis ontologyAnalysis, int sentenceRange) {
		this.ontologyAnalysis = ontologyAnalysis;
		this.sentenceRange = sentenceRange;
	}

	void addStartSentenceLine(int line, DetailResult detailResult) {
		startSentenceLineList.add(line);
		if (detailResult != null) {
			if (detailResultMap == null) {
				detailResultMap = new HashMap<Integer, DetailResult>();
			}
			detailResultMap.put(line, detailResult);
		}
	}

	public OntologyAnalysis getOntologyAnalysis() {
		return ontologyAnalysis;
	}

	public String getOntologyAnalysisCode() {
		return ontologyAnalysis.getOntologyAnalysisCode();
	}

	/**
	 * The analysis's sentence range when it was compared; below 1 the whole document was one range
	 * and the only start line is 0.
	 */
	public int getSentenceRange() {
		return sentenceRange;
	}

	public List<Integer> getStartSentenceLineList() {
		return startSentenceLineList;
	}

	/**
	 * null for a line that is no start line or when no detail was asked for.
	 */
	public DetailResult getDetailResult(int line) {
		if (detailResultMap == null) {
			return null;
		}
		return detailResultMap.get(line);
	}
}
