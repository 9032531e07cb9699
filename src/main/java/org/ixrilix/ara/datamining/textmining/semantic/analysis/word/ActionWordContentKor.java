package org.ixrilix.ara.datamining.textmining.semantic.analysis.word;

import org.ixrilix.common.config.Config;

/**
 * What a Korean text says is done with a word: the rest of the word's sentence from the word on
 * ("카드를 분실했습니다"), or else the quoted talk ("...", “...”) the word stands in. Indexes are
 * of the text, start inclusive and end exclusive.
 */
public class ActionWordContentKor {

	private static final String SENTENCE_END = ".?!\n";

	/**
	 * On unless sna.action.content.flag is N.
	 */
	public boolean isAnalysis() {
		return "N".equals(Config.getConfig("sna.action.content.flag", "Y")) == false;
	}

	/**
	 * From the word to the end of its sentence, end mark included.
	 * @return null when the word is not at the place or nothing follows it in the sentence
	 */
	public String getContent(String text, String value, int startIndex, int endIndex) {
		if(isPlace(text, value, startIndex, endIndex) == false) return null;
		int end = endIndex;
		while(end < text.length() && SENTENCE_END.indexOf(text.charAt(end)) < 0) end++;
		if(end < text.length() && text.charAt(end) != '\n') end++;
		String content = text.substring(startIndex, end).trim();
		if(content.length() <= value.length()) return null;
		return content;
	}

	/**
	 * The quoted talk around the word, without the quotes.
	 * @return null when the word is not at the place or stands in no quotes
	 */
	public String getTalkContent(String text, String value, int startIndex, int endIndex) {
		if(isPlace(text, value, startIndex, endIndex) == false) return null;
		int open = Math.max(text.lastIndexOf('"', startIndex - 1), text.lastIndexOf('“', startIndex - 1));
		if(open < 0) return null;
		if(text.charAt(open) == '"' ? countQuotes(text, open) % 2 != 0 : text.lastIndexOf('”', startIndex - 1) > open) return null;
		int close = text.indexOf(text.charAt(open) == '"' ? '"' : '”', endIndex);
		if(close < 0) return null;
		return text.substring(open + 1, close).trim();
	}

	private static int countQuotes(String text, int end) {
		int count = 0;
		for(int i = 0; i < end; i++) {
			if(text.charAt(i) == '"') count++;
		}
		return count;
	}

	private boolean isPlace(String text, String value, int startIndex, int endIndex) {
		if(text == null || value == null || startIndex < 0 || endIndex > text.length() || startIndex >= endIndex) return false;
		return text.startsWith(value, startIndex);
	}
}
