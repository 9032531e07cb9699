/*
 * Immutable pair of an object code and the minimum ratio at which two values of that object count
 * as equal, taken from the PCT_MIN_EQUALS_SIM setting.
 */
package org.ixrilix.ara.datamining.textmining.similarity.learn.set;

/**
 * 객체 값이 같다고 볼 최소 비율 (TB_ARA_SIM_LEARN_OBJECT_SET.PCT_MIN_EQUALS_SIM)
 */
public class SimilarityLearnObjectMinPercent {
	private final String objectCode;
	private final double minPercent;

	public SimilarityLearnObjectMinPercent(String objectCode, double minPercent) {
		this.objectCode = objectCode;
		this.minPercent = minPercent;
	}

	public String getObjectCode() {
		return objectCode;
	}

	public double getMinPercent() {
		return minPercent;
	}
}
