package org.ixrilix.category.element;

/**
 * The score a document gathers for one category from its compare-learning topics: the sum of the
 * topic scores, valid when it lies within the category's min and max score.
 */
public class CLTopicResult {
	private final String categoryCode;
	private final boolean isParent;
	private double score = 0d;
	private Double minScore;
	private Double maxScore;

	public CLTopicResult(String categoryCode, boolean isParent) {
		this.categoryCode = categoryCode;
		this.isParent = isParent;
	}

	public String getCategoryCode() {
		return categoryCode;
	}

	public boolean isParent() {
		return isParent;
	}

	public void addScore(Double score) {
		this.score += score;
	}

	public Double getScore() {
		return score;
	}

	public void setMinScore(Double minScore) {
		this.minScore = minScore;
	}

	public void setMaxScore(Double maxScore) {
		this.maxScore = maxScore;
	}

	public boolean checkScoreRange() {
		return (minScore == null || score >= minScore) && (maxScore == null || score <= maxScore);
	}
}
