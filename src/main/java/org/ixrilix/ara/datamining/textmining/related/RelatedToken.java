package org.ixrilix.ara.datamining.textmining.related;

/**
 * A word (or named entity) found in a document, with its place in the document's analysis
 * contents (start and end index both inclusive).
 */
public class RelatedToken {

	public enum Type {WORD, NER}

	private final Type type;
	private final String code;
	private final String value;
	private final int startIndex;
	private final int endIndex;

	public RelatedToken(Type type, String code, String value, int startIndex, int endIndex) {
		this.type = type;
		this.code = code;
		this.value = value;
		this.startIndex = startIndex;
		this.endIndex = endIndex;
	}

	public Type getType() {
		return type;
	}

	public String getCode() {
		return code;
	}

	public String getValue() {
		return value;
	}

	public int getStartIndex() {
		return startIndex;
	}

	public int getEndIndex() {
		return endIndex;
	}
}
