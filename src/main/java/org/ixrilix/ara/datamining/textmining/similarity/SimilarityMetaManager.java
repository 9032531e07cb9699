package org.ixrilix.ara.datamining.textmining.similarity;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The similarity categories in memory. The auto-analysis ones (FG_AUTO_ANALYSIS "Y") are compared with
 * every document that asks for its similarity results without naming its own categories; the meta
 * update adds and removes them and setAutoSimilarity publishes the array.
 */
public class SimilarityMetaManager {
	private static final Similarity[] EMPTY_ARRAY = new Similarity[0];

	private static class Singleton {
		private static final SimilarityMetaManager instance = new SimilarityMetaManager();
	}

	public static SimilarityMetaManager getInstance() {
		return Singleton.instance;
	}

	private final Set<Similarity> autoSimilaritySet = new LinkedHashSet<Similarity>();
	private volatile Similarity[] autoSimilarityArray = EMPTY_ARRAY;

	void addAutoSimilarity(Similarity similarity) {
		autoSimilaritySet.add(similarity);
	}

	void removeAutoSimilarity(Similarity similarity) {
		autoSimilaritySet.remove(similarity);
	}

	void setAutoSimilarity() {
		autoSimilarityArray = autoSimilaritySet.toArray(new Similarity[autoSimilaritySet.size()]);
	}

	public Similarity[] getAutoSimilarityArray() {
		return autoSimilarityArray;
	}
}
