package org.ixrilix.ara.datamining.textmining.dictionary.sentence.extract.exceptionrange;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.ixrilix.common.position.PositionIndex;

/**
 * 문장분리 예외범위 하나: 정규식에 맞는 곳 안에서는 문장을 나누지 않는다.
 */
public class ExceptionRange {
	private final Pattern pattern;

	public ExceptionRange(Pattern pattern) {
		this.pattern = pattern;
	}

	/**
	 * text 안에서 정규식에 맞는 범위들. 끝 위치도 포함한다.
	 */
	public List<PositionIndex> getPositionIndexList(String text) {
		List<PositionIndex> positionIndexList = new ArrayList<>();
		Matcher matcher = pattern.matcher(text);
		while (matcher.find()) {
			positionIndexList.add(new ExceptionRangePostionIndex(matcher.start(), matcher.end() - 1));
		}
		return positionIndexList;
	}
}
