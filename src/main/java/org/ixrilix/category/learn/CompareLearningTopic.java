package org.ixrilix.category.learn;

/**
 * A topic word learned for a category by compare learning: the model it belongs to, the
 * category's place in the tree and the word's score for it (SC_CL), with the score range the
 * category's total must fall in.
 */
public class CompareLearningTopic {
	private final String modelId;
	private final int level;
	private final String categoryCode;
	private final Double score;
	private final String parentCode;
	private final boolean isParent;
	private final Double minScore;
	private final Double maxScore;

	public CompareLearningTopic(String modelId, int level, String categoryCode, Double score, String parentCode,
			boolean isParent, Double minScore, Double maxScore) {
		this.modelId = modelId;
		this.level = level;
		this.categoryCode = categoryCode;
		this.score = score;
		this.parentCode = parentCode;
		this.isParent = isParent;
		this.minScore = minScore;
		this.maxScore = maxScore;
	}

	public String getModelId() {
		return modelId;
	}

	public int getLevel() {
		return level;
	}

	public String getCategoryCode() {
		return categoryCode;
	}

	public Double getScore() {
		return score;
	}

	public String getParentCode() {
		return parentCode;
	}

	public boolean isParent() {
		return isParent;
	}

	public Double getMinScore() {
		return minScore;
	}

	public Double getMaxScore() {
		return maxScore;
	}
}
