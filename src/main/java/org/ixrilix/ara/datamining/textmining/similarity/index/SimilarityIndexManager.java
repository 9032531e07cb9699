package org.ixrilix.ara.datamining.textmining.similarity.index;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 이름으로 찾는 검색 색인들 (군집 학습이 그룹마다 하나씩 만든다)
 */
public class SimilarityIndexManager {

	private static class Singleton {
		private static final SimilarityIndexManager instance = new SimilarityIndexManager();
	}

	public static SimilarityIndexManager getInstance() {
		return Singleton.instance;
	}

	private final Map<String, SimilarityIndex> indexMap = new ConcurrentHashMap<String, SimilarityIndex>();

	/**
	 * 키의 색인, 없으면 새로 만든다
	 */
	public SimilarityIndex getIndex(String key) {
		return indexMap.computeIfAbsent(key, k -> new SimilarityIndex());
	}

	public SimilarityIndex remove(String key) {
		return indexMap.remove(key);
	}
}
