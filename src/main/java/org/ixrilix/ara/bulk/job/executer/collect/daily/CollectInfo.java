/*
 * Accumulates one collect code's document count and per-word mention counts. A repeated word adds
 * onto its existing CodeCount, so counts from workers, files and engines can be merged in any
 * order.
 */
package org.ixrilix.ara.bulk.job.executer.collect.daily;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.ixrilix.ara.datamining.statistics.count.CodeCount;

/**
 * 수집원(수집 코드) 하나의 하루 현황: 문서 수와 단어별 언급 수. 수집 코드가 없는 문서는 "" 로 모인다.
 */
public class CollectInfo {

	private final String collectCode;
	private long documentCount = 0;
	private final Map<String, CodeCount> wordCountMap = new HashMap<String, CodeCount>();

	CollectInfo(String collectCode) {
		this.collectCode = collectCode;
	}

	public String getCollectCode() {
		return collectCode;
	}

	public long getDocumentCount() {
		return documentCount;
	}

	void plusDocumentCount(long count) {
		documentCount += count;
	}

	/**
	 * For example plusWord(W, 3) then plusWord(W, 2) leaves one entry W with count 5.
	 */
	void plusWord(String wordCode, long count) {
		CodeCount codeCount = wordCountMap.get(wordCode);
		if(codeCount == null) {
			codeCount = new CodeCount(wordCode);
			wordCountMap.put(wordCode, codeCount);
		}
		codeCount.plusCount(count);
	}

	public Collection<CodeCount> getWordCountCollection() {
		// A live view of the counts, so wordClear empties it as well.
		return wordCountMap.values();
	}

	public void wordClear() {
		wordCountMap.clear();
	}
}
