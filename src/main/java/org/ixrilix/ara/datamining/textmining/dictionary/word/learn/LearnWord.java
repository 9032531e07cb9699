package org.ixrilix.ara.datamining.textmining.dictionary.word.learn;

import java.util.HashSet;
import java.util.Set;

/**
 * A word found while learning one document: its written form, the dictionary word it is (null
 * when not registered), how often it was found, in quotation marks, and with an ending removed,
 * and the sentence lines it was found on (as a word and as an action word).
 */
public class LearnWord {
	private final String syllableValue;
	private String wordCode;
	private int count = 0;
	private int quotationCount = 0;
	private int endingRemoveCount = 0;
	private boolean isNounType = false;
	private boolean isActionWord = false;
	private boolean isRegister = false;
	private final Set<Integer> lineSet = new HashSet<Integer>();
	private final Set<Integer> actionWordLineSet = new HashSet<Integer>();

	public LearnWord(String syllableValue) {
		this.syllableValue = syllableValue;
	}

	public String getSyllableValue() {
		return syllableValue;
	}
	public String getWordCode() {
		return wordCode;
	}
	public void setWordCode(String wordCode) {
		this.wordCode = wordCode;
	}
	public void plus() {
		count++;
	}
	public int getCount() {
		return count;
	}
	public void plusQuotationCount() {
		quotationCount++;
	}
	public int getQuotationCount() {
		return quotationCount;
	}
	public void plusEndingRemoveCount() {
		endingRemoveCount++;
	}
	public int getEndingRemoveCount() {
		return endingRemoveCount;
	}
	public void setNounType() {
		isNounType = true;
	}
	public boolean isNounType() {
		return isNounType;
	}
	public void setActionWord() {
		isActionWord = true;
	}
	public boolean isActionWord() {
		return isActionWord;
	}
	/** The word is a dictionary word. */
	public void setRegister() {
		isRegister = true;
	}
	public boolean isRegister() {
		return isRegister;
	}
	public void addLine(int line) {
		lineSet.add(line);
	}
	public Set<Integer> getLineSet() {
		return lineSet;
	}
	public void addActionWordLine(int line) {
		actionWordLineSet.add(line);
	}
	public Set<Integer> getActionWordLineSet() {
		return actionWordLineSet;
	}
}
