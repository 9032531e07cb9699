/*
 * Holds a candidate element sequence and what the workers record about it: the line keys of
 * learning sentences it matches, a count of matching comparison sentences, a validity flag, and
 * the key of the pattern that invalidated it. isMatch tests one sentence for the elements in order
 * with bounded gaps, while isSub tests ordered containment between two patterns. destroy releases
 * the elements and the matched lines.
 */
package org.ixrilix.ara.datamining.textmining.learn.textpattern;

import java.util.HashSet;
import java.util.Set;

/**
 * 텍스트 패턴: 문장 안에 차례로(사이에 최대 maxSpace 개의 다른 요소를 두고) 나오는 요소들. 나온 문장들과 건수를 센다.
 */
public class TextPattern {
	/**
	 * Not final because destroy sets it to null. isSub and toString handle null, but the other
	 * methods expect the array to be set.
	 */
	private TextPatternElement[] elementArray;
	private String key;
	/**
	 * Line keys identify sentences, so a sentence added twice still counts once in getCount.
	 */
	private final Set<String> sentenceLineSet = new HashSet<String>();
	private int comparisonGroupCount = 0;
	private boolean isValid = false;
	private String notValidKey;

	public TextPattern(TextPatternElement[] elementArray) {
		this.elementArray = elementArray;
	}

	/**
	 * The constructor does not set the key; callers build it here and store it with setKey. For
	 * example, WORD:12 followed by SYLLABLE:ab gives "WORD:12 SYLLABLE:ab".
	 */
	public static String makeKey(TextPatternElement[] elementArray) {
		StringBuilder sb = new StringBuilder();
		for (TextPatternElement element : elementArray) {
			if (sb.length() > 0) sb.append(' ');
			sb.append(element.getKey());
		}
		return sb.toString();
	}

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public TextPatternElement[] getElementArray() {
		return elementArray;
	}

	public int getLevel() {
		return elementArray.length;
	}

	/**
	 * 요소들이 문장 요소 안에 차례로 나오는지. 이웃한 두 패턴 요소 사이에는 다른 요소가 maxSpace 개까지 올 수 있다.
	 */
	public boolean isMatch(TextPatternElement[] sentenceElementArray, int maxSpace) {
		// Tries every sentence position as the place of the first pattern element; one full
		// alignment is enough.
		for (int start = 0; start < sentenceElementArray.length; start++) {
			if (match(sentenceElementArray, start, 0, maxSpace)) return true;
		}
		return false;
	}

	private boolean match(TextPatternElement[] sentenceElementArray, int index, int patternIndex, int maxSpace) {
		// Depth-first search. The current sentence element must equal the current pattern element,
		// and the next one may sit up to maxSpace+1 positions further on. With maxSpace 1, pattern
		// A B matches "A x B" but not "A x y B".
		if (!sentenceElementArray[index].getKey().equals(elementArray[patternIndex].getKey())) return false;
		if (patternIndex == elementArray.length - 1) return true;
		for (int next = index + 1; next < sentenceElementArray.length && next <= index + 1 + maxSpace; next++) {
			if (match(sentenceElementArray, next, patternIndex + 1, maxSpace)) return true;
		}
		return false;
	}

	public void addSentenceLine(String lineKey) {
		sentenceLineSet.add(lineKey);
	}

	/**
	 * 패턴이 나온 문장 수
	 */
	public int getCount() {
		return sentenceLineSet.size();
	}

	public Set<String> getSentenceLineSet() {
		return sentenceLineSet;
	}

	public void plusComparisonGroupCount() {
		comparisonGroupCount++;
	}

	public int getComparisonGroupCount() {
		return comparisonGroupCount;
	}

	public boolean isValid() {
		return isValid;
	}

	public void setValid(boolean isValid) {
		this.isValid = isValid;
	}

	/**
	 * 다른 패턴(key)에 포함되어 무효가 된다
	 */
	public void setNotValid(String key) {
		this.isValid = false;
		this.notValidKey = key;
	}

	public String getNotValidKey() {
		return notValidKey;
	}

	/**
	 * 다른 패턴의 요소들이 이 패턴 안에 차례로 있으면 true (그 패턴은 이 패턴의 부분이다)
	 */
	public boolean isSub(TextPattern textPattern) {
		TextPatternElement[] subArray = textPattern.getElementArray();
		if (subArray == null || elementArray == null || subArray.length > elementArray.length) return false;
		int j = 0;
		// Greedy ordered scan: each element of this pattern advances j when it equals the next
		// wanted element, with no gap limit. For example, A B C contains A C (j reaches 2) but not
		// C A.
		for (int i = 0; i < elementArray.length && j < subArray.length; i++) {
			if (elementArray[i].getKey().equals(subArray[j].getKey())) j++;
		}
		return j == subArray.length;
	}

	public void destroy() {
		elementArray = null;
		sentenceLineSet.clear();
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder("{");
		if (elementArray != null) {
			for (TextPatternElement element : elementArray) sb.append(' ').append(element.getViewValue());
		}
		return sb.append(" }").toString();
	}
}
