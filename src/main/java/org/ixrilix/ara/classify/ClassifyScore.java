/*
 * Immutable pair of a category code and its score. getScore boxes the primitive double into a
 * Double on each call.
 */
package org.ixrilix.ara.classify;

public class ClassifyScore {
	private final String categoryCode;
	private final double score;
	
	public ClassifyScore(String categoryCode, double score) {
		this.categoryCode = categoryCode;
		this.score = score;
	}

	public String getCategoryCode() {
		return categoryCode;
	}

	public Double getScore() {
		return score;
	}
	
}
