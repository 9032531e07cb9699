package org.ixrilix.ara.datamining.textmining.similarity.compare;

import org.ixrilix.ara.datamining.textmining.similarity.Similarity;

/**
 * A document's result against one similarity category.
 */
public class SimilarityResult {
	private final Similarity similarity;

	public SimilarityResult(Similarity similarity) {
		this.similarity = similarity;
	}

	public Similarity getSimilarity() {
		return similarity;
	}
}
