/*
 * Immutable pair of an object code and the length one object of that code is taken to occupy
 * during learning, taken from the LTH_OBJECT setting.
 */
package org.ixrilix.ara.datamining.textmining.similarity.learn.set;

/**
 * 학습 때 객체 하나가 차지한다고 볼 길이 (TB_ARA_SIM_LEARN_OBJECT_SET.LTH_OBJECT)
 */
public class SimilarityLearnObjectLength {
	private final String objectCode;
	private final int length;

	public SimilarityLearnObjectLength(String objectCode, int length) {
		this.objectCode = objectCode;
		this.length = length;
	}

	public String getObjectCode() {
		return objectCode;
	}

	public int getLength() {
		return length;
	}
}
