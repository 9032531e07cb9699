/*
 * Holds the inputs for relation pattern learning and blocks learn until results arrive. The
 * constructor turns null sets into empty sets and text-mines every document before any pattern
 * thread reads them. learn starts the manager and waits on this object's monitor. It wakes when
 * relationNearByPatternComplete stores the map and calls notifyAll.
 */
package org.ixrilix.ara.datamining.textmining.learn.relationpattern;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.ixrilix.ara.datamining.textmining.TextMining;
import org.ixrilix.ara.datamining.textmining.dictionary.word.element.WordClass;
import org.ixrilix.ara.datamining.textmining.document.Document;
import org.ixrilix.ara.datamining.textmining.learn.relationpattern.work.RelationNearByPattern;
import org.ixrilix.ara.datamining.textmining.learn.relationpattern.work.RelationNearByPatternManager;

/**
 * 관계 근접 패턴 학습: 대상 단어(단어 코드 또는 품사)의 바로 앞과 뒤에 오는 요소들의 패턴 가운데, 학습 문서에 나오고 제외 단어 곁에는
 * 나오지 않는 것을 찾는다. learn 은 RelationNearByPatternManager 가 끝낼 때까지 기다린다.
 */
public class RelationPattern {
	private final List<Document> documentList;
	private final Set<String> wordCodeSet;
	private final Set<WordClass> wordClassSet;
	private final Set<String> exceptionWordCodeSet;
	private Map<String, RelationNearByPattern> relationNearByPatternMap = null;

	public RelationPattern(List<Document> documentList, Set<String> wordCodeSet, Set<WordClass> wordClassSet, Set<String> exceptionWordCodeSet) {
		this.documentList = documentList;
		// Replacing null with empty sets lets the maker and worker call contains without null
		// checks.
		this.wordCodeSet = wordCodeSet == null ? Collections.<String>emptySet() : wordCodeSet;
		this.wordClassSet = wordClassSet == null ? Collections.<WordClass>emptySet() : wordClassSet;
		this.exceptionWordCodeSet = exceptionWordCodeSet == null ? Collections.<String>emptySet() : exceptionWordCodeSet;
		// Mining runs for each document here, whether or not it was mined before.
		for (Document document : documentList) {
			TextMining.mining(document);
		}
	}

	public List<Document> getDocumentList() {
		return documentList;
	}

	public Set<String> getWordCodeSet() {
		return wordCodeSet;
	}

	public Set<WordClass> getWordClassSet() {
		return wordClassSet;
	}

	public Set<String> getExceptionWordCodeSet() {
		return exceptionWordCodeSet;
	}

	/**
	 * 모든 작업자가 끝나면 불린다.
	 */
	public synchronized void relationNearByPatternComplete(Map<String, RelationNearByPattern> relationNearByPatternMap) {
		// The map is copied, so later changes to the manager's map do not reach the result. A
		// non-null value is the signal that learn waits for.
		this.relationNearByPatternMap = new HashMap<String, RelationNearByPattern>(relationNearByPatternMap);
		notifyAll();
	}

	/**
	 * @return 키별 저장된 패턴
	 */
	public Map<String, RelationNearByPattern> learn() throws InterruptedException {
		RelationNearByPatternManager relationNearByPatternManager = new RelationNearByPatternManager(this);
		relationNearByPatternManager.learn();
		synchronized (this) {
			// The loop guards against spurious wakeups. If completion arrived before learn reached
			// this block, the map is already non-null and learn does not wait.
			while (relationNearByPatternMap == null) {
				wait();
			}
		}
		return relationNearByPatternMap;
	}
}
