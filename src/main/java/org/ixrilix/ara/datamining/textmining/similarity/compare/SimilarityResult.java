/*
 * Gathers the per-document results for one similarity category and keeps the single
 * highest-scoring area across them as results are added.
 */
package org.ixrilix.ara.datamining.textmining.similarity.compare;

import java.util.ArrayList;
import java.util.List;

import org.ixrilix.ara.datamining.textmining.similarity.Similarity;

/**
 * A document's result against one similarity category: the learned documents it resembles and its
 * best match among them.
 */
public class SimilarityResult {
	private final Similarity similarity;
	private final List<SimilarityDocumentResult> similarityDocumentResultList = new ArrayList<SimilarityDocumentResult>();
	private SimilarityPercent maxPercent = null;

	public SimilarityResult(Similarity similarity) {
		this.similarity = similarity;
	}

	public Similarity getSimilarity() {
		return similarity;
	}

	public void add(SimilarityDocumentResult similarityDocumentResult) {
		similarityDocumentResultList.add(similarityDocumentResult);
		// Each added result must hold at least one area, with isResult true, since its max percent
		// is read here without a null check.
		SimilarityPercent percent = similarityDocumentResult.getMaxPercent();
		// On a tie the earlier document's area is kept.
		if (maxPercent == null || percent.getPercent() > maxPercent.getPercent()) {
			maxPercent = percent;
		}
	}

	public List<SimilarityDocumentResult> getSimilarityDocumentResultList() {
		return similarityDocumentResultList;
	}

	public SimilarityPercent getMaxPercent() {
		return maxPercent;
	}
}
