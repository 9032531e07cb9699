package org.ixrilix.ara.datamining.textmining.learn.textpattern.work;

import java.util.Collection;
import java.util.LinkedList;

import org.ixrilix.ara.datamining.textmining.learn.textpattern.TextPattern;

/**
 * 판정할 패턴들의 줄. get 은 기다리지 않고, 남은 패턴이 없으면 null 이다.
 */
public class TextPatternStore {
	private final LinkedList<TextPattern> patternList = new LinkedList<TextPattern>();

	public synchronized void addTextPattern(Collection<TextPattern> textPatterns) {
		patternList.addAll(textPatterns);
	}

	public synchronized TextPattern get() {
		return patternList.poll();
	}
}
