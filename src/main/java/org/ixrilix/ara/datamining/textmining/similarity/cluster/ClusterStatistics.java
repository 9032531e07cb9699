/*
 * Counts how often each intersection of the learn's group matches documents from other groups'
 * storages. init fetches the shared index once. analysis adds counts for every hit into a total
 * map and a per-storage map. statistics merges another worker's data into this worker's data, so
 * partial counts can be combined.
 */
package org.ixrilix.ara.datamining.textmining.similarity.cluster;

import java.util.HashMap;
import java.util.Map;

import org.ixrilix.ara.bulk.job.executer.statistics.StatisticsAnalysis;
import org.ixrilix.ara.datamining.data.CountLong;
import org.ixrilix.ara.datamining.textmining.document.Document;
import org.ixrilix.ara.datamining.textmining.similarity.compare.SimilarityDocumentResult;
import org.ixrilix.ara.datamining.textmining.similarity.index.SimilarityIndex;
import org.ixrilix.common.config.Config;

/**
 * STATISTICS 작업 (다른 그룹들의 스토리지): 문서마다 그룹의 교집합 색인에서 맞은 교집합 (유사 문서 아이디) 별 문서 수를 전체와
 * 스토리지별로 센다 (ClusterStatisticsData).
 */
public class ClusterStatistics extends StatisticsAnalysis {
	private SimilarityIndex similarityIndex;

	@Override
	public void init() {
		// The minimum percent here comes from the engine config, while the extract job takes it
		// from the work config. Whichever job fills the empty index first sets the percent for
		// both.
		similarityIndex = ClusterIntersectionExtract.getIndex(configMap.get("similarity.cluster.learn.id"), configMap.get("similarity.cluster.group.id"),
				Double.parseDouble(Config.getConfig("similarity.cluster.min.percent", "0.7")));
	}

	@Override
	public void analysis(String data) {
		// Raw text is wrapped as a Korean document, and the same matching then runs on it.
		Document document = new Document();
		document.setLangCode("KO");
		document.setContents(data);
		analysis(document);
	}

	@Override
	public void analysis(Document document) {
		ClusterStatisticsData data = (ClusterStatisticsData) statisticsData;
		// Each hit adds one to the id's total and one to that id under the document's storage. A
		// document matched by three intersections therefore adds three counts.
		for (SimilarityDocumentResult result : similarityIndex.search(document)) {
			String simDocId = result.getSimilarityDocument().getId();
			data.countMap.computeIfAbsent(simDocId, k -> new CountLong()).plus();
			data.storageCountMap.computeIfAbsent(document.getStorageId(), k -> new HashMap<String, CountLong>()).computeIfAbsent(simDocId, k -> new CountLong()).plus();
		}
	}

	@Override
	public void statistics(Object statisticsData) {
		ClusterStatisticsData data = (ClusterStatisticsData) this.statisticsData;
		ClusterStatisticsData other = (ClusterStatisticsData) statisticsData;
		plus(data.countMap, other.countMap);
		for (Map.Entry<String, Map<String, CountLong>> entry : other.storageCountMap.entrySet()) {
			plus(data.storageCountMap.computeIfAbsent(entry.getKey(), k -> new HashMap<String, CountLong>()), entry.getValue());
		}
	}

	/**
	 * Adds each count from other into map and creates any missing ids. For example, {1:4} plus
	 * {1:2, 2:1} gives {1:6, 2:1}.
	 */
	private static void plus(Map<String, CountLong> map, Map<String, CountLong> other) {
		for (Map.Entry<String, CountLong> entry : other.entrySet()) {
			map.computeIfAbsent(entry.getKey(), k -> new CountLong()).plus(entry.getValue().getCount());
		}
	}
}
