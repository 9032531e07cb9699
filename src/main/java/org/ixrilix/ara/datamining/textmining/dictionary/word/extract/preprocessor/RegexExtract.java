package org.ixrilix.ara.datamining.textmining.dictionary.word.extract.preprocessor;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;

import org.ixrilix.ara.datamining.textmining.dictionary.word.Syllable;
import org.ixrilix.ara.datamining.textmining.dictionary.word.WordCreateInfo;
import org.ixrilix.ara.datamining.textmining.dictionary.word.WordDictionary;
import org.ixrilix.ara.datamining.textmining.dictionary.word.element.DictionaryWord;
import org.ixrilix.ara.datamining.textmining.dictionary.word.element.WordClass;
import org.ixrilix.ara.datamining.textmining.dictionary.word.extract.ExtractWord;
import org.ixrilix.ara.datamining.textmining.dictionary.word.extract.WordElement;
import org.ixrilix.common.string.regex.PersonalRegex;

/**
 * Finds personal information written in a text (e-mail, resident registration, card, phone
 * numbers ...) with the patterns of PersonalRegex and makes an OBJECT word of each.
 */
public class RegexExtract {

	private WordDictionary wordDictionary;
	private String value;

	public RegexExtract(WordDictionary wordDictionary, String value) {
		this.wordDictionary = wordDictionary;
		this.value = value;
	}

	/**
	 * The words of one kind of personal information, in text order. A match that overlaps a word of
	 * recommendWordList (found earlier) is left out. With findComplete the match must stand
	 * complete: no letter or digit right before or after it, so "1234-5678-9012-34567" gives no
	 * card number.
	 *
	 * @param type
	 *            the kind, whose pattern is used
	 * @param wordElement
	 *            the element each word gets
	 */
	public List<ExtractWord> getRegexWordList(PersonalRegex.Type type, WordElement wordElement, List<ExtractWord> recommendWordList, boolean findComplete) {
		List<ExtractWord> regexWordList = new ArrayList<>();
		Matcher matcher = type.getPattern().matcher(value);
		while (matcher.find()) {
			int start = matcher.start();
			int end = matcher.end() - 1;
			if (findComplete) {
				if (start > 0 && Character.isLetterOrDigit(value.charAt(start - 1))) {
					continue;
				}
				if (end + 1 < value.length() && Character.isLetterOrDigit(value.charAt(end + 1))) {
					continue;
				}
			}
			boolean isOverlap = false;
			for (ExtractWord recommendWord : recommendWordList) {
				if (recommendWord.getStartIndex() <= end && recommendWord.getEndIndex() >= start) {
					isOverlap = true;
					break;
				}
			}
			if (isOverlap) {
				continue;
			}
			String text = matcher.group();
			WordCreateInfo wordCreateInfo = new WordCreateInfo(wordDictionary);
			wordCreateInfo.setCD_WORD(text);
			wordCreateInfo.setWORD_SYLLABLE(text);
			wordCreateInfo.setWordClass(WordClass.OBJECT);
			wordCreateInfo.setCD_LANG("KO");
			wordCreateInfo.setMaxSyllable(false);
			DictionaryWord dictionaryWord = wordDictionary.createRecommendWord(wordCreateInfo);
			if (dictionaryWord == null) {
				continue;
			}
			ExtractWord regexWord = new ExtractWord(new Syllable(dictionaryWord), dictionaryWord);
			regexWord.setStartIndex(start);
			regexWord.setEndIndex(end);
			regexWord.setExtractOriginal();
			regexWord.addElement(wordElement);
			regexWordList.add(regexWord);
		}
		return regexWordList;
	}

	public void destroy() {
		value = null;
		wordDictionary = null;
	}
}
