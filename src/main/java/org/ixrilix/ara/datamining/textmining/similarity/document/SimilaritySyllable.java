/*
 * Holds what was learned about one syllable: how often it occurred, its weight within syllable
 * similarity, an essential minimum, and whether a word boundary is required on its left or right.
 * getMetaValue writes these as one tab-separated line.
 */
package org.ixrilix.ara.datamining.textmining.similarity.document;

/**
 * 유사성 학습 음절
 */
public class SimilaritySyllable {
	public static final SimilaritySyllable[] EMPTY_SYLLABLE_ARRAY = new SimilaritySyllable[0];

	private final String syllable;
	private int count = 0;
	private double percent = 0d;
	private double essentialMinPercent = 0d;
	private boolean isLeftSpaceType = false;
	private boolean isRightSpaceType = false;

	public SimilaritySyllable(String syllable) {
		this.syllable = syllable;
	}

	public String getSyllable() {
		return syllable;
	}

	/**
	 * plusCount builds the count one step at a time, while setCount overwrites it.
	 */
	public void plusCount() {
		count++;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public double getPercent() {
		return percent;
	}

	public void setPercent(double percent) {
		this.percent = percent;
	}

	public double getEssentialMinPercent() {
		return essentialMinPercent;
	}

	public void setEssentialMinPercent(double essentialMinPercent) {
		this.essentialMinPercent = essentialMinPercent;
	}

	/**
	 * 음절 왼쪽이 공백(단어 경계)이어야 하는지
	 */
	public boolean isLeftSpaceType() {
		return isLeftSpaceType;
	}

	public void setLeftSpaceType(boolean isLeftSpaceType) {
		this.isLeftSpaceType = isLeftSpaceType;
	}

	/**
	 * The right-side counterpart of isLeftSpaceType.
	 */
	public boolean isRightSpaceType() {
		return isRightSpaceType;
	}

	public void setRightSpaceType(boolean isRightSpaceType) {
		this.isRightSpaceType = isRightSpaceType;
	}

	public String getMetaValue() {
		// The fields are written in a fixed order: syllable, percent, count, essential minimum,
		// left flag, right flag.
		return syllable + "\t" + percent + "\t" + count + "\t" + essentialMinPercent + "\t" + isLeftSpaceType + "\t" + isRightSpaceType;
	}
}
