package org.ixrilix.ara.datamining.textmining.dictionary.word.extract.ko;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.ixrilix.ara.datamining.textmining.dictionary.word.Syllable;
import org.ixrilix.ara.datamining.textmining.dictionary.word.WordDictionary;
import org.ixrilix.ara.datamining.textmining.dictionary.word.element.DictionaryWord;
import org.ixrilix.ara.datamining.textmining.dictionary.word.element.WordClass;
import org.ixrilix.ara.datamining.textmining.dictionary.word.element.WordClassDetail;
import org.ixrilix.ara.datamining.textmining.dictionary.word.extract.ExtractWord;

/**
 * Recommends the English words of a Korean text: runs of two or more Latin letters with no letter
 * or digit next to them ("iPhone을" gives "iPhone"). A run the dictionary holds as written was
 * matched already and is left out. A run the dictionary holds in small or capital letters only
 * ("Apple" for "apple") becomes that dictionary word; any other run a RECOMMEND_NOUN.
 */
public class RecommendEnglish_KO {

	private static final Pattern ENGLISH_PATTERN = Pattern.compile("(?<![A-Za-z0-9])[A-Za-z]{2,}(?![A-Za-z0-9])");

	private final List<ExtractWord> englishRecommendWordList = new ArrayList<>();

	/**
	 * A run overlapping a recommended word found before (a URL, a code ...) is left out.
	 */
	public RecommendEnglish_KO(WordDictionary wordDictionary, String saveValue, List<ExtractWord> recommendWordList) {
		Matcher matcher = ENGLISH_PATTERN.matcher(saveValue);
		while (matcher.find()) {
			int start = matcher.start();
			int end = matcher.end() - 1;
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
			String english = matcher.group();
			if (wordDictionary.getSyllable(english) != null) {
				continue;
			}
			Syllable syllable = wordDictionary.getSyllable(english.toLowerCase());
			if (syllable == null) {
				syllable = wordDictionary.getSyllable(english.toUpperCase());
			}
			DictionaryWord dictionaryWord;
			if (syllable != null) {
				dictionaryWord = syllable.getDictionaryWord();
			} else {
				dictionaryWord = RecognitionWordMaker.createWord(wordDictionary, null, english, WordClass.RECOMMEND_NOUN, WordClassDetail.UNDEFINED);
				if (dictionaryWord == null) {
					continue;
				}
				syllable = new Syllable(dictionaryWord);
			}
			ExtractWord englishWord = new ExtractWord(syllable, dictionaryWord);
			englishWord.setStartIndex(start);
			englishWord.setEndIndex(end);
			englishWord.setExtractOriginal();
			englishRecommendWordList.add(englishWord);
		}
	}

	/**
	 * The recommended English words in text order. The list is this object's own.
	 */
	public List<ExtractWord> getEnglishRecommendWordList() {
		return englishRecommendWordList;
	}

	public void clear() {
		englishRecommendWordList.clear();
	}
}
