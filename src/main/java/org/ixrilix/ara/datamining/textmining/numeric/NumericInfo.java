package org.ixrilix.ara.datamining.textmining.numeric;

import org.ixrilix.ara.datamining.textmining.numeric.unit.NumericUnit;
import org.ixrilix.common.position.PositionIndex;

/**
 * What was read from a number in a text: the whole text with its unit, the number part as
 * written, its value, the unit, and the span (startIndex to endIndex, both inclusive, unit
 * included; numberEndIndex is the last index of the number part alone).
 */
public class NumericInfo extends PositionIndex {

	private String fullText;
	private String numberTypeText;
	private String numberValue;
	private String unitValue;
	private NumericUnit numericUnit;
	private Class<?> numberClass;
	private int numberEndIndex;
	private Integer changeEndIndex;

	public void setFullText(String fullText) {
		this.fullText = fullText;
	}

	public String getNumberTypeText() {
		return numberTypeText;
	}

	public void setNumberTypeText(String numberTypeText) {
		this.numberTypeText = numberTypeText;
	}

	public String getNumberValue() {
		return numberValue;
	}

	public void setNumberValue(String numberValue) {
		this.numberValue = numberValue;
	}

	public String getUnitValue() {
		return unitValue;
	}

	public void setUnitValue(String unitValue) {
		this.unitValue = unitValue;
	}

	public void setNumericUnit(NumericUnit numericUnit) {
		this.numericUnit = numericUnit;
	}

	/**
	 * Long, Double, or Object for a text such as "1.2.3" that is no single value.
	 */
	public void setNumberClass(Class<?> numberClass) {
		this.numberClass = numberClass;
	}

	public void setNumberEndIndex(int numberEndIndex) {
		this.numberEndIndex = numberEndIndex;
	}

	public void setStartIndex(int startIndex) {
		this.startIndex = startIndex;
	}

	public void setEndIndex(int endIndex) {
		this.endIndex = endIndex;
	}

	/**
	 * The last index of the text that was changed into the number. It is endIndex unless a
	 * recogniser set another one (a Korean number can be read over more text than its word).
	 */
	public int getChangeEndIndex() {
		if (changeEndIndex == null) {
			return endIndex;
		}
		return changeEndIndex;
	}

	public void setChangeEndIndex(int changeEndIndex) {
		this.changeEndIndex = changeEndIndex;
	}
}
