/*
 * Stores a start quote string, an end quote string and an upper-case flag as plain settable
 * values; the class itself applies none of them.
 */
package org.ixrilix.moa.util.dump;


/**
 * 식별자를 감싸는 따옴표와 대소문자 규칙.
 */
public class DataBaseQuote {
	private String start;
	private String end;
	private boolean upperCase;

	public String getStart() {
		return start;
	}

	public void setStart(String start) {
		this.start = start;
	}

	public String getEnd() {
		return end;
	}

	public void setEnd(String end) {
		this.end = end;
	}

	public boolean isUpperCase() {
		return upperCase;
	}

	public void setUpperCase(boolean upperCase) {
		this.upperCase = upperCase;
	}

}
