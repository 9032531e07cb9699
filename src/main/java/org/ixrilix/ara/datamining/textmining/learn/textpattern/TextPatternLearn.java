/*
 * Builds pattern documents from the learning and comparison documents. learn then starts a
 * TextPatternWorkManager and blocks on this object's monitor until workComplete sets isComplete
 * and notifies. The manager calls searchValidPattern, startFilter and workComplete while it works.
 * Once woken, learn collects the valid patterns from the manager's map and sorts them.
 */
package org.ixrilix.ara.datamining.textmining.learn.textpattern;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

import org.ixrilix.ara.datamining.textmining.document.Document;
import org.ixrilix.ara.datamining.textmining.learn.textpattern.work.TextPatternWorkManager;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 텍스트 패턴 학습: 문서들의 문장에서 두 번 이상(learn.text.pattern.min.count) 나오고 비교 문서들보다 자주 나오는 요소 패턴을 찾는다.
 * learn 은 TextPatternWorkManager 가 끝낼 때까지 기다린다.
 */
public class TextPatternLearn {
	private static final Logger logger = LoggerFactory.getLogger(TextPatternLearn.class);

	private final List<PatternDocument> documentList = Collections.synchronizedList(new ArrayList<PatternDocument>());
	private final List<PatternDocument> comparisonGroupDocumentList = new ArrayList<PatternDocument>();
	private TextPatternWorkManager textPatternWorkManager;
	private int validPatternCount = 0;
	private boolean isComplete = false;

	public TextPatternLearn(List<Document> documents, List<Document> comparisonGroupDocuments) {
		for (Document document : documents) {
			// The index is the list size before adding, and documents without sentences are
			// skipped, so kept indexes stay contiguous. If document 1 is empty, document 2 gets
			// index 1.
			PatternDocument patternDocument = new PatternDocument(documentList.size(), document);
			if (patternDocument.getPatternSentenceArray().length > 0) documentList.add(patternDocument);
		}
		if (comparisonGroupDocuments != null) {
			for (Document document : comparisonGroupDocuments) {
				// Comparison documents get -1, -2, and so on, so their line keys never clash with
				// learning keys; empty ones are kept.
				comparisonGroupDocumentList.add(new PatternDocument(-1 - comparisonGroupDocumentList.size(), document));
			}
		}
	}

	public List<PatternDocument> getDocumentList() {
		return documentList;
	}

	public List<PatternDocument> getComparisonGroupDocumentList() {
		return comparisonGroupDocumentList;
	}

	public synchronized void searchValidPattern() {
		// Synchronized so that concurrent callers do not lose increments.
		validPatternCount++;
	}

	public void startFilter() {
		logger.debug("text pattern filter, valid pattern count " + validPatternCount);
	}

	/**
	 * 모든 문장을 다룬 뒤 불린다: 다른 패턴에 포함되는 패턴을 거른다.
	 */
	public void workComplete() {
		// Filtering finishes before the flag is set, so learn only sees filtered validity.
		textPatternWorkManager.filter();
		synchronized (this) {
			isComplete = true;
			notifyAll();
		}
	}

	/**
	 * @param standardWordCodeSet 패턴마다 들어 있어야 할 단어 코드 (null 이면 없음)
	 * @return 유효한 패턴 (문장 수 많은 순)
	 */
	public List<TextPattern> learn(Set<String> standardWordCodeSet) throws InterruptedException {
		List<TextPattern> resultList = new ArrayList<TextPattern>();
		if (documentList.isEmpty()) {
			return resultList;
		}
		synchronized (this) {
			// Reset so that a repeated call waits for its own run rather than the previous one.
			isComplete = false;
		}
		textPatternWorkManager = new TextPatternWorkManager(this);
		textPatternWorkManager.setStandardWordCodeSet(standardWordCodeSet);
		textPatternWorkManager.learn();
		synchronized (this) {
			// The loop rechecks the flag, because wait can return without a notify.
			while (!isComplete) {
				wait();
			}
		}
		for (TextPattern textPattern : textPatternWorkManager.getTextPatternMap().values()) {
			if (textPattern.isValid()) resultList.add(textPattern);
		}
		// Sorts by count, highest first, then by key. For example, counts 5, 3, 3 give the 5
		// first, then the two 3s in key order.
		resultList.sort(Comparator.comparingInt(TextPattern::getCount).reversed().thenComparing(TextPattern::getKey));
		return resultList;
	}
}
