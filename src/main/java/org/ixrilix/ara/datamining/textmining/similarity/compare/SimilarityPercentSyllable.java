/*
 * Records every place one learned syllable was found in a compared range; its score is the found
 * count as a capped share of the learned count, and getPercentPoint scales that by the syllable's
 * weight within syllable similarity.
 */
package org.ixrilix.ara.datamining.textmining.similarity.compare;

import java.util.ArrayList;
import java.util.List;

import org.ixrilix.ara.datamining.textmining.similarity.document.SimilaritySyllable;

/**
 * 비교 영역에서 학습 음절 하나가 맞은 정도
 */
public class SimilarityPercentSyllable {
	private final SimilaritySyllable similaritySyllable;
	private final List<CompareData> positionIndexList = new ArrayList<CompareData>();

	public SimilarityPercentSyllable(SimilaritySyllable similaritySyllable) {
		this.similaritySyllable = similaritySyllable;
	}

	void add(CompareData compareData) {
		positionIndexList.add(compareData);
	}

	public SimilaritySyllable getSimilaritySyllable() {
		return similaritySyllable;
	}

	public List<CompareData> getPositionIndexList() {
		return positionIndexList;
	}

	public int getCount() {
		return positionIndexList.size();
	}

	public double getPercent() {
		// e.g. 1 found against 2 learned gives 0.5.
		return SimilarityPercent.ratio(getCount(), similaritySyllable.getCount());
	}

	public double getPercentPoint() {
		return getPercent() * similaritySyllable.getPercent();
	}
}
