/*
 * Keeps, for one word in a group, one count per document in the order added. clear empties the
 * list so it can be reused.
 */
package org.ixrilix.ara.datamining.textmining.learn.novelty.detection;

import java.util.ArrayList;
import java.util.List;

/**
 * 그룹 안에서 단어 하나가 문서마다 나온 건수들
 */
public class GroupWord {
	private final List<Integer> wordsPerDocumentList = new ArrayList<Integer>();

	public void addWordsPerDocument(int count) {
		wordsPerDocumentList.add(count);
	}

	public List<Integer> getWordsPerDocumentList() {
		// Returns the live list, not a copy.
		return wordsPerDocumentList;
	}

	public void clear() {
		wordsPerDocumentList.clear();
	}
}
