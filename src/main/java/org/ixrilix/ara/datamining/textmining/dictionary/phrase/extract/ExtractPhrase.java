/*
 * Places a Phrase in its sentence: the span, line, user type, group id and sequence are plain
 * fields set from outside. Sense points and a taxonomy point map sit beside them. getPhraseSummary
 * reads the phrase's objects and joins the NOA values into one string. The phrase must be set
 * before that call, since it is read without a null check.
 */
package org.ixrilix.ara.datamining.textmining.dictionary.phrase.extract;

import java.util.HashMap;
import java.util.Map;

import org.ixrilix.ara.datamining.textmining.dictionary.phrase.element.Phrase;
import org.ixrilix.ara.datamining.textmining.dictionary.phrase.element.PhraseObject;
import org.ixrilix.ara.datamining.textmining.dictionary.phrase.element.PhraseObjectElement;
import org.ixrilix.ara.datamining.textmining.dictionary.phrase.element.PhraseSummaryResult;
import org.ixrilix.ara.datamining.textmining.dictionary.phrase.util.PhraseSummaryUtil;

/**
 * 문장에서 추출한 구문: its span in the sentence (start and end inclusive), line, user, group and
 * sequence, sense points and taxonomy points.
 */
public class ExtractPhrase {
	private Phrase phrase;
	private int startIndex;
	private int endIndex;
	private int lineNumber;
	private String userType;
	private int phraseGroupId;
	private int phraseSequence;
	/**
	 * Primitive doubles that start at 0.0, so an unscored phrase reads as zero, unlike Phrase's
	 * nullable score.
	 */
	private double positivePoint = 0.0;
	private double negativePoint = 0.0;
	/** Key=taxonomy 코드, value=점수 */
	private Map<String, Double> taxPointMap = new HashMap<String, Double>();
	/**
	 * The only accessor is the setter below; this class itself never reads the flag.
	 */
	private boolean isImportant = false;

	public Phrase getPhrase() {
		return phrase;
	}

	public void setPhrase(Phrase phrase) {
		this.phrase = phrase;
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

	public void setLineNumber(int lineNumber) {
		this.lineNumber = lineNumber;
	}

	public String getUserType() {
		return userType;
	}

	public void setUserType(String userType) {
		this.userType = userType;
	}

	public int getPhraseGroupId() {
		return phraseGroupId;
	}

	public void setPhraseGroupId(int phraseGroupId) {
		this.phraseGroupId = phraseGroupId;
	}

	public int getPhraseSequence() {
		return phraseSequence;
	}

	public void setPhraseSequence(int phraseSequence) {
		this.phraseSequence = phraseSequence;
	}

	public double getPositivePoint() {
		return positivePoint;
	}

	public void setPositivePoint(double positivePoint) {
		this.positivePoint = positivePoint;
	}

	public double getNegativePoint() {
		return negativePoint;
	}

	public void setNegativePoint(double negativePoint) {
		this.negativePoint = negativePoint;
	}

	public Map<String, Double> getTaxPointMap() {
		return taxPointMap;
	}

	/**
	 * Marks a phrase built around recommended (5W1H) words.
	 */
	public void setImportant(boolean isImportant) {
		this.isImportant = isImportant;
	}

	/**
	 * The phrase's NOA values with their marks removed, joined by "/"; null when the phrase has no
	 * NOA object yet (the NOA objects are made by PhraseUtil.makeNOAList).
	 */
	public PhraseSummaryResult getPhraseSummary() {
		StringBuilder summary = new StringBuilder();
		// Objects are read in list order, so the summary keeps the order they were added. Other
		// elements, such as NO or NA, are skipped.
		for (PhraseObject phraseObject : phrase.getPhraseObjectList()) {
			if (phraseObject.getObjectElement().equals(PhraseObjectElement.NOA)) {
				// Each cleaned value gets a trailing "/". For example, NOA values that clean to A
				// and B build "A/B/".
				summary.append(PhraseSummaryUtil.removeAttribute(phraseObject.getAttributeValue())).append("/");
			}
		}
		// An NOA that cleans to an empty string still appends "/", so the builder is not empty.
		// One such value gives "" and two give "/", rather than null.
		if (summary.length() == 0) {
			return null;
		}
		// Cuts only the final "/". The length is at least 1 here because every append ends with
		// one.
		summary.setLength(summary.length() - 1);
		return new PhraseSummaryResult(summary.toString());
	}
}
