package org.ixrilix.ara.datamining.textmining.dictionary.word.extract;

import org.ixrilix.ara.datamining.data.ChangeDataPositionIndex;
import org.ixrilix.ara.datamining.textmining.dictionary.word.Syllable;
import org.ixrilix.ara.datamining.textmining.dictionary.word.element.DictionaryWord;

/**
 * A word recognised in a text and changed into another value (an e-mail address read out in
 * Korean, a car number, a VIN).
 */
public class ChangeDataWord extends ExtractWord {

	private final ChangeDataPositionIndex changeDataPositionIndex;

	public ChangeDataWord(Syllable syllable, DictionaryWord extractDictionaryWord, ChangeDataPositionIndex changeDataPositionIndex) {
		super(syllable, extractDictionaryWord);
		this.changeDataPositionIndex = changeDataPositionIndex;
	}

	public ChangeDataPositionIndex getChangeDataPositionIndex() {
		return changeDataPositionIndex;
	}
}
