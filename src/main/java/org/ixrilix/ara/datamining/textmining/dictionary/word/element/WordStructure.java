package org.ixrilix.ara.datamining.textmining.dictionary.word.element;

/**
 * One part of a compound word (TB_ARA_WORD_STRUCTURE). isExtract tells whether the part is
 * extracted along with the compound.
 */
public class WordStructure {

	private final Word wordSplit;
	private final boolean isExtract;

	public WordStructure(Word wordSplit, boolean isExtract) {
		this.wordSplit = wordSplit;
		this.isExtract = isExtract;
	}

	public Word getWordSplit() {
		return wordSplit;
	}

	public boolean isExtract() {
		return isExtract;
	}
}
