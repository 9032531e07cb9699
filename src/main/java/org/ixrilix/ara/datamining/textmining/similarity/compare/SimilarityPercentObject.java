/*
 * Tallies the places where one learned object was found in a compared range and turns them into a
 * 0 to 1 score. add records each find and counts it as equal when its percent reaches the
 * threshold, and getPercent mixes the count and equal ratios using the learned object's shares.
 */
package org.ixrilix.ara.datamining.textmining.similarity.compare;

import java.util.ArrayList;
import java.util.List;

import org.ixrilix.ara.datamining.textmining.similarity.document.SimilarityObject;

/**
 * 비교 영역에서 학습 객체 하나가 맞은 정도
 */
public class SimilarityPercentObject {
	private final SimilarityObject similarityObject;
	private final List<CompareData> positionIndexList = new ArrayList<CompareData>();
	private int equalsCount = 0;

	public SimilarityPercentObject(SimilarityObject similarityObject) {
		this.similarityObject = similarityObject;
	}

	void add(CompareObject compareObject) {
		positionIndexList.add(compareObject);
		// 최소 일치 비율이 없으면 같은 값이어야 한다
		double minEqualsPercent = similarityObject.getMinEqualsPercent() > 0 ? similarityObject.getMinEqualsPercent() : 1d;
		// COUNT objects never raise equalsCount, since only their count is scored.
		if (similarityObject.getType() != SimilarityObject.Type.COUNT && compareObject.getPercent() >= minEqualsPercent) {
			equalsCount++;
		}
	}

	public SimilarityObject getSimilarityObject() {
		return similarityObject;
	}

	public List<CompareData> getPositionIndexList() {
		return positionIndexList;
	}

	public int getCount() {
		return positionIndexList.size();
	}

	public int getEqualsCount() {
		return equalsCount;
	}

	public double getCountPercent() {
		return SimilarityPercent.ratio(getCount(), similarityObject.getCount());
	}

	public double getEqualsPercent() {
		return SimilarityPercent.ratio(equalsCount, similarityObject.getEqualsCount());
	}

	/**
	 * COUNT 유형은 건수만, 그 밖의 유형은 건수와 일치 건수를 학습된 비율로 더한다 (0~1)
	 */
	public double getPercent() {
		if (similarityObject.getType() == SimilarityObject.Type.COUNT) {
			return getCountPercent();
		}
		// e.g. learned shares 0.5 and 0.5, a count ratio of 1 and an equals ratio of 0.5 give
		// 0.75; the min keeps shares that sum above 1 from pushing the score past 1.
		return Math.min(1d, similarityObject.getCountPercent() * getCountPercent() + similarityObject.getEqualsPercent() * getEqualsPercent());
	}

	public double getPercentPoint() {
		return getPercent() * similarityObject.getPercent();
	}
}
