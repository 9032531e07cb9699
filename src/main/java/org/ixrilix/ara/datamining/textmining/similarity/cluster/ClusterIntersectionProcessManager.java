/*
 * Keeps the master intersection processes in one shared map, keyed by the learn and group key, so
 * other code can look up a process by that key. A later put with the same key replaces the earlier
 * process, and an unknown key gives null.
 */
package org.ixrilix.ara.datamining.textmining.similarity.cluster;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 학습, 그룹 키 (SimilarityClusterGroup.getKey) 로 찾는 교집합 처리들
 */
public class ClusterIntersectionProcessManager {
	private static class Singleton {
		private static final ClusterIntersectionProcessManager instance = new ClusterIntersectionProcessManager();
	}

	public static ClusterIntersectionProcessManager getInstance() {
		return Singleton.instance;
	}

	private final Map<String, ClusterIntersectionProcessMaster> processMap = new ConcurrentHashMap<String, ClusterIntersectionProcessMaster>();

	public void putProcess(String key, ClusterIntersectionProcessMaster process) {
		processMap.put(key, process);
	}

	public ClusterIntersectionProcessMaster getProcess(String key) {
		return processMap.get(key);
	}
}
