/*
 * Holds the tallies and flags for one intersection candidate of a group. Other cluster classes set
 * the package-visible fields directly. count and documentCount can only grow through their plus
 * methods, so callers pass amounts to add, not totals.
 */
package org.ixrilix.ara.datamining.textmining.similarity.cluster;

import java.util.List;
import java.util.Set;

/**
 * 그룹의 교집합 (클러스터 후보) 하나의 빈도: 맞은 횟수, 문서 수, 다른 그룹과의 비율, 선택 여부
 */
public class ClusterIntersectionFrequency {
	String similarityDocumentId;
	String contents;
	Set<String> documentIdSet;
	double documentPercent;
	boolean isTarget = false;
	double inPercent;
	long documentCountOtherGroup;
	double otherMaxPercent;
	List<String> childList;
	boolean isSelect = false;
	String clusterId;
	int seq = 1;

	private long count = 0L;
	private long documentCount = 0L;

	public long getCount() {
		return count;
	}

	public void plusCount(long count) {
		this.count += count;
	}

	public long getDocumentCount() {
		return documentCount;
	}

	public void plusDocumentCount(long documentCount) {
		this.documentCount += documentCount;
	}
}
