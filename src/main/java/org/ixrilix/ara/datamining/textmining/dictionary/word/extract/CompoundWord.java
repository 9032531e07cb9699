package org.ixrilix.ara.datamining.textmining.dictionary.word.extract;

import org.ixrilix.ara.datamining.textmining.dictionary.word.Syllable;
import org.ixrilix.ara.datamining.textmining.dictionary.word.element.DictionaryWord;

/**
 * A word the extraction recommends by joining neighbouring nouns (a compound noun or a topic).
 */
public class CompoundWord extends ExtractWord {

	public CompoundWord(Syllable syllable, DictionaryWord extractDictionaryWord) {
		super(syllable, extractDictionaryWord);
	}
}
