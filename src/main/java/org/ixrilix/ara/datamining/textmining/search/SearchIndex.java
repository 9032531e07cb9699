package org.ixrilix.ara.datamining.textmining.search;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 텍스트 안에서 찾을 문자열들을 찾는다.
 */
public class SearchIndex {

	/**
	 * value 의 부분 문자열 중 searchSet 에 있는 것들. 길이가 lengthArray 에 있는 부분만 본다. value 가 null 이면 빈
	 * 집합.
	 */
	public static Set<String> getSearchSet(String value, Set<String> searchSet, int[] lengthArray) {
		Set<String> resultSet = new HashSet<>();
		if (value == null) {
			return resultSet;
		}
		int length = value.length();
		for (int i = 0; i < length; i++) {
			for (int checkLength : lengthArray) {
				if (checkLength > 0 && i + checkLength <= length) {
					String checkValue = value.substring(i, i + checkLength);
					if (searchSet.contains(checkValue)) {
						resultSet.add(checkValue);
					}
				}
			}
		}
		return resultSet;
	}

	/**
	 * 길이는 searchSet 의 문자열 길이들로 한다.
	 */
	public static Set<String> getSearchSet(String value, Set<String> searchSet) {
		Set<Integer> lengthSet = new HashSet<>();
		for (String search : searchSet) {
			lengthSet.add(search.length());
		}
		return getSearchSet(value, searchSet, lengthSet.stream().mapToInt(Integer::intValue).toArray());
	}

	/**
	 * 음절 색인: value 의 numSyllable 글자씩 모든 조각(공백이 든 조각은 뺀다)과 시작 위치. value 가 null 이면 빈 목록.
	 */
	public static List<SearchIndexResult> getIndexResultNumSyllable(String value, int numSyllable) {
		List<SearchIndexResult> resultList = new ArrayList<>();
		if (value == null) {
			return resultList;
		}
		for (int i = 0; i + numSyllable <= value.length(); i++) {
			String syllable = value.substring(i, i + numSyllable);
			if (syllable.chars().anyMatch(Character::isWhitespace)) {
				continue;
			}
			resultList.add(new SearchIndexResult(syllable, i));
		}
		return resultList;
	}
}
