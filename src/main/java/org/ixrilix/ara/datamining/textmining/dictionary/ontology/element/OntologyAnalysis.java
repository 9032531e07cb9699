package org.ixrilix.ara.datamining.textmining.dictionary.ontology.element;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.ixrilix.ara.datamining.textmining.dictionary.ontology.element.OntologyDocumentIndex.SentenceSum;
import org.ixrilix.ara.datamining.textmining.dictionary.ontology.element.analysis.OntologyAnalysisDataResult;
import org.ixrilix.ara.datamining.textmining.dictionary.ontology.element.analysis.component.AnalysisData;
import org.ixrilix.ara.datamining.textmining.document.Document;

/**
 * One analysis (pattern) of an ontology: data that must be found and data that must not be found
 * within a range of sentences. The object stays the same across dictionary reloads, which only
 * replace its state, so holders such as taxonomies keep a live analysis.
 */
public class OntologyAnalysis {
	private static final OntologyAnalysisData[] EMPTY_DATA_ARRAY = new OntologyAnalysisData[0];

	private static class State {
		String ontologyCode;
		String expressionValue;
		int sentenceRange;
		OntologyAnalysisData[] dataArray = EMPTY_DATA_ARRAY;
		OntologyAnalysisData[] inArray = EMPTY_DATA_ARRAY;
		OntologyAnalysisData[] notArray = EMPTY_DATA_ARRAY;
		long dataLastTime;
	}

	private final String ontologyAnalysisCode;
	private volatile State state = new State();

	public OntologyAnalysis(String ontologyAnalysisCode) {
		this.ontologyAnalysisCode = ontologyAnalysisCode;
	}

	/**
	 * Replaces the whole state. dataArray is in data code order; dataLastTime is the newest change
	 * time of the data and position rows.
	 */
	public void setAnalysis(String ontologyCode, String expressionValue, int sentenceRange, OntologyAnalysisData[] dataArray,
			long dataLastTime) {
		State state = new State();
		state.ontologyCode = ontologyCode;
		state.expressionValue = expressionValue;
		state.sentenceRange = sentenceRange;
		state.dataArray = dataArray;
		List<OntologyAnalysisData> inList = new ArrayList<OntologyAnalysisData>();
		List<OntologyAnalysisData> notList = new ArrayList<OntologyAnalysisData>();
		for (OntologyAnalysisData data : dataArray) {
			if (data.isEqual()) {
				inList.add(data);
			} else {
				notList.add(data);
			}
		}
		state.inArray = inList.toArray(new OntologyAnalysisData[inList.size()]);
		state.notArray = notList.toArray(new OntologyAnalysisData[notList.size()]);
		state.dataLastTime = dataLastTime;
		this.state = state;
	}

	public String getOntologyAnalysisCode() {
		return ontologyAnalysisCode;
	}

	public String getOntologyCode() {
		return state.ontologyCode;
	}

	public String getExpressionValue() {
		return state.expressionValue;
	}

	public int getSentenceRange() {
		return state.sentenceRange;
	}

	public OntologyAnalysisData[] getDataArray() {
		return state.dataArray;
	}

	/**
	 * The data that must be found, in data code order.
	 */
	public OntologyAnalysisData[] getInArray() {
		return state.inArray;
	}

	public long getDataLastTime() {
		return state.dataLastTime;
	}

	/**
	 * Tries the analysis from every sentence line of a mined document. A line is a start line when,
	 * within the sentences from it to the range's end, every data that must be found is found, at
	 * least one of those hits lies in the start line itself, and no data that must not be found is
	 * found. With a range below 1 the whole document is tried once, from line 0. documentIndex may
	 * be null, then one is built for this call.
	 */
	public OntologyAnalysisResult compare(Document document, OntologyDocumentIndex documentIndex, boolean isDetail) {
		State state = this.state;
		if (documentIndex == null) {
			documentIndex = new OntologyDocumentIndex(document);
		}
		OntologyAnalysisResult result = new OntologyAnalysisResult(this, state.sentenceRange);
		int sentenceSize = documentIndex.getSentenceSize();
		if (state.inArray.length == 0) {
			return result;
		}
		for (int line = 0; line < sentenceSize; line++) {
			int endLine = state.sentenceRange < 1 ? sentenceSize : Math.min(line + state.sentenceRange, sentenceSize);
			addMatch(state, documentIndex, documentIndex.getSentenceSum(line, endLine), result, isDetail);
			if (state.sentenceRange < 1) {
				break;
			}
		}
		return result;
	}

	/**
	 * Adds the range's start line to the result when the analysis matches there.
	 */
	private void addMatch(State state, OntologyDocumentIndex documentIndex, SentenceSum sentenceSum, OntologyAnalysisResult result,
			boolean isDetail) {
		Map<String, List<AnalysisData>> hitMap = new HashMap<String, List<AnalysisData>>();
		for (OntologyAnalysisData data : state.inArray) {
			List<AnalysisData> hitList = data.search(documentIndex, sentenceSum);
			if (hitList.isEmpty()) {
				return;
			}
			hitMap.put(data.getOntologyDataCode(), hitList);
		}
		for (OntologyAnalysisData data : state.notArray) {
			hitMap.put(data.getOntologyDataCode(), data.search(documentIndex, sentenceSum));
		}
		boolean isStart = state.sentenceRange < 1;
		for (OntologyAnalysisData data : state.inArray) {
			List<AnalysisData> hitList = hitMap.get(data.getOntologyDataCode());
			if (!data.isFound(hitList, hitMap)) {
				return;
			}
			if (!isStart) {
				for (AnalysisData hit : hitList) {
					if (hit.getStartIndex() < sentenceSum.firstLength) {
						isStart = true;
						break;
					}
				}
			}
		}
		if (!isStart) {
			return;
		}
		for (OntologyAnalysisData data : state.notArray) {
			if (data.isFound(hitMap.get(data.getOntologyDataCode()), hitMap)) {
				return;
			}
		}
		DetailResult detailResult = null;
		if (isDetail) {
			Map<String, OntologyAnalysisDataResult> dataResultMap = new HashMap<String, OntologyAnalysisDataResult>();
			for (OntologyAnalysisData data : state.inArray) {
				dataResultMap.put(data.getOntologyDataCode(),
						new OntologyAnalysisDataResult(data.getOntologyDataCode(), hitMap.get(data.getOntologyDataCode())));
			}
			detailResult = new DetailResult(sentenceSum.value, dataResultMap);
		}
		result.addStartSentenceLine(sentenceSum.startLine, detailResult);
	}
}
