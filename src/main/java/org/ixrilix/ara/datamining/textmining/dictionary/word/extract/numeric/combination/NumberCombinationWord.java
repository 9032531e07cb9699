/*
 * An extracted word made by NumberCombination, carrying the number position and the left and right
 * words it was joined with.
 */
package org.ixrilix.ara.datamining.textmining.dictionary.word.extract.numeric.combination;

import org.ixrilix.ara.datamining.data.CodeName;
import org.ixrilix.ara.datamining.textmining.dictionary.word.Syllable;
import org.ixrilix.ara.datamining.textmining.dictionary.word.element.DictionaryWord;
import org.ixrilix.ara.datamining.textmining.dictionary.word.extract.ExtractWord;
import org.ixrilix.common.position.PositionIndex;

public class NumberCombinationWord extends ExtractWord {
	/**
	 * Set directly by NumberCombination: for a split value it is that value's position, otherwise
	 * the whole number span; leftWord and rightWord stay null when no neighbour was used.
	 */
	PositionIndex numberIndex;
	CodeName rightWord;
	CodeName leftWord;

	public NumberCombinationWord(Syllable syllable, DictionaryWord extractDictionaryWord) {
		super(syllable, extractDictionaryWord);
	}		
	
	public PositionIndex getNumberIndex() {
		return numberIndex;
	}
	
	/**
	 * Dereferences rightWord, so this getter, like the other text and code getters, is safe to
	 * call only when the matching getRightWord or getLeftWord is non-null.
	 */
	public String getRightText() {
		return rightWord.getName();
	}
	
	public String getRightCode() {
		return rightWord.getCode();
	}
	
	public String getLeftText() {
		return leftWord.getName();
	}
	
	public String getLeftCode() {
		return leftWord.getCode();
	}

	public CodeName getRightWord() {
		return rightWord;
	}

	public CodeName getLeftWord() {
		return leftWord;
	}

}
