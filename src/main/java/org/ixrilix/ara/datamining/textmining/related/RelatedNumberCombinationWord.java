package org.ixrilix.ara.datamining.textmining.related;

/**
 * A word written right after a number ("3개월", "2번"): it keeps the word's code, its value is the
 * whole text, the number is its left word and the word itself its right word.
 */
public class RelatedNumberCombinationWord extends RelatedToken {

	private final RelatedToken leftWord;
	private final RelatedToken rightWord;

	public RelatedNumberCombinationWord(RelatedToken leftWord, RelatedToken rightWord) {
		super(rightWord.getType(), rightWord.getCode(), leftWord.getValue() + rightWord.getValue(), leftWord.getStartIndex(), rightWord.getEndIndex());
		this.leftWord = leftWord;
		this.rightWord = rightWord;
	}

	public RelatedToken getLeftWord() {
		return leftWord;
	}

	public RelatedToken getRightWord() {
		return rightWord;
	}
}
