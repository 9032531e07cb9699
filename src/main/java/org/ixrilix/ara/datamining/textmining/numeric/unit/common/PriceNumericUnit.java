package org.ixrilix.ara.datamining.textmining.numeric.unit.common;

import org.ixrilix.ara.datamining.textmining.numeric.unit.NumericUnit;
import org.ixrilix.ara.datamining.textmining.numeric.unit.NumericUnitType;

/**
 * 가격 (달러, 불, 백만불 ...): "30달러", "5백만불", "10불대"; "3불가능" is no price.
 */
public class PriceNumericUnit extends NumericUnit {

	public PriceNumericUnit() {
		super(NumericUnitType.PRICE);
	}

	@Override
	public boolean isNumeric(String numberValue, String nextValue) {
		if (nextValue != null && nextValue.startsWith("가능")) {
			return false;
		}
		return isComplete(nextValue, "대");
	}
}
