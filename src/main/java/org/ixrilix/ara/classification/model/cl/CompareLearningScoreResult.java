package org.ixrilix.ara.classification.model.cl;

import org.ixrilix.ara.datamining.textmining.learn.compare.CompareLearningResult;
import org.ixrilix.category.learn.CompareLearningTopic;

/**
 * Gathers the compare-learning topics a document hits for one model and picks its categories.
 */
public interface CompareLearningScoreResult {
	void addCompareLearningTopic(CompareLearningTopic compareLearningTopic);

	/**
	 * @param limit at most this many categories
	 * @param extractFallRate how close the next root's score must be to share the limit
	 */
	CompareLearningResult calculateScore(int limit, double extractFallRate);
}
