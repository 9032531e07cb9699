package org.ixrilix.ara.datamining.textmining.numeric.unit;

/**
 * A unit found after a number: the unit, the offset just past the unit name in the text that was
 * checked (leading spaces included), and the unit name as matched.
 */
public class NumericUnitResult {

	private final NumericUnit unit;
	private final int unitIndex;
	private final String unitValue;

	public NumericUnitResult(NumericUnit unit, int unitIndex, String unitValue) {
		this.unit = unit;
		this.unitIndex = unitIndex;
		this.unitValue = unitValue;
	}

	public NumericUnit getUnit() {
		return unit;
	}

	public int getUnitIndex() {
		return unitIndex;
	}

	public String getUnitValue() {
		return unitValue;
	}
}
