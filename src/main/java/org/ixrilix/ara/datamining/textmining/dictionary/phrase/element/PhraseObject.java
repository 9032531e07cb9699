package org.ixrilix.ara.datamining.textmining.dictionary.phrase.element;

import java.util.ArrayList;
import java.util.List;

/**
 * 구문에서 찾은 객체(주어, 목적어, NO, NA, NOA ...)와 그 값, 위치, 점수.
 */
public class PhraseObject {
	private String attributeValue;
	private int startIndex;
	private int endIndex;
	private PhraseObjectElement objectElement;
	private double objectScore;
	private List<PhraseWord> phraseWordList;
	private int lineNumber;

	/**
	 * A null word list is kept as an empty list.
	 */
	public PhraseObject(String attributeValue, int startIndex, int endIndex, PhraseObjectElement objectElement, double objectScore, List<PhraseWord> phraseWordList, int lineNumber) {
		this.attributeValue = attributeValue;
		this.startIndex = startIndex;
		this.endIndex = endIndex;
		this.objectElement = objectElement;
		this.objectScore = objectScore;
		this.phraseWordList = (phraseWordList == null) ? new ArrayList<PhraseWord>() : phraseWordList;
		this.lineNumber = lineNumber;
	}

	public PhraseObjectElement getObjectElement() {
		return objectElement;
	}

	/**
	 * Same as getObjectElement.
	 */
	public PhraseObjectElement getObject() {
		return objectElement;
	}

	public String getAttributeValue() {
		return attributeValue;
	}

	public void setAttributeValue(String attributeValue) {
		this.attributeValue = attributeValue;
	}

	public int getStartIndex() {
		return startIndex;
	}

	public void setStartIndex(int startIndex) {
		this.startIndex = startIndex;
	}

	public int getEndIndex() {
		return endIndex;
	}

	public void setEndIndex(int endIndex) {
		this.endIndex = endIndex;
	}

	public int getLineNumber() {
		return lineNumber;
	}

	public double getObjectScore() {
		return objectScore;
	}

	public void setObjectScore(double objectScore) {
		this.objectScore = objectScore;
	}

	public List<PhraseWord> getPhraseWordList() {
		return phraseWordList;
	}

	/**
	 * The highest order point among the words; 0 when no word carries a business mark.
	 */
	public int getObjectOrderPoint() {
		int orderPoint = 0;
		for (PhraseWord phraseWord : phraseWordList) {
			if (phraseWord.getPhraseOrderPoint() > orderPoint) {
				orderPoint = phraseWord.getPhraseOrderPoint();
			}
		}
		return orderPoint;
	}

	/**
	 * An object whose value came out empty takes no part in combining.
	 */
	public boolean isRemoved() {
		return attributeValue == null || attributeValue.length() == 0;
	}
}
