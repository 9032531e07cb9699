/*
 * Stores the value unchecked, so nothing here keeps it within 0 to 1.
 */
package org.ixrilix.ara.classification.model.output;

/**
 * A predicted probability (0 to 1).
 */
public class Probability implements ClassificationPredictedValue {
	private final double value;

	public Probability(double value) {
		this.value = value;
	}

	@Override
	public Double getValue() {
		return value;
	}
}
