package org.ixrilix.ara.datamining.textmining.dictionary.ontology.element;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import org.ixrilix.ara.datamining.textmining.dictionary.ontology.element.OntologyDocumentIndex.SentenceSum;
import org.ixrilix.ara.datamining.textmining.dictionary.ontology.element.analysis.component.AnalysisData;
import org.ixrilix.ara.datamining.textmining.dictionary.ontology.vo.OntologyAnalysisDataVo;
import org.ixrilix.category.CategoryDictionary;
import org.ixrilix.common.position.PositionIndex;

/**
 * One element of an analysis: a word (WORD, value a word code), any word of a category
 * (CATEGORY_WORD, value a category code) or a text (SYLLABLE). Equal data must be found in the
 * range, the others must not be.
 */
public class OntologyAnalysisData {
	private static final String WORD = "WORD";
	private static final String CATEGORY_WORD = "CATEGORY_WORD";
	private static final String SYLLABLE = "SYLLABLE";

	private static final Comparator<AnalysisData> START_SORT = Comparator.comparingInt(AnalysisData::getStartIndex);

	private final String ontologyDataCode;
	private final String dataType;
	private final String dataValue;
	private final boolean isEqual;
	private final String expressionData;
	private final List<OntologyPosition> positionList;

	public OntologyAnalysisData(OntologyAnalysisDataVo dataVo, List<OntologyPosition> positionList) {
		ontologyDataCode = dataVo.getCD_ONTOLOGY_DATA();
		dataType = dataVo.getTP_DATA();
		dataValue = dataVo.getVAL_DATA();
		isEqual = !"N".equals(dataVo.getFG_EQUAL());
		expressionData = dataVo.getVAL_EXPRESSION() == null ? dataValue : dataVo.getVAL_EXPRESSION();
		this.positionList = positionList;
	}

	public String getOntologyDataCode() {
		return ontologyDataCode;
	}

	public String getDataType() {
		return dataType;
	}

	public String getDataValue() {
		return dataValue;
	}

	public boolean isEqual() {
		return isEqual;
	}

	/**
	 * How the data reads in the analysis expression, e.g. "환불" or "환불 《WORD》".
	 */
	public String getExpressionData() {
		return expressionData;
	}

	/**
	 * The hits of this data in the sentence sum, by start index. An unknown type finds nothing.
	 */
	List<AnalysisData> search(OntologyDocumentIndex documentIndex, SentenceSum sentenceSum) {
		List<AnalysisData> hitList = new ArrayList<AnalysisData>();
		if (dataValue == null || dataValue.isEmpty()) {
			return hitList;
		}
		if (SYLLABLE.equals(dataType)) {
			int checkIndex = 0;
			while (true) {
				int index = sentenceSum.value.indexOf(dataValue, checkIndex);
				if (index == -1) {
					break;
				}
				hitList.add(new AnalysisData(index, index + dataValue.length() - 1));
				checkIndex = index + dataValue.length();
			}
			return hitList;
		}
		Map<String, Double> categoryWordMap = null;
		if (CATEGORY_WORD.equals(dataType)) {
			categoryWordMap = CategoryDictionary.getInstance().getWordPointMap(dataValue);
			if (categoryWordMap == null) {
				return hitList;
			}
		} else if (!WORD.equals(dataType)) {
			return hitList;
		}
		for (int line = sentenceSum.startLine; line < sentenceSum.endLine; line++) {
			int offset = sentenceSum.getOffset(line);
			Map<String, List<PositionIndex>> wordIndex = documentIndex.getWordIndex(line);
			if (categoryWordMap == null) {
				List<PositionIndex> indexList = wordIndex.get(dataValue);
				if (indexList != null) {
					for (PositionIndex index : indexList) {
						hitList.add(new AnalysisData(offset + index.getStartIndex(), offset + index.getEndIndex()));
					}
				}
				continue;
			}
			for (Map.Entry<String, List<PositionIndex>> entry : wordIndex.entrySet()) {
				if (!categoryWordMap.containsKey(entry.getKey())) {
					continue;
				}
				for (PositionIndex index : entry.getValue()) {
					addHit(hitList, offset + index.getStartIndex(), offset + index.getEndIndex());
				}
			}
		}
		hitList.sort(START_SORT);
		return hitList;
	}

	private static void addHit(List<AnalysisData> hitList, int startIndex, int endIndex) {
		for (AnalysisData hit : hitList) {
			if (hit.getStartIndex() == startIndex && hit.getEndIndex() == endIndex) {
				return;
			}
		}
		hitList.add(new AnalysisData(startIndex, endIndex));
	}

	/**
	 * Without position rules the data is found when it has a hit. With rules, only hits that meet
	 * a rule against some hit of its reference data count; those are marked position valid.
	 */
	boolean isFound(List<AnalysisData> hitList, Map<String, List<AnalysisData>> refHitMap) {
		if (positionList.isEmpty()) {
			return !hitList.isEmpty();
		}
		boolean isFound = false;
		for (AnalysisData hit : hitList) {
			positionLoop : for (OntologyPosition position : positionList) {
				List<AnalysisData> refHitList = refHitMap.get(position.getRefDataCode());
				if (refHitList == null) {
					continue;
				}
				for (AnalysisData ref : refHitList) {
					if (position.isValid(hit, ref)) {
						hit.setRefPosition(ref);
						isFound = true;
						break positionLoop;
					}
				}
			}
		}
		return isFound;
	}
}
