package org.ixrilix.ara.datamining.textmining.numeric.unit;

/**
 * A unit written in several ways ("%", "프로", "퍼센트") that words are coded with in one form, so
 * "10%" and "10퍼센트" give the same word code.
 */
public abstract class NumericConvertUnit extends NumericUnit {

	private final String convertUnit;

	protected NumericConvertUnit(NumericUnitType numericUnitType, String convertUnit) {
		super(numericUnitType);
		this.convertUnit = convertUnit;
	}

	public String getConvertUnit() {
		return convertUnit;
	}
}
