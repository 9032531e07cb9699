package org.ixrilix.ara.datamining.wordmining;

import org.ixrilix.ara.datamining.statistics.rank.RankIndex;

/**
 * 단어와 한 문장에 함께 나온 관계 단어의 통계와 함께 나온 건수
 */
public class WordStatisticsRelation implements RankIndex {
	private final WordStatistics wordStatistics;
	private int count = 0;

	public WordStatisticsRelation(WordStatistics wordStatistics) {
		this.wordStatistics = wordStatistics;
	}

	public WordStatistics getWordStatistics() {
		return wordStatistics;
	}

	public void plus(int count) {
		this.count += count;
	}

	public int getCount() {
		return count;
	}

	/**
	 * 순위는 함께 나온 건수로 매긴다
	 */
	@Override
	public double getRankIndex(int index) {
		return count;
	}
}
