package org.ixrilix.ara.datamining.textmining.similarity.cluster;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import org.ixrilix.ara.datamining.data.CountLong;

/**
 * 다른 그룹들의 스토리지에서 센 클러스터 (유사 문서 아이디) 별 문서 수: 전체와 스토리지별
 */
public class ClusterStatisticsData implements Serializable {
	private static final long serialVersionUID = 1L;

	Map<String, CountLong> countMap = new HashMap<String, CountLong>();
	Map<String, Map<String, CountLong>> storageCountMap = new HashMap<String, Map<String, CountLong>>();
}
