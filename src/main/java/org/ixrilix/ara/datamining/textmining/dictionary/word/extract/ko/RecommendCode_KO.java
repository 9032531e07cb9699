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
import org.ixrilix.ara.datamining.textmining.dictionary.word.extract.NumberWord;
import org.ixrilix.ara.datamining.textmining.recognition.ko.KoreanVIN;

/**
 * Recommends code words: letters and digits written together, possibly joined by '-' or '_'
 * ("A4", "SM-G930", "KB_123"). A code needs at least one letter and one digit and stands alone:
 * no letter, digit, '-' or '_' right before or after it. The code is the text in capitals, so
 * "sm-g930" and "SM-G930" are one word.
 */
public class RecommendCode_KO {

	private static final Pattern CODE_PATTERN = Pattern.compile("(?<![A-Za-z0-9_\\-])[A-Za-z0-9]+([\\-_][A-Za-z0-9]+)*(?![A-Za-z0-9_\\-])");

	private final List<ExtractWord> codeRecommendWordList = new ArrayList<>();

	/**
	 * A code that overlaps a recommended word other than a number (a URL, an e-mail address ...),
	 * that the dictionary holds as written or that is a VIN (left to KoreanVIN) is not recommended. Numbers inside a code do not
	 * stop it: "930" of "SM-G930" was read as a number before.
	 */
	public RecommendCode_KO(WordDictionary wordDictionary, String saveValue, List<ExtractWord> recommendWordList) {
		Matcher matcher = CODE_PATTERN.matcher(saveValue);
		while (matcher.find()) {
			String code = matcher.group();
			if (!isCode(code)) {
				continue;
			}
			int start = matcher.start();
			int end = matcher.end() - 1;
			boolean isOverlap = false;
			for (ExtractWord recommendWord : recommendWordList) {
				if (recommendWord instanceof NumberWord) {
					continue;
				}
				if (recommendWord.getStartIndex() <= end && recommendWord.getEndIndex() >= start) {
					isOverlap = true;
					break;
				}
			}
			if (isOverlap) {
				continue;
			}
			if (wordDictionary.getSyllable(code) != null || KoreanVIN.findVINList(code).size() > 0) {
				continue;
			}
			DictionaryWord dictionaryWord = RecognitionWordMaker.createWord(wordDictionary, code.toUpperCase(), code, WordClass.OBJECT, WordClassDetail.UNDEFINED);
			if (dictionaryWord == null) {
				continue;
			}
			ExtractWord codeWord = new ExtractWord(new Syllable(dictionaryWord), dictionaryWord);
			codeWord.setStartIndex(start);
			codeWord.setEndIndex(end);
			codeWord.setExtractOriginal();
			codeRecommendWordList.add(codeWord);
		}
	}

	private boolean isCode(String value) {
		boolean isLetter = false;
		boolean isDigit = false;
		for (int i = 0; i < value.length(); i++) {
			char ch = value.charAt(i);
			if (ch >= '0' && ch <= '9') {
				isDigit = true;
			} else if (ch != '-' && ch != '_') {
				isLetter = true;
			}
		}
		return isLetter && isDigit;
	}

	/**
	 * The recommended codes in text order. The list is this object's own.
	 */
	public List<ExtractWord> getCodeRecommendWordList() {
		return codeRecommendWordList;
	}
}
