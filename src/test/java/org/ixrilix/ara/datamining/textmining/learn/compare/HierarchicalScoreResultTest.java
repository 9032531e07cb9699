package org.ixrilix.ara.datamining.textmining.learn.compare;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;
import java.util.stream.Collectors;

import org.ixrilix.ara.classification.model.cl.CompareLearningScoreResult;
import org.ixrilix.category.learn.CompareLearningTopic;
import org.junit.jupiter.api.Test;

/** How the compare-learning results pick leaf categories under the level-2 roots. */
class HierarchicalScoreResultTest {

	/** Roots R1 and R2 (level 2); leaves A 5, B 4, E 3 under R1 and C 6 under R2. */
	static List<String> codes(CompareLearningScoreResult result, double r1, double r2, int limit) {
		result.addCompareLearningTopic(new CompareLearningTopic("m", 2, "R1", r1, "R", true, 0d, Double.MAX_VALUE));
		result.addCompareLearningTopic(new CompareLearningTopic("m", 2, "R2", r2, "R", true, 0d, Double.MAX_VALUE));
		result.addCompareLearningTopic(new CompareLearningTopic("m", 3, "A", 5d, "R1", false, 0d, Double.MAX_VALUE));
		result.addCompareLearningTopic(new CompareLearningTopic("m", 3, "B", 3d, "R1", false, 0d, Double.MAX_VALUE));
		// a second topic of B adds to its score
		result.addCompareLearningTopic(new CompareLearningTopic("m", 3, "B", 1d, "R1", false, 0d, Double.MAX_VALUE));
		result.addCompareLearningTopic(new CompareLearningTopic("m", 3, "E", 3d, "R1", false, 0d, Double.MAX_VALUE));
		result.addCompareLearningTopic(new CompareLearningTopic("m", 3, "C", 6d, "R2", false, 0d, Double.MAX_VALUE));
		return result.calculateScore(limit, 0.2).getClassifyScoreList().stream().map(s -> s.getCategoryCode())
				.collect(Collectors.toList());
	}

	@Test
	void aCloseNextRootSharesTheLimitByScore() {
		// R2 is within 20% of R1: R1 is capped at ceil(10 / 19.5 * 3) = 2 leaves, R2 fills the rest
		assertEquals(List.of("A", "B", "C"), codes(new HierarchicalLimitRootScoreResult(), 10, 9.5, 3));
		// R2 is far below: R1 fills the limit with its best leaves
		assertEquals(List.of("A", "B", "E"), codes(new HierarchicalLimitRootScoreResult(), 10, 5, 3));
	}

	@Test
	void theBestRootFillsTheLimitWithoutSharing() {
		assertEquals(List.of("A", "B", "E"), codes(new HierarchicalLimitScoreResult(), 10, 9.5, 3));
		assertEquals(List.of("C", "A"), codes(new HierarchicalLimitScoreResult(), 9, 10, 2));
	}

	@Test
	void withoutALevel2TopicTheResultIsEmpty() {
		for (CompareLearningScoreResult result : new CompareLearningScoreResult[] {new HierarchicalLimitRootScoreResult(), new HierarchicalLimitScoreResult()}) {
			result.addCompareLearningTopic(new CompareLearningTopic("m", 3, "A", 5d, "R1", false, 0d, Double.MAX_VALUE));
			assertEquals(0, result.calculateScore(3, 0.2).getClassifyScoreList().size());
		}
	}
}
