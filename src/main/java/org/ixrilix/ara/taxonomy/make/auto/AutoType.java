package org.ixrilix.ara.taxonomy.make.auto;

/**
 * What MakeTaxonomy chooses by itself: the words to use (KSCORE), the text pattern words
 * (PATTERN_WORD), the essential words (ESSENTIAL_WORD), or all three (ALL).
 */
public enum AutoType {
	KSCORE, PATTERN_WORD, ESSENTIAL_WORD, ALL;

	public boolean includes(AutoType autoType) {
		return this == ALL || this == autoType;
	}
}
