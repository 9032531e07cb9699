package org.ixrilix.ara.datamining.textmining.similarity;

import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.ixrilix.ara.datamining.textmining.similarity.document.SimilarityDocument;
import org.ixrilix.ara.datamining.textmining.similarity.index.SimilarityIndex;

/**
 * The similarity categories and learned documents in memory, kept in step with the database by
 * SimilarityMetaUpdate on each sync (SimilarityMetaDataSynchronizer). The auto-analysis ones
 * (FG_AUTO_ANALYSIS "Y") are compared with every document that asks for its similarity results
 * without naming its own categories; the meta update adds and removes them and setAutoSimilarity
 * publishes the array.
 */
public class SimilarityMetaManager {
	private static final Similarity[] EMPTY_ARRAY = new Similarity[0];

	private static class Singleton {
		private static final SimilarityMetaManager instance = new SimilarityMetaManager();
	}

	public static SimilarityMetaManager getInstance() {
		return Singleton.instance;
	}

	final Map<String, Similarity> similarityMap = new ConcurrentHashMap<String, Similarity>();
	final Map<String, SimilarityDocument> similarityDocumentMap = new ConcurrentHashMap<String, SimilarityDocument>();
	/**
	 * 학습 문서가 바뀔 때 함께 고칠 검색 색인
	 */
	SimilarityIndex[] indexArray = new SimilarityIndex[0];
	private final SimilarityMetaUpdate similarityMetaUpdate = new SimilarityMetaUpdate(this);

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

	public Similarity getSimilarity(String code) {
		return similarityMap.get(code);
	}

	public SimilarityDocument getSimilarityDocument(String id) {
		return similarityDocumentMap.get(id);
	}

	/**
	 * 데이터베이스의 바뀐 행을 메모리에 올린다.
	 */
	public void update() {
		similarityMetaUpdate.update();
	}
}
