/*
 * Ranks counts by score, with equal scores sharing a rank, and cuts the list to a given length.
 */
package org.ixrilix.ara.datamining.statistics.ranking;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.ixrilix.ara.datamining.statistics.count.CodeCount;
import org.junit.jupiter.api.Test;

class RankingTest {

	@Test
	void equalScoresShareARankAndTheListIsCut() {
		CodeCount[] array = { new CodeCount("a", 5), new CodeCount("b", 7), new CodeCount("c", 9), new CodeCount("d", 7) };
		// Scores 9, 7, 7, 5 give ranks 1, 2, 2, 4. The array is sorted in place, so array[3] is
		// then a, cut off by the limit 3 but still ranked 4.
		List<CodeCount> list = Ranking.getRankingList(array, 3);
		assertEquals(List.of("c", "b", "d"), list.stream().map(CodeCount::getCode).toList());
		assertEquals(List.of(1, 2, 2), list.stream().map(CodeCount::getRanking).toList());
		// the one cut off is ranked too, after the tie
		assertEquals(4, array[3].getRanking());
	}
}
