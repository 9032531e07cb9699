package org.ixrilix.ara.datamining.textmining.processing;

import org.ixrilix.ara.datamining.textmining.dictionary.word.extract.ExtractWord;

/**
 * 묵음: a run of spaces in a call transcript sentence (CALL_SILENT_SPACE), its length, the nearest
 * noun-type words before and after it with the text next to the run, and the sentence.
 */
public class SilentResult {
	private final int sentenceLine;
	private final int startIndex;
	private final int endIndex;
	private final String viewSentence;
	private ExtractWord preNounWord;
	private ExtractWord postNounWord;
	private String preNounWordNearSyllable;
	private String postNounWordNearSyllable;

	public SilentResult(int sentenceLine, int startIndex, int endIndex, String viewSentence) {
		this.sentenceLine = sentenceLine;
		this.startIndex = startIndex;
		this.endIndex = endIndex;
		this.viewSentence = viewSentence;
	}

	public int getSentenceLine() {
		return sentenceLine;
	}
	public int getStartIndex() {
		return startIndex;
	}
	public int getEndIndex() {
		return endIndex;
	}
	/** the number of spaces */
	public int getCount() {
		return endIndex - startIndex + 1;
	}
	public String getViewSentence() {
		return viewSentence;
	}
	public ExtractWord getPreNounWord() {
		return preNounWord;
	}
	public ExtractWord getPostNounWord() {
		return postNounWord;
	}
	public String getPreNounWordNearSyllable() {
		return preNounWordNearSyllable;
	}
	public String getPostNounWordNearSyllable() {
		return postNounWordNearSyllable;
	}
	void setPreNounWord(ExtractWord preNounWord, String nearSyllable) {
		this.preNounWord = preNounWord;
		this.preNounWordNearSyllable = nearSyllable;
	}
	void setPostNounWord(ExtractWord postNounWord, String nearSyllable) {
		this.postNounWord = postNounWord;
		this.postNounWordNearSyllable = nearSyllable;
	}
}
