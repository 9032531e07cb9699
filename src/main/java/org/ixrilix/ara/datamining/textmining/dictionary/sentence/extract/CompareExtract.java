package org.ixrilix.ara.datamining.textmining.dictionary.sentence.extract;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import org.ixrilix.ara.datamining.textmining.dictionary.sentence.SentenceDataManager;
import org.ixrilix.ara.datamining.textmining.dictionary.sentence.extract.compare.StringGroup;

/**
 * 대조문 추출기. 분리 조건이 COMMON_COMPARE_CHECK 일 때 모든 대조 조건이 맞아야 분리한다. 대조 조건은 조건 문자열의
 * 앞(isFront: 앞 텍스트가 그 문자열로 끝남) 또는 뒤(뒤 텍스트가 공백을 건너 그 문자열로 시작함)에 대조 문자열이 있어야
 * 하는지(isEqual) 없어야 하는지를 본다. 사용하지 않으면 언제나 분리한다.
 */
public class CompareExtract {
	private final SentenceDataManager sentenceDataManager;
	private final boolean isUse;
	private final List<Compare> compareList = new ArrayList<>();

	private static class Compare {
		boolean isFront;
		boolean isEqual;
		Set<String> stringSet;
	}

	CompareExtract(SentenceDataManager sentenceDataManager, boolean isUse) {
		this.sentenceDataManager = sentenceDataManager;
		this.isUse = isUse;
	}

	/**
	 * compareType 이 STRING_GROUP 이면 compareValue 는 문자열그룹 코드다. 모르는 그룹은 무시한다.
	 */
	public void addCompare(boolean isFront, boolean isEqual, String compareType, String compareValue) {
		Compare compare = new Compare();
		compare.isFront = isFront;
		compare.isEqual = isEqual;
		if ("STRING_GROUP".equals(compareType)) {
			StringGroup stringGroup = sentenceDataManager.getStringGroup(compareValue);
			if (stringGroup == null) {
				return;
			}
			compare.stringSet = stringGroup.getStringSet();
		} else {
			compare.stringSet = Collections.singleton(compareValue);
		}
		compareList.add(compare);
	}

	/**
	 * text 의 [start, end) 조건 문자열에서 분리해도 되는지.
	 */
	public boolean isExtract(String text, int start, int end) {
		if (!isUse) {
			return true;
		}
		String front = text.substring(0, start).stripTrailing();
		String back = text.substring(end).stripLeading();
		for (Compare compare : compareList) {
			boolean isFind = false;
			for (String value : compare.stringSet) {
				if (compare.isFront ? front.endsWith(value) : back.startsWith(value)) {
					isFind = true;
					break;
				}
			}
			if (isFind != compare.isEqual) {
				return false;
			}
		}
		return true;
	}
}
