package org.ixrilix.ara.classification.model;

/**
 * A category a rule predicts, with the fixed probability the rule gives it.
 */
public class ClassifyCategory {
	private final String categoryCode;
	private final Double fixedClassifyProb;

	public ClassifyCategory(String categoryCode, Double fixedClassifyProb) {
		this.categoryCode = categoryCode;
		this.fixedClassifyProb = fixedClassifyProb == null ? 1.0 : fixedClassifyProb;
	}

	public String getCategoryCode() {
		return categoryCode;
	}

	public Double getFixedClassifyProb() {
		return fixedClassifyProb;
	}
}
