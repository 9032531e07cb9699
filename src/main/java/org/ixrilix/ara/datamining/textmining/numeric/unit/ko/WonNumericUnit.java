package org.ixrilix.ara.datamining.textmining.numeric.unit.ko;

import org.ixrilix.ara.datamining.textmining.numeric.unit.NumericUnit;
import org.ixrilix.ara.datamining.textmining.numeric.unit.NumericUnitType;

/**
 * 원 (원, 천원, 만원, 억원 ...): "5,000원", "3만원대", "일만원"; "3원칙", "2원인" and "5원장" are
 * no price.
 */
public class WonNumericUnit extends NumericUnit {

	public WonNumericUnit() {
		super(NumericUnitType.PRICE);
	}

	@Override
	public boolean isNumeric(String numberValue, String nextValue) {
		return isComplete(nextValue, "대");
	}
}
