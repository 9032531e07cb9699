package org.ixrilix.ara.datamining.textmining.similarity.cluster;

/**
 * 그룹의 비교 주제 (SimilarityClusterGroup 의 compareTopicMap 값)
 */
public class SimCompareTopic {
}
