package org.ixrilix.ara.datamining.textmining.dictionary.word.learn;

import java.util.HashSet;
import java.util.Set;

import org.ixrilix.ara.datamining.textmining.dictionary.word.element.Word;

/**
 * An ending found while learning: its written form, the dictionary word it is (null when not
 * registered), how often it was found and in how many documents.
 */
public class LearnEnding {
	private final String syllableValue;
	private Word word;
	private int count = 0;
	private final Set<String> documentIdSet = new HashSet<String>();

	public LearnEnding(String syllableValue) {
		this.syllableValue = syllableValue;
	}

	public String getSyllableValue() {
		return syllableValue;
	}
	public Word getWord() {
		return word;
	}
	public void setWord(Word word) {
		this.word = word;
	}
	public void plus() {
		count++;
	}
	public int getCount() {
		return count;
	}
	public void addDocumnet(String documentId) {
		documentIdSet.add(documentId);
	}
	public int getDocumentCount() {
		return documentIdSet.size();
	}
}
