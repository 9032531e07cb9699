/*
 * A single candidate pattern. Its front elements start with the nearest to the target word; it may
 * also have back elements, or both. A null side places no constraint. Workers test each occurrence
 * with isMatch, then call plusCount for a target word or setException for an exception word.
 * destroy drops both element lists.
 */
package org.ixrilix.ara.datamining.textmining.learn.relationpattern.work;

import java.util.List;

/**
 * 대상 단어의 앞(가까운 것부터), 뒤, 또는 앞과 뒤 요소들의 패턴과 그 패턴이 학습 문서에 나온 건수
 */
public class RelationNearByPattern {

	public enum Position {
		FRONT, BACK, FRONT_BACK
	}

	private final String key;
	private List<RelationNearByPatternElement> frontElementList;
	private List<RelationNearByPatternElement> backElementList;
	/**
	 * This counts the target word occurrences that matched the pattern.
	 */
	private int count = 0;
	private boolean isException = false;
	private boolean isSave = false;

	public RelationNearByPattern(String key, List<RelationNearByPatternElement> frontElementList, List<RelationNearByPatternElement> backElementList) {
		this.key = key;
		this.frontElementList = frontElementList;
		this.backElementList = backElementList;
	}

	public String getKey() {
		return key;
	}

	/**
	 * When both lists are null, for example after destroy, this reports BACK.
	 */
	public Position getPosition() {
		if (frontElementList != null && backElementList != null) return Position.FRONT_BACK;
		return frontElementList != null ? Position.FRONT : Position.BACK;
	}

	public List<RelationNearByPatternElement> getFrontElementList() {
		return frontElementList;
	}

	public List<RelationNearByPatternElement> getBackElementList() {
		return backElementList;
	}

	/**
	 * 단어 앞뒤의 요소들(앞은 가까운 것부터)이 이 패턴과 맞는지
	 */
	boolean isMatch(List<RelationNearByPatternElement> front, List<RelationNearByPatternElement> back) {
		// A null side matches anything, so a FRONT pattern ignores what follows the word.
		return isPrefix(frontElementList, front) && isPrefix(backElementList, back);
	}

	/**
	 * The pattern must match the start of the elements. A pattern [A] matches [A, B]. A pattern
	 * [A, B] does not match [A], because too few elements are present.
	 */
	private static boolean isPrefix(List<RelationNearByPatternElement> pattern, List<RelationNearByPatternElement> elements) {
		if (pattern == null) return true;
		if (elements.size() < pattern.size()) return false;
		for (int i = 0; i < pattern.size(); i++) {
			if (!pattern.get(i).isSame(elements.get(i))) return false;
		}
		return true;
	}

	public void plusCount() {
		count++;
	}

	public int getCount() {
		return count;
	}

	public boolean isException() {
		return isException;
	}

	void setException() {
		isException = true;
	}

	public boolean isSave() {
		return isSave;
	}

	public void setSave() {
		isSave = true;
	}

	/**
	 * After this call, isMatch accepts every occurrence and getPosition returns BACK.
	 */
	public void destroy() {
		frontElementList = null;
		backElementList = null;
	}
}
