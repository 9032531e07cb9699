package org.ixrilix.ara.datamining.textmining.dictionary.phrase.element;

import java.util.List;

import org.ixrilix.ara.datamining.textmining.dictionary.word.extract.ExtractWord;
import org.ixrilix.ara.datamining.textmining.dictionary.word.verb.VerbAttribute;

/**
 * 용언: the part of a phrase from its first verb or adjective to its end, with that first word and
 * the phrase's verb attribute.
 */
public class Predicate {
	private final List<ExtractWord> wordList;
	private final VerbAttribute verbAttribute;

	/** wordList: the words from the first verb or adjective on, in sentence order. */
	public Predicate(List<ExtractWord> wordList, VerbAttribute verbAttribute) {
		this.wordList = wordList;
		this.verbAttribute = verbAttribute;
	}

	public int getStartIndex() {
		return wordList.get(0).getStartIndex();
	}
	public int getEndIndex() {
		return wordList.get(wordList.size() - 1).getEndIndex();
	}
	public String getPredicateValue() {
		StringBuilder value = new StringBuilder();
		for (ExtractWord extractWord : wordList) value.append(extractWord.getSyllableValue());
		return value.toString();
	}
	public String getFirstWordCode() {
		return wordList.get(0).getWordCode();
	}
	public String getFirstWordClass() {
		return wordList.get(0).getWordClass().toString();
	}
	public String getFirstWordSyllable() {
		return wordList.get(0).getSyllableValue();
	}
	public VerbAttribute getVerbAttribute() {
		return verbAttribute;
	}
}
