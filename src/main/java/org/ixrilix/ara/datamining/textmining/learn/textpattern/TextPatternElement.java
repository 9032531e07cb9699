/*
 * Stores one element's type, the value used for matching, and the text shown to readers. getKey
 * joins type and value, so equal values of different types never match.
 */
package org.ixrilix.ara.datamining.textmining.learn.textpattern;

/**
 * 패턴 요소: 단어(단어 코드) 또는 음절(사전에 없는 글자 묶음)
 */
public class TextPatternElement {

	public enum Type {
		WORD, SYLLABLE
	}

	private final Type type;
	private final String value;
	private final String viewValue;

	public TextPatternElement(Type type, String value, String viewValue) {
		this.type = type;
		this.value = value;
		this.viewValue = viewValue;
	}

	public Type getType() {
		return type;
	}

	public String getValue() {
		return value;
	}

	public String getViewValue() {
		return viewValue;
	}

	public String getKey() {
		// For example, a WORD with value 100 gives "WORD:100".
		return type + ":" + value;
	}

	@Override
	public String toString() {
		return viewValue;
	}
}
