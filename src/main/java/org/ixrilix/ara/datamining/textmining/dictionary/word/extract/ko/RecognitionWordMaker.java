/*
 * Turns recogniser output into extract words. Each make method walks its input list and asks
 * createWord for a recommended dictionary word coded by the value, wraps it in the matching
 * ExtractWord subclass, and gives it the recogniser's span through setWord. Where the type maps to
 * one, it also gets a WordElement. Items for which the dictionary makes no word are skipped, so a
 * returned list can be shorter than its input. numericWordMake also takes the min words, to drop
 * numbers that a dictionary word already holds. Each call returns a new list, and no state is kept
 * between calls.
 */
package org.ixrilix.ara.datamining.textmining.dictionary.word.extract.ko;

import java.util.ArrayList;
import java.util.List;

import org.ixrilix.ara.datamining.data.ChangeDataPositionIndex;
import org.ixrilix.ara.datamining.textmining.dictionary.word.Syllable;
import org.ixrilix.ara.datamining.textmining.dictionary.word.WordCreateInfo;
import org.ixrilix.ara.datamining.textmining.dictionary.word.WordDictionary;
import org.ixrilix.ara.datamining.textmining.dictionary.word.element.DictionaryWord;
import org.ixrilix.ara.datamining.textmining.dictionary.word.element.WordClass;
import org.ixrilix.ara.datamining.textmining.dictionary.word.element.WordClassDetail;
import org.ixrilix.ara.datamining.textmining.dictionary.word.extract.ChangeDataWord;
import org.ixrilix.ara.datamining.textmining.dictionary.word.extract.ExtractWord;
import org.ixrilix.ara.datamining.textmining.dictionary.word.extract.NumberWord;
import org.ixrilix.ara.datamining.textmining.dictionary.word.extract.PersonalInformationNumberWord;
import org.ixrilix.ara.datamining.textmining.dictionary.word.extract.WordElement;
import org.ixrilix.ara.datamining.textmining.numeric.unit.NumericConvertUnit;
import org.ixrilix.ara.datamining.textmining.numeric.unit.NumericLongInfo;
import org.ixrilix.ara.datamining.textmining.numeric.unit.NumericUnit;
import org.ixrilix.ara.datamining.textmining.numeric.unit.NumericUnitManager;
import org.ixrilix.ara.datamining.textmining.numeric.unit.NumericUnitType;
import org.ixrilix.ara.datamining.textmining.recognition.PersonalInformationNumberIndex;

/**
 * Makes the words of what the Korean recognisers found (numbers, personal information numbers,
 * e-mail addresses, car numbers). Each word is a recommended word of the dictionary coded with
 * the changed value, so the same value read out in different ways gives the same word.
 */
public class RecognitionWordMaker {

	/**
	 * The changed value serves as both code and text. A type that getWordElement does not map
	 * leaves the word with no element at all.
	 */
	public static List<PersonalInformationNumberWord> personalInformationNumberWordMake(WordDictionary wordDictionary,
			List<PersonalInformationNumberIndex> personalInformationNumberList) {
		List<PersonalInformationNumberWord> wordList = new ArrayList<>();
		for (PersonalInformationNumberIndex index : personalInformationNumberList) {
			DictionaryWord dictionaryWord = createWord(wordDictionary, index.getChangeValue(), index.getChangeValue(), WordClass.OBJECT, WordClassDetail.UNDEFINED);
			if (dictionaryWord == null) {
				continue;
			}
			PersonalInformationNumberWord word = new PersonalInformationNumberWord(new Syllable(dictionaryWord), dictionaryWord, index);
			setWord(word, index.getStartIndex(), index.getEndIndex());
			WordElement wordElement = getWordElement(index.getType());
			if (wordElement != null) {
				word.addElement(wordElement);
			}
			wordList.add(word);
		}
		return wordList;
	}

	/**
	 * A number lying inside a dictionary word of another class (e.g. the place name "이천") keeps
	 * the dictionary word and gives no number word. The code is the value with the unit (the
	 * converted unit when it has one), as NumericExtract codes numbers written in digits.
	 */
	public static List<NumberWord> numericWordMake(WordDictionary wordDictionary, List<NumericLongInfo> infoList, List<ExtractWord> minWordList) {
		List<NumberWord> wordList = new ArrayList<>();
		NumericUnitManager numericUnitManager = NumericUnitManager.getInstance();
		for (NumericLongInfo info : infoList) {
			// A min word covers the number only when its span contains the number's whole span: a
			// min word 3..5 covers a number 3..4 but not 2..4. Removed min words and NUMERAL min
			// words are ignored, so the number's own numeral match never hides it.
			boolean isCovered = false;
			for (ExtractWord minWord : minWordList) {
				if (minWord.isRemove() || minWord.getWordClass() == WordClass.NUMERAL) {
					continue;
				}
				if (minWord.getStartIndex() <= info.getStartIndex() && minWord.getEndIndex() >= info.getEndIndex()) {
					isCovered = true;
					break;
				}
			}
			if (isCovered) {
				continue;
			}
			// Example: number value "2000" with unit "원" gives text typeText + "원". The code is
			// "2000원", unless the unit map holds a NumericConvertUnit for "원"; then that unit's
			// convert unit is appended instead. Without a unit, the code and text stay bare.
			String code = info.getNumberValue();
			String text = info.getNumberTypeText();
			WordElement wordElement = null;
			String unitValue = info.getUnitValue();
			if (unitValue != null) {
				text += unitValue;
				// A unit with no map entry still goes into the code as written, but it gives no
				// element, because numericUnit is null.
				NumericUnit numericUnit = numericUnitManager.getUnitMap().get(unitValue);
				if (numericUnit instanceof NumericConvertUnit) {
					code += ((NumericConvertUnit) numericUnit).getConvertUnit();
				} else {
					code += unitValue;
				}
				if (numericUnit != null && numericUnit.getNumericUnitType() != NumericUnitType.UNDEFINED) {
					// As in NumericExtract: a unit type with no WordElement of its name gives none.
					try {
						wordElement = WordElement.valueOf(numericUnit.getNumericUnitType().toString());
					} catch (IllegalArgumentException e) {
						wordElement = null;
					}
				}
			}
			// A code the dictionary already holds reuses that syllable and word, so equal values
			// share one word. Only otherwise is a NUMERAL/NR recommended word created, and a null
			// result skips the number.
			DictionaryWord dictionaryWord = null;
			Syllable syllable = wordDictionary.getSyllable(code);
			if (syllable != null) {
				dictionaryWord = syllable.getDictionaryWord();
			} else {
				dictionaryWord = createWord(wordDictionary, code, text, WordClass.NUMERAL, WordClassDetail.NR);
				if (dictionaryWord == null) {
					continue;
				}
				syllable = new Syllable(dictionaryWord);
			}
			NumberWord word = new NumberWord(syllable, dictionaryWord);
			setWord(word, info.getStartIndex(), info.getEndIndex());
			word.setNumericInfo(info);
			if (wordElement != null) {
				word.addElement(wordElement);
			}
			wordList.add(word);
		}
		return wordList;
	}

	/**
	 * E-mail addresses take the same path as car numbers, with EMAIL as the element.
	 */
	public static List<ChangeDataWord> emailWordMake(WordDictionary wordDictionary, List<ChangeDataPositionIndex> emailDataList) {
		return carNumberWordMake(wordDictionary, WordElement.EMAIL, emailDataList);
	}

	/**
	 * One OBJECT word per recognised value, with the given element (CAR_LICENSE_PLATE_NUMBER,
	 * CAR_VIN).
	 */
	public static List<ChangeDataWord> carNumberWordMake(WordDictionary wordDictionary, WordElement wordElement, List<ChangeDataPositionIndex> changeDataList) {
		// Unlike the personal information path, every word here gets the element, since it comes
		// from the caller rather than from a type mapping.
		List<ChangeDataWord> wordList = new ArrayList<>();
		for (ChangeDataPositionIndex index : changeDataList) {
			DictionaryWord dictionaryWord = createWord(wordDictionary, index.getChangeValue(), index.getChangeValue(), WordClass.OBJECT, WordClassDetail.UNDEFINED);
			if (dictionaryWord == null) {
				continue;
			}
			ChangeDataWord word = new ChangeDataWord(new Syllable(dictionaryWord), dictionaryWord, index);
			setWord(word, index.getStartIndex(), index.getEndIndex());
			word.addElement(wordElement);
			wordList.add(word);
		}
		return wordList;
	}

	/**
	 * Only these four types map to an element; any other type gives null.
	 */
	private static WordElement getWordElement(PersonalInformationNumberIndex.Type type) {
		switch (type) {
		case PHONE_NUMBER:
			return WordElement.PHONE_NUMBER;
		case RESIDENT_REGISTRATION:
			return WordElement.RESIDENT_REGISTRATION_NUMBER;
		case BANK_ACCOUNT_NUMBER:
			return WordElement.ACCOUNT_NUMBER;
		case CARD_NUMBER:
			return WordElement.CARD_NUMBER;
		default:
			return null;
		}
	}

	/**
	 * Every recognised word is marked as taken from the text as written, so later steps treat it
	 * like an original match rather than a related or structure word.
	 */
	private static void setWord(ExtractWord word, int startIndex, int endIndex) {
		word.setStartIndex(startIndex);
		word.setEndIndex(endIndex);
		word.setExtractOriginal();
	}

	/**
	 * A recommended word of the dictionary (null when the dictionary makes none).
	 */
	static DictionaryWord createWord(WordDictionary wordDictionary, String code, String text, WordClass wordClass, WordClassDetail wordClassDetail) {
		// A fresh WordCreateInfo is built per call, with the language fixed to KO. The method is
		// package-private so that RecommendCode_KO builds its code words the same way.
		WordCreateInfo wordCreateInfo = new WordCreateInfo(wordDictionary);
		wordCreateInfo.setCD_WORD(code);
		wordCreateInfo.setWORD_SYLLABLE(text);
		wordCreateInfo.setWordClass(wordClass);
		wordCreateInfo.setCD_LANG("KO");
		wordCreateInfo.setWordClassDetail(wordClassDetail);
		wordCreateInfo.setMaxSyllable(false);
		return wordDictionary.createRecommendWord(wordCreateInfo);
	}
}
