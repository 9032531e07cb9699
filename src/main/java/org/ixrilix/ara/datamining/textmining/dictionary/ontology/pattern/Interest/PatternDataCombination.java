/*
 * Holds one candidate choice of analysis matches, one per input data item, together with the
 * inclusive span and length of text they cover; SORT_ASC orders combinations by start position.
 */
package org.ixrilix.ara.datamining.textmining.dictionary.ontology.pattern.Interest;

import java.util.Comparator;

import org.ixrilix.ara.datamining.textmining.dictionary.ontology.element.analysis.component.AnalysisData;

public class PatternDataCombination {
	public static final Comparator<PatternDataCombination> SORT_ASC = Comparator.comparingInt(d -> d.startIndex);
	AnalysisData[] dataArray;
	int textLength = 0;
	int startIndex = -1;
	int endIndex = -1;
	boolean isValid = true;

	/**
	 * Takes the span from the smallest start to the largest end, inclusive, so matches at 3-5 and
	 * 8-10 give start 3, end 10 and length 8. It then marks the combination invalid if any two
	 * matches share an index, as 3-5 and 5-7 do.
	 */
	void setData() {
		isValid = true;
		startIndex = dataArray[0].getStartIndex();
		endIndex = dataArray[0].getEndIndex();
		for (int i = 1; i < dataArray.length; i++) {
			AnalysisData data = dataArray[i];
			if (startIndex > data.getStartIndex()) {
				startIndex = data.getStartIndex();
			}
			if (endIndex < data.getEndIndex()) {
				endIndex = data.getEndIndex();
			}
		}
		textLength = endIndex - startIndex + 1;

		for (int i = 0; i < dataArray.length - 1; i++) {
			AnalysisData data = dataArray[i];
			for (int j = i + 1; j < dataArray.length; j++) {
				AnalysisData compare = dataArray[j];
				if (data.getStartIndex() <= compare.getStartIndex() && data.getEndIndex() >= compare.getStartIndex()) {
					isValid = false;
					return;
				}
				if (data.getStartIndex() <= compare.getEndIndex() && data.getEndIndex() >= compare.getEndIndex()) {
					isValid = false;
					return;
				}
				if (compare.getStartIndex() <= data.getStartIndex() && compare.getEndIndex() >= data.getStartIndex()) {
					isValid = false;
					return;
				}
				if (compare.getStartIndex() <= data.getEndIndex() && compare.getEndIndex() >= data.getEndIndex()) {
					isValid = false;
					return;
				}
			}
		}

	}

	/**
	 * Walks both arrays item by item and returns true when, at the first differing start, the
	 * other combination's start is smaller; identical starts give false.
	 */
	boolean isSeq(PatternDataCombination compare) {
		AnalysisData[] compareArray = compare.getDataArray();
		for (int i = 0; i < compareArray.length; i++) {
			if (compareArray[i].getStartIndex() == dataArray[i].getStartIndex()) {
				continue;
			}
			if (compareArray[i].getStartIndex() < dataArray[i].getStartIndex()) {
				return true;
			} else {
				return false;
			}
		}
		return false;
	}

	public AnalysisData[] getDataArray() {
		return dataArray;
	}

	public int getStartIndex() {
		return startIndex;
	}

	public int getEndIndex() {
		return endIndex;
	}

	public boolean isValid() {
		return isValid;
	}
}
