/*
 * Holds, for one collect code, a related-word count map for each main word fixed at construction,
 * plus a ranking built from those maps. Counts are added with plusWord or sumWord. initRank must
 * run before rank, which fills the rank map that getRankList reads. The set of main words never
 * changes, so callers check getWordCountMap before adding under a main word, as the master does.
 */
package org.ixrilix.ara.bulk.job.executer.collect.daily;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.ixrilix.ara.datamining.statistics.count.CodeCount;
import org.ixrilix.ara.datamining.statistics.count.CodeCountUtil;
import org.ixrilix.ara.datamining.statistics.ranking.Ranking;

/**
 * 수집원 하나의 주요 단어(마스터가 정한 단어 순위)마다 같은 문장에 나온 연관 단어의 수.
 */
public class CollectMainWord {

	private final String collectCode;
	private final Map<String, Map<String, CodeCount>> mainWordMap = new HashMap<String, Map<String, CodeCount>>();
	/**
	 * Null until initRank runs, so rank or getRankList called before that fails.
	 */
	private Map<String, List<CodeCount>> rankMap = null;

	CollectMainWord(String collectCode, String[] mainWordCodeArray) {
		this.collectCode = collectCode;
		for(String wordCode : mainWordCodeArray) mainWordMap.put(wordCode, new HashMap<String, CodeCount>());
	}

	public String getCollectCode() {
		return collectCode;
	}

	Set<String> getMainWordCodeSet() {
		return mainWordMap.keySet();
	}

	Map<String, CodeCount> getWordCountMap(String mainWordCode) {
		return mainWordMap.get(mainWordCode);
	}

	void plusWord(String mainWordCode, String wordCode, long count) {
		Map<String, CodeCount> wordCountMap = mainWordMap.get(mainWordCode);
		// mainWordCode must be one of the constructor's main words, or the map lookup above is
		// null.
		CodeCount codeCount = wordCountMap.get(wordCode);
		if(codeCount == null) {
			codeCount = new CodeCount(wordCode);
			wordCountMap.put(wordCode, codeCount);
		}
		codeCount.plusCount(count);
	}

	void sumWord(String mainWordCode, Map<String, CodeCount> wordCountMap) {
		CodeCountUtil.sumCodeCountMap(mainWordMap.get(mainWordCode), wordCountMap);
	}

	/**
	 * Forgets the ranks of an earlier ranking.
	 */
	void initRank() {
		rankMap = new HashMap<String, List<CodeCount>>();
	}

	/**
	 * Ranks the related words of each main word, keeping the first rankCount.
	 */
	void rank(int rankCount) {
		// Every main word gets its own list, even an empty one when it has no related words.
		for(Map.Entry<String, Map<String, CodeCount>> entry : mainWordMap.entrySet()) {
			Collection<CodeCount> values = entry.getValue().values();
			rankMap.put(entry.getKey(), Ranking.getRankingList(values.toArray(new CodeCount[values.size()]), rankCount));
		}
	}

	List<CodeCount> getRankList(String mainWordCode) {
		return rankMap.get(mainWordCode);
	}
}
