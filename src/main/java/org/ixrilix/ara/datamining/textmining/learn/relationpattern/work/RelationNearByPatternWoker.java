/*
 * A thread that takes candidate patterns from the manager one at a time, counts each over all
 * documents, and reports learnComplete. While no work is available and the maker has not finished,
 * it polls every 50 ms. It reports workComplete when it leaves the loop through kill or through an
 * empty final fetch.
 */
package org.ixrilix.ara.datamining.textmining.learn.relationpattern.work;

import java.util.List;

import org.ixrilix.ara.datamining.textmining.dictionary.word.extract.ExtractWord;
import org.ixrilix.ara.datamining.textmining.document.Document;
import org.ixrilix.ara.datamining.textmining.document.sentence.Sentence;

/**
 * 후보 패턴마다 문서들에서 대상 단어 곁에 나온 건수를 센다. 제외 단어 곁에도 나오는 패턴은 예외다. 후보가 없고 목록이 끝났으면
 * workComplete 를 부른다.
 */
public class RelationNearByPatternWoker extends Thread {
	private final RelationNearByPatternManager relationNearByPatternManager;
	private final List<Document> documentList;
	private volatile boolean isKill = false;

	RelationNearByPatternWoker(RelationNearByPatternManager relationNearByPatternManager, List<Document> documentList) {
		this.relationNearByPatternManager = relationNearByPatternManager;
		this.documentList = documentList;
	}

	public void kill() {
		isKill = true;
	}

	@Override
	public void run() {
		// kill is checked once per candidate. After kill the loop ends and workComplete is still
		// reported.
		while (!isKill) {
			RelationNearByPatternWorkInfo workInfo = relationNearByPatternManager.getRelationNearByPatternWorkInfo();
			if (workInfo == null) {
				// 목록이 끝난 뒤에 한 번 더 보고 끝낸다
				if (!relationNearByPatternManager.isListComplete()) {
					try {
						Thread.sleep(50);
					} catch (InterruptedException e) {
						// An interrupt during the wait ends the thread at once, without the
						// workComplete call below.
						return;
					}
					continue;
				}
				// A candidate added between the empty fetch and the completion check is picked up
				// here.
				workInfo = relationNearByPatternManager.getRelationNearByPatternWorkInfo();
				if (workInfo == null) break;
			}
			count(workInfo.getRelationNearByPattern());
			relationNearByPatternManager.learnComplete(workInfo);
		}
		relationNearByPatternManager.workComplete();
	}

	/**
	 * Every document is scanned for each candidate, so the cost grows with candidates times words.
	 */
	private void count(RelationNearByPattern relationNearByPattern) {
		for (Document document : documentList) {
			for (Sentence sentence : document.getSentenceList()) {
				List<ExtractWord> words = RelationNearByPatternMaker.words(sentence);
				for (int index = 0; index < words.size(); index++) {
					ExtractWord word = words.get(index);
					boolean isException = relationNearByPatternManager.isExceptionWordCode(word.getWordCode());
					// Only target words and exception words are tested. Both kinds are matched
					// against the pattern.
					if (!isException && !RelationNearByPatternMaker.isTarget(relationNearByPatternManager, word)) continue;
					if (!relationNearByPattern.isMatch(RelationNearByPatternMaker.front(words, index), RelationNearByPatternMaker.back(words, index))) continue;
					// A match beside an exception word marks the pattern as an exception but does
					// not stop the counting of target matches.
					if (isException) {
						relationNearByPattern.setException();
					} else {
						relationNearByPattern.plusCount();
					}
				}
			}
		}
	}
}
