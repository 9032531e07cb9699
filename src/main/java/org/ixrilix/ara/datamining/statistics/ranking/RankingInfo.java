package org.ixrilix.ara.datamining.statistics.ranking;

/**
 * Something ranked by a score: the ranker reads getRankingScore and hands back the rank through
 * setRanking.
 */
public interface RankingInfo {

	void setRanking(int ranking);

	int getRanking();

	double getRankingScore();
}
