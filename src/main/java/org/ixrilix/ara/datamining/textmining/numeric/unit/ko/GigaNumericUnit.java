/*
 * Reads the number with getNumber rather than getWholeNumber and checks no range, then hands
 * isComplete the following text with 비트, 픽셀 and 급 as extra endings.
 */
package org.ixrilix.ara.datamining.textmining.numeric.unit.ko;

import org.ixrilix.ara.datamining.textmining.numeric.unit.NumericUnit;
import org.ixrilix.ara.datamining.textmining.numeric.unit.NumericUnitType;

/**
 * 기가 (gigabytes in speech): a number, "64기가", "1.5기가짜리", "10기가비트", "500기가급".
 */
public class GigaNumericUnit extends NumericUnit {

	public GigaNumericUnit() {
		super(NumericUnitType.DATA_SIZE);
	}

	@Override
	public boolean isNumeric(String numberValue, String nextValue) {
		if (getNumber(numberValue) == null) {
			return false;
		}
		return isComplete(nextValue, "비트", "픽셀", "급");
	}
}
