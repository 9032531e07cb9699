package org.ixrilix.ara.datamining.wordmining;

import java.util.ArrayList;
import java.util.List;

/**
 * 같은 음절(글자)로 쓰이는 단어들: 문장 글자에서 그 음절을 찾을 때마다 단어들의 음절 건수와 음절 문서를 늘린다.
 */
public class SyllableWordStatistics {
	private final List<WordStatistics> wordStatisticsList = new ArrayList<WordStatistics>();

	public void add(WordStatistics wordStatistics) {
		if (!wordStatisticsList.contains(wordStatistics)) {
			wordStatisticsList.add(wordStatistics);
		}
	}

	public void plus() {
		for (WordStatistics wordStatistics : wordStatisticsList) {
			wordStatistics.syllablePlus();
		}
	}

	public void addDocument(String documentId) {
		for (WordStatistics wordStatistics : wordStatisticsList) {
			wordStatistics.addSyllableDocument(documentId);
		}
	}
}
