package org.ixrilix.ara.datamining.textmining.dictionary.word.extract;

import org.ixrilix.ara.datamining.textmining.dictionary.word.Syllable;
import org.ixrilix.ara.datamining.textmining.dictionary.word.element.DictionaryWord;
import org.ixrilix.ara.datamining.textmining.numeric.NumericInfo;

/**
 * A number (with its unit) found in a text, with what was read from it.
 */
public class NumberWord extends ExtractWord {

	private NumericInfo numericInfo;

	public NumberWord(Syllable syllable, DictionaryWord extractDictionaryWord) {
		super(syllable, extractDictionaryWord);
	}

	public NumericInfo getNumericInfo() {
		return numericInfo;
	}

	public void setNumericInfo(NumericInfo numericInfo) {
		this.numericInfo = numericInfo;
	}
}
