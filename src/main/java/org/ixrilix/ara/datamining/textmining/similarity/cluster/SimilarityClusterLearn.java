package org.ixrilix.ara.datamining.textmining.similarity.cluster;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.ixrilix.ara.datamining.textmining.similarity.cluster.vo.SimClusterContentsVo;
import org.ixrilix.ara.datamining.textmining.similarity.cluster.vo.SimClusterGroupVo;
import org.ixrilix.ara.datamining.textmining.similarity.cluster.vo.SimClusterVo;
import org.ixrilix.common.config.Config;
import org.ixrilix.common.data.database.Database;
import org.ixrilix.common.data.database.jdbc.JDBCVoUtil;
import org.ixrilix.engine.IxrilixEngine;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 유사도 클러스터 학습: 스토리지 그룹마다 SimilarityClusterGroup 을 만들어 (TB_ARA_SIM_CLUSTER_GP) 차례로 군집한다. 한 그룹이
 * 끝나면 (next) 다음 그룹을, 마지막 그룹이나 오류면 학습을 끝낸다 (endClustering). 마스터 엔진에서 돈다.
 * 설정: similarity.cluster.min.length (교집합 최소 길이, 10), similarity.cluster.min.percent (유사도, 0.7),
 * similarity.cluster.in.percent (0.7), similarity.cluster.other.max.percent (0.3),
 * similarity.cluster.min.document.percent (0.01), similarity.cluster.path (그룹 파일 폴더, similarity/cluster).
 */
public class SimilarityClusterLearn {
	private static final Logger logger = LoggerFactory.getLogger(SimilarityClusterLearn.class);

	private static final Map<String, SimilarityClusterLearn> learnMap = new ConcurrentHashMap<String, SimilarityClusterLearn>();

	private final String id;
	private final List<SimilarityClusterGroup> groups = new ArrayList<SimilarityClusterGroup>();
	private int groupIndex = 0;
	private final CountDownLatch endLatch = new CountDownLatch(1);

	/** 교집합을 나눠 구할 슬레이브들, 없으면 null (마스터가 혼자 구한다) */
	List<ClusterSlaveEngine> slaveIntersections = null;
	/** 교집합 문서 배열을 받을 슬레이브 엔진들 */
	List<ClusterSlaveEngine> slaveEngines = new ArrayList<ClusterSlaveEngine>();
	int minLength = Config.getInteger("similarity.cluster.min.length", 10);
	double minPercent = Double.parseDouble(Config.getConfig("similarity.cluster.min.percent", "0.7"));
	double inPercent = Double.parseDouble(Config.getConfig("similarity.cluster.in.percent", "0.7"));
	double otherMaxPer = Double.parseDouble(Config.getConfig("similarity.cluster.other.max.percent", "0.3"));
	double minDocumentPercent = Double.parseDouble(Config.getConfig("similarity.cluster.min.document.percent", "0.01"));

	/**
	 * storageGroups: 그룹마다 스토리지 아이디들 (그룹 아이디는 1, 2, ...)
	 */
	public SimilarityClusterLearn(String[][] storageGroups) {
		id = Database.nextVal("SEQ_ARA_SIM_CLUSTER_LEARN");
		learnMap.put(id, this);
		for (int i = 0; i < storageGroups.length; i++) {
			groups.add(new SimilarityClusterGroup(this, Integer.toString(i + 1), storageGroups[i]));
		}
	}

	/**
	 * 그룹들을 등록하고 첫 그룹의 군집을 시작한다 (작업이 끝나는 대로 다음 그룹으로 넘어간다)
	 */
	public void clustering() {
		for (SimilarityClusterGroup group : groups) {
			group.reg();
		}
		groups.get(0).clustering();
	}

	synchronized void next() {
		groupIndex++;
		if (groupIndex < groups.size()) {
			groups.get(groupIndex).clustering();
			return;
		}
		endClustering();
	}

	void endClustering() {
		logger.info("similarity cluster learn end: " + id);
		learnMap.remove(id);
		endLatch.countDown();
	}

	public boolean waitEnd(long timeoutMillis) throws InterruptedException {
		return endLatch.await(timeoutMillis, TimeUnit.MILLISECONDS);
	}

	/**
	 * 진행 중인 학습 (끝나면 없다)
	 */
	static SimilarityClusterLearn getLearn(String id) {
		return learnMap.get(id);
	}

	public String getId() {
		return id;
	}

	public List<SimilarityClusterGroup> getGroups() {
		return groups;
	}

	public int getGroupSize() {
		return groups.size();
	}

	public static String getClusterDirPath(String clusteringId) {
		return Config.getConfig("similarity.cluster.path", "similarity/cluster") + "/" + clusteringId;
	}

	/**
	 * args: 마스터 엔진 코드, 설정 파일, 그리고 스토리지 그룹들 (그룹마다 쉼표로 이은 스토리지 아이디). 엔진을 띄워 학습하고
	 * 그룹의 상태와 클러스터 (문서 수, 내용, 맞은 문서들) 를 출력한다.
	 */
	public static void main(String[] args) throws Exception {
		if (args.length < 3) {
			System.err.println("usage: SimilarityClusterLearn <master engine code> <config path> <storage id,...> [<storage id,...> ...]");
			System.exit(1);
		}
		IxrilixEngine.main(new String[] { args[0], args[1] });
		String[][] storageGroups = new String[args.length - 2][];
		for (int i = 2; i < args.length; i++) {
			storageGroups[i - 2] = args[i].split(",");
		}
		SimilarityClusterLearn learn = new SimilarityClusterLearn(storageGroups);
		learn.clustering();
		learn.waitEnd(Long.MAX_VALUE);
		String where = "ID_CLUSTER_LEARN='" + learn.getId() + "'";
		for (SimClusterGroupVo groupVo : JDBCVoUtil.getResultList(SimClusterGroupVo.class, where)) {
			System.out.println("learn " + learn.getId() + " group " + groupVo.getID_STORAGE_GP() + ": " + groupVo.getTP_LEARN_COMPLETE() + ", documents " + groupVo.getCNT_TOTAL_DOC());
		}
		for (SimClusterVo clusterVo : JDBCVoUtil.getResultList(SimClusterVo.class, where)) {
			StringBuilder docs = new StringBuilder();
			for (SimClusterContentsVo contentsVo : JDBCVoUtil.getResultList(SimClusterContentsVo.class, "ID_CLUSTER='" + clusterVo.getID_CLUSTER() + "'")) {
				docs.append(' ').append(contentsVo.getID_DOC_REF());
			}
			System.out.println("cluster " + clusterVo.getID_CLUSTER() + " target " + clusterVo.getFG_TARGET() + " select " + clusterVo.getFG_SELECT() + " documents "
					+ clusterVo.getCNT_DOC() + " [" + clusterVo.getVAL_CONTENTS() + "]:" + docs);
		}
		System.exit(0);
	}
}
