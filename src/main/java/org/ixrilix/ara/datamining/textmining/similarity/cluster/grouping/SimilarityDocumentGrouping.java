package org.ixrilix.ara.datamining.textmining.similarity.cluster.grouping;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.ixrilix.ara.bulk.in.file.FileDataIn;
import org.ixrilix.ara.bulk.in.file.InFileOption;
import org.ixrilix.ara.bulk.store.StringDataStore;
import org.ixrilix.ara.datamining.textmining.similarity.cluster.grouping.relation.RelationGroupRun;
import org.ixrilix.ara.datamining.textmining.similarity.document.SimilarityDocument;
import org.ixrilix.ara.datamining.textmining.similarity.learn.SimilarityLearnType;
import org.ixrilix.common.callback.ObjectCallback;
import org.ixrilix.common.util.ThreadCount;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 디렉터리의 JSON 문서 파일들(한 줄에 한 문서)을 읽어 학습하고(SimilarityDocumentMaker), 최소 비율(minRate) 이상 비슷한 문서들을
 * 한 그룹으로 묶는다(RelationGroupRun). 관계 그룹을 켜면 최소 관계 비율 이상으로 이어진 그룹들이 같은 관계 그룹 번호를 갖는다. 끝나면
 * endCallback 에 SimilarityDocumentGroup[] 를 준다 (읽을 파일이 없으면 빈 배열).
 */
public class SimilarityDocumentGrouping {
	private static final Logger logger = LoggerFactory.getLogger(SimilarityDocumentGrouping.class);

	StringDataStore dataStore;
	double relationMinPercent;
	private double minRate = 0.5;
	private double minGroupRelationRate = 0.3;
	private SimilarityLearnType learnType = SimilarityLearnType.WORD;
	private ObjectCallback endCallback;
	private boolean isGroupRelation = false;
	private String extension = "md";
	private int threadCount = -1;
	private int runThreadCount;
	private final List<SimilarityDocument> simDocList = new ArrayList<SimilarityDocument>();
	private int completeCount = 0;
	private int totalCount = 0;

	public double getMinRate() {
		return minRate;
	}

	public void setMinRate(double minRate) {
		this.minRate = minRate;
	}

	public double getMinGroupRelationRate() {
		return minGroupRelationRate;
	}

	public void setMinGroupRelationRate(double minGroupRelationRate) {
		this.minGroupRelationRate = minGroupRelationRate;
	}

	public SimilarityLearnType getLearnType() {
		return learnType;
	}

	public void setLearnType(SimilarityLearnType learnType) {
		this.learnType = learnType;
	}

	public void setEndCallback(ObjectCallback endCallback) {
		this.endCallback = endCallback;
	}

	public void setGroupRelation(boolean isGroupRelation) {
		this.isGroupRelation = isGroupRelation;
	}

	public void setExtension(String extension) {
		this.extension = extension;
	}

	public void setThreadCount(int threadCount) {
		this.threadCount = threadCount;
	}

	/**
	 * 지난 묶기의 그룹 수
	 */
	public int getTotalCount() {
		return totalCount;
	}

	public void grouping(String dirPath) {
		runThreadCount = threadCount > 0 ? threadCount : ThreadCount.getAutoThreadCount();
		relationMinPercent = isGroupRelation ? Math.min(minRate, minGroupRelationRate) : minRate;
		simDocList.clear();
		completeCount = 0;
		dataStore = new StringDataStore();
		dataStore.setMax(false);
		FileDataIn dataIn = new FileDataIn();
		dataIn.setThreadCount(runThreadCount);
		dataIn.setDataSeparator('\n');
		dataIn.setInDirPath(dirPath);
		dataIn.setInFileOption(InFileOption.KEEP);
		dataIn.setInFileExtension(extension);
		if (!dataIn.valid()) {
			totalCount = 0;
			if (endCallback != null) endCallback.callback(new SimilarityDocumentGroup[0]);
			return;
		}
		dataIn.setCompleteListener(() -> {
			for (int i = 0; i < runThreadCount; i++) {
				new SimilarityDocumentMaker(this).start();
			}
		});
		dataIn.start(dataStore);
	}

	void simDocComplete(SimilarityDocumentMaker similarityDocumentMaker) {
		synchronized (simDocList) {
			simDocList.addAll(similarityDocumentMaker.simDocList);
			completeCount++;
			if (completeCount < runThreadCount) return;
		}
		simDocList.sort(Comparator.comparing(similarityDocument -> String.valueOf(similarityDocument.getDocument().getId())));
		SimilarityDocument[] simDocArray = simDocList.toArray(new SimilarityDocument[simDocList.size()]);
		logger.debug("similarity document grouping, documents: " + simDocArray.length);
		RelationGroupRun relationGroupRun = new RelationGroupRun();
		relationGroupRun.setSimDocArray(simDocArray);
		relationGroupRun.setMinPercent(minRate);
		relationGroupRun.setRelationMinPercent(minGroupRelationRate);
		relationGroupRun.setGroupRelation(isGroupRelation);
		relationGroupRun.setThreadCount(Math.max(1, Math.min(runThreadCount, simDocArray.length)));
		relationGroupRun.setEndCallBack(() -> {
			SimilarityDocumentGroup[] groups = relationGroupRun.getGroups();
			if (isGroupRelation) setRelationGroupNumber(groups);
			totalCount = groups.length;
			if (endCallback != null) endCallback.callback(groups);
		});
		if (simDocArray.length == 0) {
			totalCount = 0;
			if (endCallback != null) endCallback.callback(new SimilarityDocumentGroup[0]);
			return;
		}
		relationGroupRun.grouping();
	}

	/**
	 * 관계로 이어진 그룹들에 가장 작은 그룹 번호를 관계 그룹 번호로 준다.
	 */
	private static void setRelationGroupNumber(SimilarityDocumentGroup[] groups) {
		Map<SimilarityDocumentGroup, SimilarityDocumentGroup> parentMap = new HashMap<SimilarityDocumentGroup, SimilarityDocumentGroup>();
		for (SimilarityDocumentGroup group : groups) {
			for (SimilarityDocumentGroup relationGroup : group.getRelationGroups()) {
				SimilarityDocumentGroup a = root(parentMap, group);
				SimilarityDocumentGroup b = root(parentMap, relationGroup);
				if (a != b) {
					if (a.getGroupId() < b.getGroupId()) parentMap.put(b, a);
					else parentMap.put(a, b);
				}
			}
		}
		for (SimilarityDocumentGroup group : groups) {
			group.setRelationGroupNumber(root(parentMap, group).getGroupId());
		}
	}

	private static SimilarityDocumentGroup root(Map<SimilarityDocumentGroup, SimilarityDocumentGroup> parentMap, SimilarityDocumentGroup group) {
		SimilarityDocumentGroup parent;
		while ((parent = parentMap.get(group)) != null) {
			group = parent;
		}
		return group;
	}
}
