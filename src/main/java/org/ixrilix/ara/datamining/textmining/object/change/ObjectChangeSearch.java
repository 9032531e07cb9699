package org.ixrilix.ara.datamining.textmining.object.change;

import java.util.ArrayList;
import java.util.List;

import org.ixrilix.common.position.PositionValueIndex;

/**
 * 스크립트 안의 객체 이름 찾기: 표시 문자(예 '$', '@') 바로 뒤의 이름(한글, 영문, 숫자, '_')이 객체 코드다.
 * 위치는 표시 문자를 뺀 이름의 위치다.
 */
public class ObjectChangeSearch {

	public static List<PositionValueIndex> name(char mark, String contents) {
		List<PositionValueIndex> list = new ArrayList<PositionValueIndex>();
		if (contents == null) {
			return list;
		}
		int index = contents.indexOf(mark);
		while (index != -1) {
			int end = index + 1;
			while (end < contents.length() && isNameChar(contents.charAt(end))) {
				end++;
			}
			if (end > index + 1) {
				list.add(new PositionValueIndex(contents.substring(index + 1, end), index + 1, end - 1));
			}
			index = contents.indexOf(mark, end);
		}
		return list;
	}

	private static boolean isNameChar(char ch) {
		return Character.isLetterOrDigit(ch) || ch == '_';
	}
}
