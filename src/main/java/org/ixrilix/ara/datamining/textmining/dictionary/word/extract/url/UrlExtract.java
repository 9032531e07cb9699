package org.ixrilix.ara.datamining.textmining.dictionary.word.extract.url;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.ixrilix.ara.datamining.textmining.dictionary.word.Syllable;
import org.ixrilix.ara.datamining.textmining.dictionary.word.WordCreateInfo;
import org.ixrilix.ara.datamining.textmining.dictionary.word.WordDictionary;
import org.ixrilix.ara.datamining.textmining.dictionary.word.element.DictionaryWord;
import org.ixrilix.ara.datamining.textmining.dictionary.word.element.WordClass;
import org.ixrilix.ara.datamining.textmining.dictionary.word.extract.ExtractWord;

/**
 * Finds the URLs of a text (starting with http://, https:// or www.) and makes an OBJECT word of
 * each, so that no dictionary word is taken out of a URL.
 */
public class UrlExtract {

	private static final Pattern URL_PATTERN = Pattern.compile("(?i)(https?://|www\\.)[A-Za-z0-9\\-._~:/?#\\[\\]@!$&'*+,;=%]+");

	/**
	 * Marks that end a sentence rather than the URL.
	 */
	private static final String URL_END_TRIM = ".,;:!?'";

	private WordDictionary wordDictionary;
	private String value;
	private List<ExtractWord> urlList;

	public UrlExtract(WordDictionary wordDictionary, String value) {
		this.wordDictionary = wordDictionary;
		this.value = value;
	}

	/**
	 * The URL words in text order, found on the first call. The list is the extractor's own.
	 */
	public List<ExtractWord> getUrlList() {
		if (urlList != null) {
			return urlList;
		}
		urlList = new ArrayList<>();
		Matcher matcher = URL_PATTERN.matcher(value);
		while (matcher.find()) {
			int start = matcher.start();
			int end = matcher.end();
			while (end > start && URL_END_TRIM.indexOf(value.charAt(end - 1)) != -1) {
				end--;
			}
			String url = value.substring(start, end);
			WordCreateInfo wordCreateInfo = new WordCreateInfo(wordDictionary);
			wordCreateInfo.setCD_WORD(url);
			wordCreateInfo.setWORD_SYLLABLE(url);
			wordCreateInfo.setWordClass(WordClass.OBJECT);
			wordCreateInfo.setCD_LANG("KO");
			wordCreateInfo.setMaxSyllable(false);
			DictionaryWord dictionaryWord = wordDictionary.createRecommendWord(wordCreateInfo);
			if (dictionaryWord == null) {
				continue;
			}
			ExtractWord urlWord = new ExtractWord(new Syllable(dictionaryWord), dictionaryWord);
			urlWord.setStartIndex(start);
			urlWord.setEndIndex(end - 1);
			urlWord.setExtractOriginal();
			urlList.add(urlWord);
		}
		return urlList;
	}

	public void destroy() {
		urlList = null;
		value = null;
		wordDictionary = null;
	}
}
