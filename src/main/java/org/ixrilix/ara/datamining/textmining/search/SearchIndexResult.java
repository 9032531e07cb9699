/*
 * Holds one piece found by the syllable index: the substring and the offset in the scanned text
 * where that substring begins.
 */
package org.ixrilix.ara.datamining.textmining.search;

/**
 * 색인 음절: 찾은 문자열과 그 시작 위치.
 */
public class SearchIndexResult {
	private final String syllable;
	private final int startIndex;

	public SearchIndexResult(String syllable, int startIndex) {
		this.syllable = syllable;
		this.startIndex = startIndex;
	}

	public String getSyllable() {
		return syllable;
	}

	public int getStartIndex() {
		return startIndex;
	}
}
