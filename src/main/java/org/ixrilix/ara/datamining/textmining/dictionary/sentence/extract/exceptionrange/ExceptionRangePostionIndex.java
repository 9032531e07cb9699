package org.ixrilix.ara.datamining.textmining.dictionary.sentence.extract.exceptionrange;

import java.util.List;

import org.ixrilix.common.position.PositionIndex;

/**
 * 문장을 나누지 않는 범위(시작과 끝 포함).
 */
public class ExceptionRangePostionIndex extends PositionIndex {

	public ExceptionRangePostionIndex(int startIndex, int endIndex) {
		super(startIndex, endIndex);
	}

	/**
	 * index 가 범위들 중 하나 안에 있는지.
	 */
	public static boolean isExceptionRange(List<PositionIndex> positionIndexList, int index) {
		for (PositionIndex positionIndex : positionIndexList) {
			if (positionIndex.getStartIndex() <= index && index <= positionIndex.getEndIndex()) {
				return true;
			}
		}
		return false;
	}
}
