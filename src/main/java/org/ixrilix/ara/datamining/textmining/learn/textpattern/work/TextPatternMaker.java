/*
 * A thread that takes sentences from the manager, up to 100 per run. From each start element, it
 * lists every ordered combination of 2 to maxPatternLevel elements whose neighbours are at most
 * maxSpace elements apart, and passes each to addWorkPattern. The run stops early on kill, when
 * the work-pattern count reaches the manager's maximum, or when no sentence is left, and then
 * calls makeComplete.
 */
package org.ixrilix.ara.datamining.textmining.learn.textpattern.work;

import java.util.Set;

import org.ixrilix.ara.datamining.textmining.learn.textpattern.PatternSentence;
import org.ixrilix.ara.datamining.textmining.learn.textpattern.TextPatternElement;

/**
 * 한 회차에 문장을 SENTENCE_COUNT 개까지 받아, 문장 안에 차례로 나오는 요소 2~maxPatternLevel 개의 조합(이웃 요소 사이는 maxSpace
 * 개까지)을 패턴 후보로 올린다. 기준 단어가 있으면 그 단어를 가진 조합만 올린다.
 */
public class TextPatternMaker extends Thread {
	private static final int SENTENCE_COUNT = 100;

	private final TextPatternWorkManager textPatternWorkManager;
	private Set<String> standardWordCodeSet;
	private int maxPatternLevel = 5;

	TextPatternMaker(TextPatternWorkManager textPatternWorkManager) {
		this.textPatternWorkManager = textPatternWorkManager;
	}

	public void setStandardWordCodeSet(Set<String> standardWordCodeSet) {
		this.standardWordCodeSet = standardWordCodeSet;
	}

	public void setMaxPatternLevel(int maxPatternLevel) {
		this.maxPatternLevel = maxPatternLevel;
	}

	@Override
	public void run() {
		for (int i = 0; i < SENTENCE_COUNT && !textPatternWorkManager.isKill(); i++) {
			// Checked before getSentence, so a full work buffer stops the run without taking
			// another sentence.
			if (textPatternWorkManager.workPatternSize() >= textPatternWorkManager.getWorkPatternMaxCount()) break;
			PatternSentence patternSentence = textPatternWorkManager.getSentence();
			if (patternSentence == null) break;
			TextPatternElement[] elementArray = patternSentence.getElementArray();
			for (int start = 0; start < elementArray.length; start++) {
				// indexes holds the chosen position for each level; deeper calls overwrite it, so
				// one array per start is enough.
				make(elementArray, new int[maxPatternLevel], start, 0);
			}
		}
		textPatternWorkManager.makeComplete();
	}

	private void make(TextPatternElement[] elementArray, int[] indexes, int index, int level) {
		indexes[level] = index;
		// Level 0 is a single element and is never added, so every candidate has at least two
		// elements. With elements A B C, maxSpace 0 and start 0, this yields A B and A B C.
		if (level > 0 && isStandard(elementArray, indexes, level)) {
			TextPatternElement[] pattern = new TextPatternElement[level + 1];
			for (int i = 0; i <= level; i++) pattern[i] = elementArray[indexes[i]];
			textPatternWorkManager.addWorkPattern(pattern);
		}
		// Stops at maxPatternLevel elements, which also keeps writes within the indexes array.
		if (level + 1 >= maxPatternLevel) return;
		for (int next = index + 1; next < elementArray.length && next <= index + 1 + textPatternWorkManager.getMaxSpace(); next++) {
			make(elementArray, indexes, next, level + 1);
		}
	}

	private boolean isStandard(TextPatternElement[] elementArray, int[] indexes, int level) {
		// A null set disables the filter. Otherwise a combination passes when any WORD element's
		// value is in the set; SYLLABLE elements never qualify it.
		if (standardWordCodeSet == null) return true;
		for (int i = 0; i <= level; i++) {
			TextPatternElement element = elementArray[indexes[i]];
			if (element.getType() == TextPatternElement.Type.WORD && standardWordCodeSet.contains(element.getValue())) return true;
		}
		return false;
	}
}
