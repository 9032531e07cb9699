package org.ixrilix.ara.datamining.statistics.ranking;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/**
 * Ranks by score, highest first. Equal scores share a rank and the next rank skips as many
 * (scores 9, 7, 7, 5 rank 1, 2, 2, 4); equal scores keep the order they were given in.
 */
public class Ranking {

	private static final Comparator<RankingInfo> SCORE_DESC = (r1, r2) -> Double.compare(r2.getRankingScore(), r1.getRankingScore());

	/**
	 * Sets the rank of each, then gives the first rankingCount of them in rank order. The array is
	 * sorted in place.
	 */
	public static <T extends RankingInfo> List<T> getRankingList(T[] array, int rankingCount) {
		Arrays.sort(array, SCORE_DESC);
		List<T> rankingList = new ArrayList<T>();
		for(int i = 0; i < array.length; i++) {
			if(i > 0 && array[i].getRankingScore() == array[i-1].getRankingScore()) {
				array[i].setRanking(array[i-1].getRanking());
			}
			else {
				array[i].setRanking(i + 1);
			}
			if(i < rankingCount) rankingList.add(array[i]);
		}
		return rankingList;
	}
}
