/*
 * One element of a near-by pattern, made of a type and a value. isSame compares only these two.
 * The view value holds the syllable text and plays no part in matching.
 */
package org.ixrilix.ara.datamining.textmining.learn.relationpattern.work;

/**
 * 근접 패턴의 요소: 내용어는 단어 코드(WORD), 조사, 어미, 접사 같은 기능어는 품사(ANALYSIS_GROUP)
 */
public class RelationNearByPatternElement {

	public enum Type {
		WORD, ANALYSIS_GROUP
	}

	private final Type type;
	private final String elementValue;
	private final String elementViewValue;

	public RelationNearByPatternElement(Type type, String elementValue, String elementViewValue) {
		this.type = type;
		this.elementValue = elementValue;
		this.elementViewValue = elementViewValue;
	}

	public Type getType() {
		return type;
	}

	public String getElementValue() {
		return elementValue;
	}

	public String getElementViewValue() {
		return elementViewValue;
	}

	boolean isSame(RelationNearByPatternElement element) {
		// Two function-word elements of the same word class match even when their syllables
		// differ. Two different postpositions are one example.
		return type == element.type && elementValue.equals(element.elementValue);
	}
}
