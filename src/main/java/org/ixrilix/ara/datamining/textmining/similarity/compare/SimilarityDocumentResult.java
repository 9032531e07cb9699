/*
 * Collects the areas of a compared document that matched one learned document, in the order add is
 * called, and tracks the highest-scoring one as they arrive; isResult turns true once any area has
 * been added.
 */
package org.ixrilix.ara.datamining.textmining.similarity.compare;

import java.util.ArrayList;
import java.util.List;

import org.ixrilix.ara.datamining.textmining.similarity.document.SimilarityDocument;

/**
 * 학습 문서 하나와 비교 문서의 결과: 최소 유사 비율을 넘은 영역들 (시작 위치 순)
 */
public class SimilarityDocumentResult {
	private final SimilarityDocument similarityDocument;
	private final List<SimilarityPercent> percentList = new ArrayList<SimilarityPercent>();
	private SimilarityPercent maxPercent = null;

	public SimilarityDocumentResult(SimilarityDocument similarityDocument) {
		this.similarityDocument = similarityDocument;
	}

	void add(SimilarityPercent similarityPercent) {
		percentList.add(similarityPercent);
		// A later area replaces the max only when strictly higher, so on a tie the first one added
		// stays.
		if (maxPercent == null || similarityPercent.getPercent() > maxPercent.getPercent()) {
			maxPercent = similarityPercent;
		}
	}

	public SimilarityDocument getSimilarityDocument() {
		return similarityDocument;
	}

	public boolean isResult() {
		return maxPercent != null;
	}

	public List<SimilarityPercent> getPercentList() {
		return percentList;
	}

	public SimilarityPercent getMaxPercent() {
		return maxPercent;
	}
}
