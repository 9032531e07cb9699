/*
 * Holds, next to the extract word, the recognition index that a personal information number word
 * was made from. Later steps can then read the number's type and changed value from it.
 */
package org.ixrilix.ara.datamining.textmining.dictionary.word.extract;

import org.ixrilix.ara.datamining.textmining.dictionary.word.Syllable;
import org.ixrilix.ara.datamining.textmining.dictionary.word.element.DictionaryWord;
import org.ixrilix.ara.datamining.textmining.recognition.PersonalInformationNumberIndex;

/**
 * A personal information number (phone, resident registration, card ...) read out in Korean
 * numbers.
 */
public class PersonalInformationNumberWord extends ExtractWord {

	/**
	 * Set once in the constructor: RecognitionWordMaker passes the same index whose span and
	 * changed value it used to build the word.
	 */
	private final PersonalInformationNumberIndex personalInformationNumberIndex;

	public PersonalInformationNumberWord(Syllable syllable, DictionaryWord extractDictionaryWord, PersonalInformationNumberIndex personalInformationNumberIndex) {
		super(syllable, extractDictionaryWord);
		this.personalInformationNumberIndex = personalInformationNumberIndex;
	}

	public PersonalInformationNumberIndex getPersonalInformationNumberIndex() {
		return personalInformationNumberIndex;
	}
}
