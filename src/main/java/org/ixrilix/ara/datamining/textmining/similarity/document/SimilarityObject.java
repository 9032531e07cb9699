/*
 * Holds what was learned about one object code: its comparison type, how often it occurred and how
 * often its value matched, the weights for count and equality, and its thresholds. Counts are
 * raised by plusCount and plusEqualsCount or set directly, and getMetaValue flattens the learned
 * fields into one tab-separated line.
 */
package org.ixrilix.ara.datamining.textmining.similarity.document;

/**
 * 유사성 학습 객체. COUNT 는 건수만, EQUALS 는 학습값과 같은 값, VARIABLE_SIMILARITY 는 유효값과 비슷한 값을 본다.
 */
public class SimilarityObject {
	/**
	 * A shared zero-length array for callers that need an empty result without allocating.
	 */
	public static final SimilarityObject[] EMPTY_OBJECT_ARRAY = new SimilarityObject[0];

	public enum Type {
		COUNT, EQUALS, VARIABLE_SIMILARITY
	}

	private final String objectCode;
	/**
	 * Starts as COUNT, under which comparison scores occurrences only.
	 */
	private Type type = Type.COUNT;
	private int count = 0;
	private int equalsCount = 0;
	private double score = 0d;
	private double percent = 0d;
	private double countPercent = 0d;
	private double equalsPercent = 0d;
	private String value;
	/**
	 * Zero means unset; comparison then requires a match percent of 1.
	 */
	private double minEqualsPercent = 0d;
	private double essentialMinPercent = 0d;

	public SimilarityObject(String objectCode) {
		this.objectCode = objectCode;
	}

	public String getObjectCode() {
		return objectCode;
	}

	public Type getType() {
		return type;
	}

	public void setType(Type type) {
		this.type = type;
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

	public void plusEqualsCount() {
		equalsCount++;
	}

	public int getEqualsCount() {
		return equalsCount;
	}

	public void setEqualsCount(int equalsCount) {
		this.equalsCount = equalsCount;
	}

	/**
	 * e.g. a count of 5 and an equalsCount of 3 give 2.
	 */
	public int getNotEqualsCount() {
		return count - equalsCount;
	}

	public double getScore() {
		return score;
	}

	public void setScore(double score) {
		this.score = score;
	}

	/**
	 * Returns the same value as getScore.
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

	public double getEqualsPercent() {
		return equalsPercent;
	}

	public void setEqualsPercent(double equalsPercent) {
		this.equalsPercent = equalsPercent;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public double getMinEqualsPercent() {
		return minEqualsPercent;
	}

	public void setMinEqualsPercent(double minEqualsPercent) {
		this.minEqualsPercent = minEqualsPercent;
	}

	public double getEssentialMinPercent() {
		return essentialMinPercent;
	}

	public void setEssentialMinPercent(double essentialMinPercent) {
		this.essentialMinPercent = essentialMinPercent;
	}

	public String getMetaValue() {
		// The fields are written in a fixed order; score is not written, and a null value becomes
		// the text null.
		return objectCode + "\t" + type + "\t" + percent + "\t" + count + "\t" + countPercent + "\t" + equalsCount + "\t" + equalsPercent + "\t" + value
				+ "\t" + minEqualsPercent + "\t" + essentialMinPercent;
	}
}
