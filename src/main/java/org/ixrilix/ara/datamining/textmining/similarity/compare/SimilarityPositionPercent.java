package org.ixrilix.ara.datamining.textmining.similarity.compare;

/**
 * 위치 유사도: 규칙들의 상대 위치가 맞는 정도와 규칙 순서가 맞는 정도
 */
public class SimilarityPositionPercent {
	private final double positionPercent;
	private final double rulePositionPercent;

	public SimilarityPositionPercent(double positionPercent, double rulePositionPercent) {
		this.positionPercent = positionPercent;
		this.rulePositionPercent = rulePositionPercent;
	}

	public double getPositionPercent() {
		return positionPercent;
	}

	public double getRulePositionPercent() {
		return rulePositionPercent;
	}
}
