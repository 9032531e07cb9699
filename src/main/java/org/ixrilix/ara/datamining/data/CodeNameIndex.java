package org.ixrilix.ara.datamining.data;

/**
 * A code and name found in a text, with the span it was found at (both ends inclusive).
 */
public class CodeNameIndex extends CodeName {

	private int startIndex;
	private int endIndex;

	public CodeNameIndex(CodeName codeName, int startIndex, int endIndex) {
		super(codeName.getCode(), codeName.getName());
		this.startIndex = startIndex;
		this.endIndex = endIndex;
	}

	public int getStartIndex() {
		return startIndex;
	}

	public int getEndIndex() {
		return endIndex;
	}
}
