/*
 * Holds what was learned about one word code: its total, object-role and subject-role counts, its
 * weight within word similarity, the shares those three counts carry in scoring, and an essential
 * minimum. SimilarityPercentWord reads the counts and shares to score a compared range, and if all
 * three shares are zero it scores by count alone. getMetaValue writes the learned fields as one
 * tab-separated line.
 */
package org.ixrilix.ara.datamining.textmining.similarity.document;

/**
 * 유사성 학습 단어: 학습 문서에 나온 건수와 단어 유사도 안의 비율
 */
public class SimilarityWord {
	public static final SimilarityWord[] EMPTY_WORD_ARRAY = new SimilarityWord[0];

	private final String wordCode;
	/**
	 * syllableKo is only stored here and written by getMetaValue; when null, the line holds the
	 * text null.
	 */
	private String syllableKo;
	private int count = 0;
	private int objectCount = 0;
	private int subjectCount = 0;
	private double score = 0d;
	private double percent = 0d;
	/**
	 * countPercent, objectCountPercent and subjectCountPercent weight the three count ratios in
	 * SimilarityPercentWord.getPercent; leaving all three at zero makes that method use the count
	 * ratio only.
	 */
	private double countPercent = 0d;
	private double objectCountPercent = 0d;
	private double subjectCountPercent = 0d;
	private double essentialMinPercent = 0d;
	private boolean isPrimary = false;

	public SimilarityWord(String wordCode) {
		this.wordCode = wordCode;
	}

	public String getWordCode() {
		return wordCode;
	}

	public String getSyllableKo() {
		return syllableKo;
	}

	public void setSyllableKo(String syllableKo) {
		this.syllableKo = syllableKo;
	}

	public void plusCount() {
		count++;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public void plusObjectCount() {
		objectCount++;
	}

	public int getObjectCount() {
		return objectCount;
	}

	public void setObjectCount(int objectCount) {
		this.objectCount = objectCount;
	}

	public void plusSubjectCount() {
		subjectCount++;
	}

	public int getSubjectCount() {
		return subjectCount;
	}

	public void setSubjectCount(int subjectCount) {
		this.subjectCount = subjectCount;
	}

	public double getScore() {
		return score;
	}

	public void setScore(double score) {
		this.score = score;
	}

	/**
	 * 점수 (건수 + 목적어/주어 가중치)
	 */
	public double getPoint() {
		return score;
	}

	public double getPercent() {
		return percent;
	}

	public void setPercent(double percent) {
		this.percent = percent;
	}

	public double getCountPercent() {
		return countPercent;
	}

	public void setCountPercent(double countPercent) {
		this.countPercent = countPercent;
	}

	public double getObjectCountPercent() {
		return objectCountPercent;
	}

	public void setObjectCountPercent(double objectCountPercent) {
		this.objectCountPercent = objectCountPercent;
	}

	public double getSubjectCountPercent() {
		return subjectCountPercent;
	}

	public void setSubjectCountPercent(double subjectCountPercent) {
		this.subjectCountPercent = subjectCountPercent;
	}

	public double getEssentialMinPercent() {
		return essentialMinPercent;
	}

	public void setEssentialMinPercent(double essentialMinPercent) {
		this.essentialMinPercent = essentialMinPercent;
	}

	public boolean isPrimary() {
		return isPrimary;
	}

	public void setPrimary(boolean isPrimary) {
		this.isPrimary = isPrimary;
	}

	public String getMetaValue() {
		// score and isPrimary are not written.
		return wordCode + "\t" + syllableKo + "\t" + percent + "\t" + count + "\t" + countPercent + "\t" + objectCount + "\t" + objectCountPercent
				+ "\t" + subjectCount + "\t" + subjectCountPercent + "\t" + essentialMinPercent;
	}
}
