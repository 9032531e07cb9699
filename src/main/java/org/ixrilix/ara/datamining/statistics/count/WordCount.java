/*
 * Counts occurrences of one Word, with an optional syllable string, and converts to and from a
 * JSON object with code, syllable and count keys. toJsonString writes the word's code, while
 * newWordCount reads only count and syllable and takes the Word from the caller. SORT_DESC orders
 * by count, highest first.
 */
package org.ixrilix.ara.datamining.statistics.count;

import java.util.Comparator;

import org.json.JSONObject;
import org.ixrilix.ara.datamining.textmining.dictionary.word.element.Word;

public class WordCount {
	public final static Comparator<WordCount> SORT_DESC = new Comparator<WordCount>() {
		@Override
		public int compare(WordCount w1, WordCount w2) {
			// The int counts are widened to long, and the swapped arguments make the order
			// descending.
			return Long.compare(w2.count, w1.count);
		}
	};
	private Word word;
	private String syllable;
	/**
	 * An int, unlike the long count in CodeCount.
	 */
	private int count = 0;
	public WordCount(Word word) {
		this.word = word;
	}
	
	public String getSyllable() {
		return syllable;
	}

	public void setSyllable(String syllable) {
		this.syllable = syllable;
	}

	public void plusCount(int count) {
		this.count += count;
	}
	
	public void plusCount() {
		this.count += 1;
	}

	public int getCount() {
		return count;
	}

	public Word getWord() {
		return word;
	}

	/**
	 * Read from the Word on each call, so a null word throws here and in toJsonString.
	 */
	public String getCode() {
		return word.getWordCode();
	}
	
	public enum Keys {
		CODE("code"), SYLLABLE("syllable"), COUNT("count");
		private String key;
		private Keys(String key) {
			this.key = key;
		}
		public String key() {
			return key;
		}
	}
	
	public String toJsonString() {
		JSONObject json = new JSONObject();
		json.put(Keys.CODE.key, word.getWordCode());
		// A null syllable is dropped by JSONObject.put, and newWordCount then reads the
		// missing key back as null.
		json.put(Keys.SYLLABLE.key, syllable);
		json.put(Keys.COUNT.key, count);
		
		return json.toString();
	}
	
	public static WordCount newWordCount(JSONObject json, Word word) {
		WordCount wordCount = new WordCount(word);
		
		// org.json's getInt throws JSONException when the count key is absent or not numeric.
		wordCount.count = json.getInt(Keys.COUNT.key);
		wordCount.syllable = json.optString(Keys.SYLLABLE.key, null);
		
		return wordCount;
	}
}
