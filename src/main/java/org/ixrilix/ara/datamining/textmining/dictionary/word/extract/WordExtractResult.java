package org.ixrilix.ara.datamining.textmining.dictionary.word.extract;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * What a WordExtract found in one text: every dictionary match (removed ones included), the
 * dictionary compound words, the words left after the overlap rules (min words) and the words
 * finally extracted with their related and recommended words.
 */
public class WordExtractResult {

	private final List<ExtractWord> dictionaryWordList;
	private final List<ExtractWord> compoundWordList;
	private final List<ExtractWord> minWordList;
	private final List<ExtractWord> extractWordList;
	private List<CompoundWord> recommendCompoundWordList = Collections.emptyList();

	public WordExtractResult() {
		dictionaryWordList = new ArrayList<>();
		compoundWordList = new ArrayList<>();
		minWordList = new ArrayList<>();
		extractWordList = new ArrayList<>();
	}

	/**
	 * The empty result (WordExtract.NULL_OBJECT): its lists cannot be changed.
	 */
	WordExtractResult(boolean isEmpty) {
		dictionaryWordList = Collections.emptyList();
		compoundWordList = Collections.emptyList();
		minWordList = Collections.emptyList();
		extractWordList = Collections.emptyList();
	}

	public List<ExtractWord> getDictionaryWordList() {
		return dictionaryWordList;
	}

	public List<ExtractWord> getCompoundWordList() {
		return compoundWordList;
	}

	public List<ExtractWord> getMinWordList() {
		return minWordList;
	}

	public List<ExtractWord> getExtractWordList() {
		return extractWordList;
	}

	public void setRecommendCompoundWordList(List<CompoundWord> recommendCompoundWordList) {
		this.recommendCompoundWordList = recommendCompoundWordList;
	}
}
