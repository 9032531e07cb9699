package org.ixrilix.ara.datamining.textmining.dictionary.word;

import java.util.Arrays;

import org.ixrilix.ara.datamining.textmining.dictionary.word.element.DictionaryWord;

/**
 * The dictionary words written with one syllable string, such as "이" the noun and "이" the
 * postposition. WordDictionary indexes them by the string without spaces; a word the extraction
 * creates gets a syllable of its own.
 */
public class Syllable {

	private final DictionaryWord dictionaryWord;
	private DictionaryWord[] dictionaryWords;

	public Syllable(DictionaryWord dictionaryWord) {
		this.dictionaryWord = dictionaryWord;
	}

	void addDictionaryWord(DictionaryWord addDictionaryWord) {
		if (dictionaryWords == null) {
			dictionaryWords = new DictionaryWord[] { dictionaryWord, addDictionaryWord };
			return;
		}
		dictionaryWords = Arrays.copyOf(dictionaryWords, dictionaryWords.length + 1);
		dictionaryWords[dictionaryWords.length - 1] = addDictionaryWord;
	}

	/**
	 * True when more than one dictionary word has this syllable.
	 */
	public boolean isSyllables() {
		return dictionaryWords != null;
	}

	/**
	 * All dictionary words of the syllable, in load order.
	 */
	public DictionaryWord[] getDictionaryWords() {
		if (dictionaryWords == null) {
			return new DictionaryWord[] { dictionaryWord };
		}
		return dictionaryWords;
	}

	/**
	 * The first dictionary word of the syllable.
	 */
	public DictionaryWord getDictionaryWord() {
		return dictionaryWord;
	}
}
