/*
 * Runs similarity clustering over a storage built in a temporary directory and checks the clusters
 * it stores. The learn helper writes the JSON lines as the storage's single part file, binds the
 * storage to MASTER01, starts the test master and sets similarity.cluster.path before clustering.
 * Each test waits for the learning to end and then queries the cluster tables by its id.
 */
package org.ixrilix.ara.datamining.textmining.similarity.cluster;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.ixrilix.common.config.Config;
import org.ixrilix.common.data.database.jdbc.JDBCUtil;
import org.ixrilix.engine.TestMaster;
import org.junit.jupiter.api.Test;

/** The clusters of a small storage: the phrases its documents repeat, each with the documents that hold it. */
class SimilarityClusterLearnTest {

	@Test
	void aStoragesRepeatedPhrasesBecomeClustersOfTheirDocuments() throws Exception {
		// Ten distinct openings keep the card sentences from being identical while the phrase
		// after them stays the same. The ship openings do the same for the delivery sentences.
		String[] card = { "어제", "오늘", "지난주", "출장 중", "지하철", "점심에", "주말에", "퇴근길", "여행 중", "식당에서" };
		String[] ship = { "지난달", "며칠 전", "인터넷", "모바일", "이번 주", "세일 때", "그저께", "선물로", "급하게", "처음으로" };
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < 10; i++) {
			// Ids start with c or s, so the query below can tell the topics apart by their first
			// letter.
			sb.append("{\"id\":\"c" + i + "\",\"contents\":\"" + card[i] + " 신용카드를 분실해서 재발급 신청하려고 합니다\"}\n");
			sb.append("{\"id\":\"s" + i + "\",\"contents\":\"" + ship[i] + " 주문한 상품 배송이 늦어서 환불 요청합니다\"}\n");
		}
		String id = learn("CT1", sb, 20);
		assertEquals("C", JDBCUtil.getResultOne("SELECT TP_LEARN_COMPLETE FROM TB_ARA_SIM_CLUSTER_GP WHERE ID_CLUSTER_LEARN = '" + id + "'"));
		// one selected cluster a topic, holding that topic's ten documents and no other
		assertEquals(List.of("신용카드를 분실해서 재발급 신청하려고 합니다 Y 10 c", "주문한 상품 배송이 늦어서 환불 요청합니다 Y 10 s"),
				JDBCUtil.getList("SELECT CONCAT(C.VAL_CONTENTS, ' ', C.FG_SELECT, ' ', COUNT(DISTINCT T.ID_DOC_REF), ' ', GROUP_CONCAT(DISTINCT SUBSTR(T.ID_DOC_REF, 1, 1)))"
						+ " FROM TB_ARA_SIM_CLUSTER C JOIN TB_ARA_SIM_CLUSTER_CONTENTS T ON T.ID_CLUSTER = C.ID_CLUSTER WHERE C.ID_CLUSTER_LEARN = '" + id
						+ "' GROUP BY C.ID_CLUSTER, C.VAL_CONTENTS, C.FG_SELECT ORDER BY 1"));
	}

	/** A phrase that three of thirteen documents repeat is a cluster: the configured share (0.01, at least 2 documents) decides, not a fixed 10. */
	@Test
	void aPhraseOfFewerThanTenDocumentsBecomesAClusterAboveTheConfiguredShare() throws Exception {
		// The card sentences reuse the first test's ten openings, and three pin sentences make the
		// smaller phrase.
		String[] card = { "어제", "오늘", "지난주", "출장 중", "지하철", "점심에", "주말에", "퇴근길", "여행 중", "식당에서" };
		String[] pin = { "며칠 전", "인터넷", "모바일" };
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < card.length; i++) {
			sb.append("{\"id\":\"c" + i + "\",\"contents\":\"" + card[i] + " 신용카드를 분실해서 재발급 신청하려고 합니다\"}\n");
		}
		for (int i = 0; i < pin.length; i++) {
			sb.append("{\"id\":\"p" + i + "\",\"contents\":\"" + pin[i] + " 통장 비밀번호를 잊어버려서 초기화 요청합니다\"}\n");
		}
		// 13 becomes the storage's CNT_TOTAL_DOC, matching the ten card lines and three pin lines.
		String id = learn("CT2", sb, 13);
		// Only clusters whose phrase contains 비밀번호 are counted: one row of 3 documents, all
		// prefixed p.
		assertEquals(List.of("3 p"), JDBCUtil.getList("SELECT CONCAT(COUNT(DISTINCT T.ID_DOC_REF), ' ', GROUP_CONCAT(DISTINCT SUBSTR(T.ID_DOC_REF, 1, 1)))"
				+ " FROM TB_ARA_SIM_CLUSTER C JOIN TB_ARA_SIM_CLUSTER_CONTENTS T ON T.ID_CLUSTER = C.ID_CLUSTER WHERE C.ID_CLUSTER_LEARN = '" + id
				+ "' AND C.VAL_CONTENTS LIKE '%비밀번호%' GROUP BY C.ID_CLUSTER"));
	}

	/** The documents become the storage's one part, on the master engine started here, and are clustered; gives the learning's id. */
	static String learn(String storageId, StringBuilder documents, int count) throws Exception {
		Path dir = Files.createTempDirectory("simcluster");
		Path part = Files.createDirectories(dir.resolve(storageId));
		Files.writeString(part.resolve("0.data"), documents.toString());
		// Earlier rows of this storage id are removed, so the inserts below do not meet rows left
		// from a previous run.
		JDBCUtil.execute("DELETE FROM TB_ARA_STORAGE WHERE ID_STORAGE = '" + storageId + "'");
		JDBCUtil.execute("DELETE FROM TB_ARA_STORAGE_ENGINE WHERE ID_STORAGE = '" + storageId + "'");
		// PATH_STORAGE is the part directory that holds 0.data, and CNT_TOTAL_DOC is the count
		// passed in.
		JDBCUtil.execute("INSERT INTO TB_ARA_STORAGE (ID_STORAGE, PATH_STORAGE, CNT_TOTAL_DOC) VALUES ('" + storageId + "', '" + part + "', " + count + ")");
		JDBCUtil.execute("INSERT INTO TB_ARA_STORAGE_ENGINE (ID_STORAGE, CD_ENGINE) VALUES ('" + storageId + "', 'MASTER01')");
		TestMaster.start();
		Config.putConfig("similarity.cluster.path", dir.resolve("cluster").toString());

		SimilarityClusterLearn learn = new SimilarityClusterLearn(new String[][] { { storageId } });
		learn.clustering();
		// waitEnd is given 60000. A false result fails the test before the id is returned.
		assertTrue(learn.waitEnd(60000));
		return learn.getId();
	}
}
