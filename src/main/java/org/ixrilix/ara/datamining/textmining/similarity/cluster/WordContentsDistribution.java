package org.ixrilix.ara.datamining.textmining.similarity.cluster;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 그룹의 단어 내용 추출 작업 (WordContentsExtractData) 이 끝난 뒤의 분배. SimilarityClusterGroup 의 wordContents 만
 * 부르고, 그것을 부르는 곳이 없어 작업의 결과를 알리기만 한다.
 */
public class WordContentsDistribution {
	private static final Logger logger = LoggerFactory.getLogger(WordContentsDistribution.class);

	private final SimilarityClusterGroup clusterGroup;
	private final String jobId;

	public WordContentsDistribution(SimilarityClusterGroup clusterGroup, String jobId) {
		this.clusterGroup = clusterGroup;
		this.jobId = jobId;
	}

	public void distribution() {
		logger.info("word contents job " + jobId + " end, storage group: " + clusterGroup.getStorageGroupId() + ", word codes: " + clusterGroup.getInWordCodeScoreMap().size());
	}
}
