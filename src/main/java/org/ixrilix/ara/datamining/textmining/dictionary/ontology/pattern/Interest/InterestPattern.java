/*
 * Links a pattern row to an ontology analysis and uses that analysis to find combinations of
 * matches for its input data items in a document. setData is called by the manager on each sync.
 * It resolves the analysis by code, parses the name field into code-name pairs, and keeps the
 * valid flag and the cached analysis. analysisPattern reads that cached analysis and codeNames, so
 * it must run only after setData has made the pattern valid. Matching runs the analysis on the
 * document, then enumerates, per matched sentence, every choice of one match per input item,
 * preferring shorter spans where candidates overlap.
 */
package org.ixrilix.ara.datamining.textmining.dictionary.ontology.pattern.Interest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.ixrilix.ara.datamining.data.CodeName;
import org.ixrilix.ara.datamining.textmining.dictionary.ontology.OntologyDictionary;
import org.ixrilix.ara.datamining.textmining.dictionary.ontology.element.DetailResult;
import org.ixrilix.ara.datamining.textmining.dictionary.ontology.element.OntologyAnalysis;
import org.ixrilix.ara.datamining.textmining.dictionary.ontology.element.OntologyAnalysisData;
import org.ixrilix.ara.datamining.textmining.dictionary.ontology.element.OntologyAnalysisResult;
import org.ixrilix.ara.datamining.textmining.dictionary.ontology.element.analysis.OntologyAnalysisDataResult;
import org.ixrilix.ara.datamining.textmining.dictionary.ontology.element.analysis.component.AnalysisData;
import org.ixrilix.ara.datamining.textmining.document.Document;
import org.ixrilix.ara.datamining.textmining.document.sentence.Sentence;
import org.ixrilix.common.data.database.Table;
import org.ixrilix.common.data.database.annotation.Column;
import org.ixrilix.common.data.database.annotation.DateTime;
import org.ixrilix.common.data.database.annotation.FlagBoolean;
import org.ixrilix.common.data.database.annotation.PrimaryKey;

@Table(name = "TB_PATTERN", orderBy = "DT_UPT ASC")
public class InterestPattern {
	@PrimaryKey(seq = 1)
	@Column(name = "ID_PATTERN")
	String id;

	@Column(name = "NM_PATTERN")
	String name;

	@Column(name = "CD_ONTOLOGY_ANALYSIS")
	String analysisCode;

	@FlagBoolean
	@Column(name = "FG_DEL")
	boolean isDel;

	@DateTime
	@Column(name = "DT_UPT")
	long time;

	/**
	 * Data time of the analysis when codeNames were last built; lets setData skip rebuilding while
	 * it is unchanged.
	 */
	private long lastDataTime = 0;
	private OntologyAnalysis analysis;
	private boolean isValid = false;

	public boolean isValid() {
		return isValid;
	}

	/**
	 * Built from name, one entry per comma-separated item, pairing a data code with its display
	 * name.
	 */
	CodeName[] codeNames;

	/**
	 * Returns true only when the valid flag flips; a rebuild that keeps the pattern valid returns
	 * false. A missing analysis or a parse failure makes the pattern invalid but leaves the
	 * previous analysis and codeNames in place.
	 */
	@SuppressWarnings("all")
	boolean setData() {
		OntologyDictionary ontologyDictionary = OntologyDictionary.getInstance();
		OntologyAnalysis analysis = ontologyDictionary.getOntologyAnalysis(analysisCode);
		if (analysis == null) {
			boolean isChange = isValid;
			isValid = false;
			return isChange;
		} else if (isValid && lastDataTime == analysis.getDataLastTime()) {
			return false;
		} else if (setInterestExpression(analysis)) {
			boolean isChange = !isValid;
			isValid = true;
			this.analysis = analysis;
			return isChange;
		} else {
			boolean isChange = isValid;
			isValid = false;
			return isChange;
		}
	}

	/**
	 * Parses name as comma-separated expression:name items, where an expression may end with a
	 * 1-based [n] to pick its nth occurrence. Any parse error or unmatched item returns false
	 * before codeNames or lastDataTime are assigned.
	 */
	private boolean setInterestExpression(OntologyAnalysis analysis) {
		OntologyAnalysisData[] analysisDataArray = analysis.getDataArray();
		InterestPatternData[] dataArray = new InterestPatternData[analysisDataArray.length];
		for (int i = 0; i < dataArray.length; i++) {
			dataArray[i] = new InterestPatternData();
			try {
				// The code's characters after the first are parsed as its sort number; a code
				// whose remainder is not numeric makes the whole pattern fail.
				dataArray[i].seq = Long.parseLong(analysisDataArray[i].getOntologyDataCode().substring(1));
				dataArray[i].code = analysisDataArray[i].getOntologyDataCode();

				String expression = analysisDataArray[i].getExpressionData();
				// Only the text before the first 《 is compared with pattern items.
				int index = expression.indexOf("《");
				if (index != -1) {
					expression = expression.substring(0, index).trim();
				}
				dataArray[i].expression = expression;
			} catch (Exception e) {
				return false;
			}
		}
		// Sorting by that number fixes which occurrence counts as first, second and so on when
		// several data items share an expression.
		Arrays.sort(dataArray, InterestPatternData.SORT);
		String[] values = name.trim().split(",");
		try {
			CodeName[] codeNames = new CodeName[values.length];
			int codeNamesIndex = 0;
			for (String dataValue : values) {
				// Only the first two colon-separated parts are used; text after a second colon is
				// ignored.
				String[] expressionName = dataValue.split(":");
				if (expressionName.length < 2) {
					return false;
				}
				for (int i = 0; i < expressionName.length; i++) {
					expressionName[i] = expressionName[i].trim();
				}

				int index = 0;
				// Example: "price[2]:Cost" gives expression "price" and index 1, so the second
				// data item in sort order whose expression is "price" gets the name Cost.
				int check = expressionName[0].lastIndexOf("[");
				if (check != -1) {
					String temp = expressionName[0];
					expressionName[0] = temp.substring(0, check).trim();
					index = Integer.parseInt(temp.substring(check + 1, temp.lastIndexOf("]"))) - 1;
				}
				int checkIndex = 0;
				boolean isData = false;
				for (InterestPatternData data : dataArray) {
					if (data.expression.equals(expressionName[0])) {
						if (checkIndex == index) {
							CodeName codeName = new CodeName();
							codeName.setCode(data.code);
							codeName.setName(expressionName[1]);
							codeNames[codeNamesIndex] = codeName;
							codeNamesIndex++;
							isData = true;
							break;
						}
						checkIndex++;
					}
				}
				if (isData == false) {
					return false;
				}
			}
			this.codeNames = codeNames;
			lastDataTime = analysis.getDataLastTime();
			return true;
		} catch (Exception e) {
			return false;
		}
	}

	public PatternResult analysisPattern(Document document) {
		// analysis is set only once setData has made this pattern valid.
		OntologyAnalysisResult analysisResult = analysis.compare(document, null, true);
		List<PatternDataCombination> resultList = analysis(analysisResult, document);
		PatternResult patternResult = new PatternResult();
		OntologyAnalysisData[] dataArray = analysis.getInArray();
		PatternDataCombination[] array = resultList.toArray(new PatternDataCombination[0]);
		Arrays.sort(array, PatternDataCombination.SORT_ASC);
		patternResult.inDataArray = dataArray;
		patternResult.PatternDataCombinations = array;
		CodeName[] codeNames = this.codeNames;

		// Maps each code name to the position of its code in the input array; codes not found
		// among the inputs are left out.
		List<IndexName> indexNames = new ArrayList<>();
		for (CodeName codeName : codeNames) {
			for (int i = 0; i < dataArray.length; i++) {
				if (!dataArray[i].getOntologyDataCode().equals(codeName.getCode())) {
					continue;
				}
				IndexName indexName = new IndexName();
				indexName.index = i;
				indexName.name = codeName.getName();
				indexNames.add(indexName);
				break;
			}
		}
		patternResult.indexNames = indexNames.toArray(new IndexName[0]);
		return patternResult;
	}

	/**
	 * Returns an empty list when there is no result or no matched sentence. For each matched
	 * sentence line, it picks each input item's matches and adds the sentence's start index to
	 * their offsets. It then feeds every combination to best, which accumulates results into one
	 * list shared across all sentences.
	 */
	public static List<PatternDataCombination> analysis(OntologyAnalysisResult analysisResult, Document document) {
		if (analysisResult == null) {
			return Collections.emptyList();
		}
		List<Integer> lineList = analysisResult.getStartSentenceLineList();

		if (lineList.size() == 0) {
			return Collections.emptyList();
		}
		OntologyAnalysisData[] dataArray = analysisResult.getOntologyAnalysis().getInArray();
		List<PatternDataCombination> resultList = new ArrayList<>();
		List<Sentence> sentenceList = document.getSentenceList();
		for (int line : lineList) {
			int sentenceStart = sentenceList.get(line).getStartIndex();
			DetailResult detailResult = analysisResult.getDetailResult(line);
			Map<String, OntologyAnalysisDataResult> dataResultMap = detailResult.getDataResultMap();
			@SuppressWarnings("object")
			List<AnalysisData>[] listArray = new List[dataArray.length];
			for (int i = 0; i < dataArray.length; i++) {
				OntologyAnalysisDataResult ontologyAnalysisDataResult = dataResultMap
						.get(dataArray[i].getOntologyDataCode());
				// Matches flagged position-valid are preferred; if none are, all matches for the
				// item are used.
				List<AnalysisData> dataList = ontologyAnalysisDataResult.getDataList();
				List<AnalysisData> validList = new ArrayList<>();
				for (AnalysisData data : dataList) {
					if (data.isPositionValid()) {
						validList.add(data);
					}
				}
				if (validList.size() > 0) {
					listArray[i] = validList;
				} else {
					listArray[i] = dataList;
				}

				for (AnalysisData analysisData : listArray[i]) {
					// The shift is written into the AnalysisData objects themselves, so they keep
					// the shifted offsets afterwards.
					analysisData.setStartIndex(analysisData.getStartIndex() + sentenceStart);
					analysisData.setEndIndex(analysisData.getEndIndex() + sentenceStart);
				}
			}
			// Start the odometer at the first match of every item.
			int[] ints = new int[dataArray.length];
			for (int i = 0; i < ints.length; i++) {
				ints[i] = 0;
			}

			best(listArray, ints, resultList);
		}
		return resultList;
	}

	/**
	 * Visits every combination in odometer order. Combinations with overlapping matches are
	 * skipped. A valid one is added as a new result unless its span overlaps an existing result.
	 * In that case it replaces that result when it is shorter, or when it is equally long and
	 * isSeq holds.
	 */
	private static void best(@SuppressWarnings("object") List<AnalysisData>[] listArray, int[] ints, List<PatternDataCombination> resultList) {
		while (true) {
			PatternDataCombination compare = new PatternDataCombination();
			compare.dataArray = new AnalysisData[listArray.length];
			int length = listArray.length;
			for (int i = 0; i < length; i++) {
				compare.dataArray[i] = listArray[i].get(ints[i]);
			}
			compare.setData();
			if (compare.isValid == false) {
				if (next(listArray, ints) == false) {
					return;
				} else {
					continue;
				}
			}
			PatternDataCombination dataCombination = null;
			// FIXME 여러개의 결과가 합쳐질 수도 있음
			for (PatternDataCombination result : resultList) {
				// Together, the four checks catch any overlap of the inclusive spans, including
				// two spans that share a single index.
				if (result.startIndex <= compare.startIndex && result.endIndex >= compare.startIndex) {
					dataCombination = result;
					break;
				}
				if (result.startIndex <= compare.endIndex && result.endIndex >= compare.endIndex) {
					dataCombination = result;
					break;
				}
				if (compare.startIndex <= result.startIndex && compare.endIndex >= result.startIndex) {
					dataCombination = result;
					break;
				}
				if (compare.startIndex <= result.endIndex && compare.endIndex >= result.endIndex) {
					dataCombination = result;
					break;
				}
			}
			if (dataCombination == null) {
				resultList.add(compare);
			} else if (dataCombination.textLength > compare.textLength || dataCombination.textLength == compare.textLength && dataCombination.isSeq(compare)) {
				dataCombination.dataArray = compare.dataArray;
				dataCombination.startIndex = compare.startIndex;
				dataCombination.endIndex = compare.endIndex;
				dataCombination.textLength = compare.textLength;
				dataCombination.isValid = true;
			}
			if (next(listArray, ints) == false) {
				return;
			}
		}
	}

	// advances the index combination like an odometer; false once every combination was visited
	@SuppressWarnings("all")
	private static boolean next(List<AnalysisData>[] array, int[] ints) {
		int index = ints.length - 1;
		while (true) {
			ints[index]++;
			if (ints[index] < array[index].size()) {
				break;
			}
			if (index == 0) {
				return false;
			}
			ints[index] = 0;
			index--;
		}
		return true;
	}

	public OntologyAnalysis getAnalysis() {
		return analysis;
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getAnalysisCode() {
		return analysisCode;
	}

	public CodeName[] getCodeNames() {
		return codeNames;
	}
}
