package org.ixrilix.ara.datamining.textmining.similarity.cluster;

import java.util.List;

/**
 * 슬레이브 교집합 엔진들이 있는 학습의 교집합 처리: 학습과 그룹의 키로 ClusterIntersectionProcessManager 에 등록되고,
 * 문서 내용 (fileValue) 과 파일당 줄 수 (contentsCount) 를 가진다. 교집합은 이 엔진에서 구한다.
 */
public class ClusterIntersectionProcessMaster extends ClusterIntersectionProcess {
	private final String key;
	final List<ClusterSlaveEngine> slaveIntersections;
	String fileValue;
	int contentsCount;

	public ClusterIntersectionProcessMaster(String clusterLearnId, String storageGroupId, List<ClusterSlaveEngine> slaveIntersections) {
		key = SimilarityClusterGroup.getKey(clusterLearnId, storageGroupId);
		this.slaveIntersections = slaveIntersections;
	}

	public String getKey() {
		return key;
	}
}
