/*
 * Gathers where rules (word, syllable, object) occur in a learned document. Positions are added to
 * or removed from a working list, and setArray must then be called to sort them by start and
 * publish the array that getArray, size and getMetaValue read. Until setArray runs, those readers
 * see the old array.
 */
package org.ixrilix.ara.datamining.textmining.similarity.document;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.ixrilix.ara.datamining.textmining.similarity.compare.CompareData;

/**
 * 학습 문서에서 규칙(단어, 음절, 객체)이 나온 위치들. 배열은 시작 위치 순이며 비교 때 규칙 순서를 본다.
 */
public class SimilarityRulePosition {
	private static final CompareData[] EMPTY_ARRAY = new CompareData[0];

	private final List<CompareData> indexList = new ArrayList<CompareData>();
	private CompareData[] indexArray = EMPTY_ARRAY;

	public synchronized void addIndex(CompareData.DataType type, String code, int startIndex, int endIndex) {
		indexList.add(new CompareData(type, code, startIndex, endIndex));
	}

	public synchronized void removeIndex(CompareData.DataType type, String code, int startIndex, int endIndex) {
		// Removes every entry that matches all four fields, so duplicates go together.
		indexList.removeIf(data -> data.getType() == type && data.getCode().equals(code) && data.getStartIndex() == startIndex
				&& data.getEndIndex() == endIndex);
	}

	public synchronized void setArray() {
		// List.sort is stable, so entries that share a start keep their add order.
		indexList.sort(Comparator.comparingInt(CompareData::getStartIndex));
		indexArray = indexList.toArray(new CompareData[indexList.size()]);
	}

	public synchronized void clear() {
		indexList.clear();
		indexArray = EMPTY_ARRAY;
	}

	public CompareData[] getArray() {
		return indexArray;
	}

	public int size() {
		return indexArray.length;
	}

	public String getMetaValue() {
		StringBuilder sb = new StringBuilder();
		for (CompareData data : indexArray) {
			sb.append(data.getType()).append("\t").append(data.getCode()).append("\t").append(data.getStartIndex()).append("\t").append(data.getEndIndex()).append("\n");
		}
		return sb.toString();
	}
}
