/*
 * Builds recommended topics from one WordMining run. Compounds are registered with add, then
 * addSplitTopic turns each one into a member array holding the compound followed by its parts that
 * have statistics. makeRecommendTopic makes one topic per eligible noun-type word: a registered
 * compound gets its member array, any other word a one-element array. Topics are returned sorted
 * by score. addSplitTopic must run before makeRecommendTopic, or compounds become single-word
 * topics.
 */
package org.ixrilix.ara.datamining.wordmining.topic;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.ixrilix.ara.datamining.textmining.dictionary.word.WordDictionary;
import org.ixrilix.ara.datamining.textmining.dictionary.word.element.Word;
import org.ixrilix.ara.datamining.textmining.dictionary.word.element.WordClass;
import org.ixrilix.ara.datamining.wordmining.WordMining;
import org.ixrilix.ara.datamining.wordmining.WordStatistics;

/**
 * 추천 토픽: 명사류 단어마다 토픽 하나. 복합어의 토픽은 복합어와 그 구성 단어들로 이루어진다. 점수 높은 순.
 */
public class WordTopic {
	private final WordMining wordMining;
	/**
	 * Registered compounds in add order; duplicates are rejected by List.contains, which uses
	 * equals.
	 */
	private final List<WordStatistics> compoundList = new ArrayList<WordStatistics>();
	/**
	 * Maps a compound's word code to its member array; makeRecommendTopic looks arrays up by the
	 * word's code.
	 */
	private final Map<String, WordStatistics[]> topicWordMap = new LinkedHashMap<String, WordStatistics[]>();

	public WordTopic(WordMining wordMining) {
		this.wordMining = wordMining;
	}

	/**
	 * 복합어 추가
	 */
	public void add(WordStatistics wordStatistics) {
		if (!compoundList.contains(wordStatistics)) {
			compoundList.add(wordStatistics);
		}
	}

	/**
	 * 복합어를 구성 단어로 나눠 토픽 단어들을 정한다. 분석 문서에 나오지 않은 구성 단어는 뺀다.
	 */
	public void addSplitTopic() {
		for (WordStatistics compound : compoundList) {
			// Compounds already split are skipped, so calling addSplitTopic again only processes
			// compounds added since the last call.
			if (topicWordMap.containsKey(compound.getWordCode())) {
				continue;
			}
			List<WordStatistics> topicWordList = new ArrayList<WordStatistics>();
			topicWordList.add(compound);
			for (Word part : compound.getWord().getExtractWordStructureArray()) {
				WordStatistics partStatistics = wordMining.getWordStatistics(part.getWordCode());
				// Parts without statistics are dropped, and a part already in the list is not
				// added again. A compound with parts A, A and an unknown B therefore yields
				// [compound, A].
				if (partStatistics != null && !topicWordList.contains(partStatistics)) {
					topicWordList.add(partStatistics);
				}
			}
			topicWordMap.put(compound.getWordCode(), topicWordList.toArray(new WordStatistics[topicWordList.size()]));
		}
	}

	/**
	 * @param isDomainCategoryWord true 면 사전 단어만 (추천된 신조어 등은 뺀다)
	 */
	public List<TopicWordStatistics> makeRecommendTopic(boolean isDomainCategoryWord) {
		List<TopicWordStatistics> topicList = new ArrayList<TopicWordStatistics>();
		for (WordStatistics wordStatistics : wordMining.getWordStatisticsCollection()) {
			WordClass wordClass = wordStatistics.getWord().getWordClass();
			// Non-noun words never become topics. When isDomainCategoryWord is true, words whose
			// class counts as recommended are skipped as well.
			if (!WordDictionary.isNounType(wordClass) || (isDomainCategoryWord && WordDictionary.isRecommend(wordClass))) {
				continue;
			}
			WordStatistics[] topicWords = topicWordMap.get(wordStatistics.getWordCode());
			if (topicWords == null) {
				topicWords = new WordStatistics[] { wordStatistics };
			}
			topicList.add(new TopicWordStatistics(wordMining, wordStatistics, topicWords));
		}
		// Sorted descending by the representative's score; List.sort is stable, so ties keep the
		// collection's order.
		topicList.sort(Comparator.comparingDouble(TopicWordStatistics::getScore).reversed());
		return topicList;
	}
}
