/*
 * Hands the merged counts to the running learn. It finds the learn by the id in its config and
 * calls target on each group whose storage group id matches the config's group id.
 */
package org.ixrilix.ara.datamining.textmining.similarity.cluster;

import java.util.Map;

import org.ixrilix.ara.bulk.job.executer.statistics.StatisticsDataHandler;

/**
 * 다른 그룹들에서 센 클러스터 문서 수 (ClusterStatisticsData) 를 학습의 그룹에 넘겨 대상 클러스터를 고르게 한다 (target).
 */
public class ClusterStatisticsDataHandler implements StatisticsDataHandler {
	private Map<String, String> configMap;

	@Override
	public void setConfigMap(Map<String, String> configMap) {
		this.configMap = configMap;
	}

	@Override
	public void putData(Object data) {
		// getLearn returns null once the learn has ended, because endClustering removes the learn
		// from the map.
		SimilarityClusterLearn learn = SimilarityClusterLearn.getLearn(configMap.get("similarity.cluster.learn.id"));
		String storageGroupId = configMap.get("similarity.cluster.group.id");
		for (SimilarityClusterGroup group : learn.getGroups()) {
			if (group.getStorageGroupId().equals(storageGroupId)) {
				group.target((ClusterStatisticsData) data);
			}
		}
	}
}
