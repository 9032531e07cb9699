/*
 * Turns each stored document into intersection lines. The first extract call fetches the shared
 * index for the learn and group named in the work config, and every later call reuses it. Each
 * search hit writes one JSON line, with the matched span clamped to the document's analysis
 * contents. getIndex is also used by ClusterStatistics. Whichever caller comes first to an empty
 * index fills it from the group's array file under the index's lock, and later callers get the
 * filled index.
 */
package org.ixrilix.ara.datamining.textmining.similarity.cluster;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.ixrilix.ara.bulk.job.executer.extract.ExtractData;
import org.ixrilix.ara.datamining.textmining.document.Document;
import org.ixrilix.ara.datamining.textmining.similarity.compare.SimilarityPercent;
import org.ixrilix.ara.datamining.textmining.similarity.compare.SimilarityDocumentResult;
import org.ixrilix.ara.datamining.textmining.similarity.document.SimilarityDocument;
import org.ixrilix.ara.datamining.textmining.similarity.index.SimilarityIndex;
import org.ixrilix.ara.datamining.textmining.similarity.index.SimilarityIndexManager;
import org.ixrilix.ara.datamining.textmining.similarity.learn.SimilarityLearnType;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * EXTRACT 작업: 스토리지 문서마다 그룹의 교집합 색인 (SimilarityClusterGroup.getIndexKey) 에서 유사한 교집합을 찾아,
 * 맞은 것마다 intersection 파일에 한 줄 (sim_doc_id, storage_id, doc_id, contents, start_index, end_index) 을 쓴다.
 * 이 엔진에 색인이 비어 있으면 그룹의 sim_doc_array 파일로 학습해 채운다.
 */
public class ClusterIntersectionExtract extends ExtractData {
	public static final String FILE_NAME = "intersection";

	private SimilarityIndex similarityIndex;

	@Override
	public void extract(Document document) {
		// The index is kept per extractor instance, so the config lookups and the percent parsing
		// happen only for the first document.
		if (similarityIndex == null) {
			similarityIndex = getIndex(worker.getWork().getConfig("similarity.cluster.learn.id"), worker.getWork().getConfig("similarity.cluster.group.id"),
					Double.parseDouble(worker.getWork().getConfig("similarity.min.percent")));
		}
		for (SimilarityDocumentResult result : similarityIndex.search(document)) {
			SimilarityPercent percent = result.getMaxPercent();
			String contents = document.getAnalysisContents();
			// The percent span may fall outside the contents, so start is clamped to 0..length and
			// end to start..length. With start 5, end 40 and 30 characters, the text is 5..30.
			// With start 50, start and end both become 30, which gives an empty string.
			int start = Math.max(0, Math.min(percent.getStartIndex(), contents.length()));
			int end = Math.max(start, Math.min(percent.getEndIndex(), contents.length()));
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("sim_doc_id", result.getSimilarityDocument().getId());
			jsonObject.put("storage_id", document.getStorageId());
			jsonObject.put("doc_id", document.getId());
			jsonObject.put("contents", contents.substring(start, end));
			jsonObject.put("start_index", start);
			jsonObject.put("end_index", end);
			put(FILE_NAME, jsonObject.toString() + "\n");
		}
	}

	static SimilarityIndex getIndex(String clusterLearnId, String storageGroupId, double minPercent) {
		SimilarityIndex index = SimilarityIndexManager.getInstance().getIndex(SimilarityClusterGroup.getIndexKey(clusterLearnId, storageGroupId));
		// Locking on the shared index makes concurrent callers wait while one of them fills it.
		// The size check inside the lock keeps the array file from being learned twice.
		synchronized (index) {
			if (index.size() > 0) return index;
			try {
				String arrayValue = new String(Files.readAllBytes(new File(SimilarityClusterGroup.getArrayFilePath(clusterLearnId, storageGroupId)).toPath()), StandardCharsets.UTF_8);
				JSONArray jsonArray = new JSONArray(arrayValue);
				for (int i = 0; i < jsonArray.length(); i++) {
					JSONObject docObj = jsonArray.getJSONObject(i);
					// Each array entry becomes a learned document under its own id, with the given
					// minimum percent and DATA_EQUALS learning. Its contents are learned as Korean
					// text.
					SimilarityDocument similarityDocument = new SimilarityDocument(docObj.getString("id"));
					similarityDocument.setMinPercent(minPercent);
					similarityDocument.setLearnType(SimilarityLearnType.DATA_EQUALS);
					Document document = new Document();
					document.setLangCode("KO");
					document.setContents(docObj.getString("contents"));
					similarityDocument.learn(document);
					index.addDocument(similarityDocument);
				}
			} catch (Exception e) {
				throw new IllegalStateException("similarity cluster array read fail: " + clusterLearnId + ", " + storageGroupId, e);
			}
			// setArray runs only after every entry has been added, so searches use the whole
			// learned array at once.
			index.setArray();
		}
		return index;
	}
}
