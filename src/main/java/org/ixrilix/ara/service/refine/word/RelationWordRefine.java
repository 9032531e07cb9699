package org.ixrilix.ara.service.refine.word;

import org.ixrilix.ara.datamining.statistics.distribution.Distribution;
import org.ixrilix.ara.datamining.textmining.dictionary.word.element.WordClass;

/**
 * A word related to another in the refined documents: each sentence it comes with the other word
 * adds its count, and how evenly it spreads over those sentences is its average distribution (as
 * WordStatistics.getAverageDistribution).
 */
public class RelationWordRefine {
	private final String relationWordCode;
	private final WordClass wordClass;
	private final Distribution distribution = new Distribution();
	private int sentenceCount = 0;

	public RelationWordRefine(String relationWordCode, WordClass wordClass) {
		this.relationWordCode = relationWordCode;
		this.wordClass = wordClass;
	}

	public void plus(int count) {
		distribution.addContents(String.valueOf(sentenceCount++), count);
	}

	public String getRelationWordCode() {
		return relationWordCode;
	}

	public WordClass getWordClass() {
		return wordClass;
	}

	public double getAverageDistribution() {
		return distribution.getAverageDistribution(10.0);
	}
}
