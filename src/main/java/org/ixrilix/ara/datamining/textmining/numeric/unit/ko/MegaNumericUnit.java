/*
 * Reads the number with getNumber and checks no range, then passes isComplete the following text
 * with 비트, 픽셀 and 급, giving the same DATA_SIZE type as the 기가 unit.
 */
package org.ixrilix.ara.datamining.textmining.numeric.unit.ko;

import org.ixrilix.ara.datamining.textmining.numeric.unit.NumericUnit;
import org.ixrilix.ara.datamining.textmining.numeric.unit.NumericUnitType;

/**
 * 메가 (megabytes in speech): a number, "500메가", "100메가급", "12메가픽셀".
 */
public class MegaNumericUnit extends NumericUnit {

	public MegaNumericUnit() {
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
