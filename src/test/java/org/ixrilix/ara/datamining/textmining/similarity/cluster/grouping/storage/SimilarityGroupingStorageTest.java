/*
 * Groups the documents of a storage registered in the database and checks the rows the grouping
 * stores. The test writes six JSON lines as the storage's part file, binds it to MASTER01, starts
 * the test master and copies the engine's bulk.job.path before grouping. It polls the grouping
 * row's end time, then reads the group, document and relation group tables by the grouping id.
 */
package org.ixrilix.ara.datamining.textmining.similarity.cluster.grouping.storage;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.ixrilix.common.config.Config;
import org.ixrilix.common.data.database.jdbc.JDBCUtil;
import org.ixrilix.engine.IxrilixEngine;
import org.ixrilix.engine.TestMaster;
import org.junit.jupiter.api.Test;

/** Grouping a storage's documents: the EXTRACT job on the master engine, then the groups stored. */
class SimilarityGroupingStorageTest {

	@Test
	void theStoragesDocumentsAreGroupedAndTheGroupsOfTwoOrMoreStored() throws Exception {
		Path dir = Files.createTempDirectory("simgp");
		Path part = Files.createDirectories(dir.resolve("SG1"));
		Files.writeString(part.resolve("0.data"), String.join("\n",
				"{\"id\":\"n1\",\"contents\":\"카드를 분실해서 고객센터에 신고했어요\"}",
				"{\"id\":\"n2\",\"contents\":\"주문한 상품 배송이 늦어서 환불 요청합니다\"}",
				"{\"id\":\"n3\",\"contents\":\"어제 카드를 분실해서 고객센터에 신고했어요\"}",
				"{\"id\":\"n4\",\"contents\":\"주문한 상품 배송이 너무 늦어요 환불 요청합니다\"}",
				"{\"id\":\"n5\",\"contents\":\"오늘 날씨가 아주 좋았다\"}",
				"{\"id\":\"n6\",\"contents\":\"카드 분실\"}") + "\n");
		JDBCUtil.execute("DELETE FROM TB_ARA_STORAGE WHERE ID_STORAGE = 'SG1'");
		JDBCUtil.execute("DELETE FROM TB_ARA_STORAGE_ENGINE WHERE ID_STORAGE = 'SG1'");
		// CNT_TOTAL_DOC is 6, the number of lines written above.
		JDBCUtil.execute("INSERT INTO TB_ARA_STORAGE (ID_STORAGE, PATH_STORAGE, CNT_TOTAL_DOC) VALUES ('SG1', '" + part + "', 6)");
		JDBCUtil.execute("INSERT INTO TB_ARA_STORAGE_ENGINE (ID_STORAGE, CD_ENGINE) VALUES ('SG1', 'MASTER01')");
		TestMaster.start();
		// the extract writes where the grouping reads: the engine's bulk.job.path
		Config.putConfig("bulk.job.path", IxrilixEngine.getInstance().getConfig("bulk.job.path"));

		SimilarityGroupingStorage grouping = new SimilarityGroupingStorage(new String[] { "SG1" });
		grouping.setMinRate(0.7);
		grouping.setMinGroupRelationRate(0.2);
		grouping.grouping();
		String id = grouping.getGroupingId();
		String end = "SELECT DT_END FROM TB_ARA_SIM_GP WHERE ID_GROUPING = '" + id + "'";
		// Polls up to 300 times at 100 ms, about 30 seconds, until DT_END is set.
		for (int i = 0; i < 300 && JDBCUtil.getResultOne(end) == null; i++) Thread.sleep(100);
		assertNotNull(JDBCUtil.getResultOne(end));

		// groups of one (n5, n6) are not stored; n6 still joins the card group's relation group
		assertEquals(List.of("2", "2"), JDBCUtil.getList("SELECT CNT_DOC FROM TB_ARA_SIM_GP_GP WHERE ID_GROUPING = '" + id + "'"));
		// Grouping by NO_GP and ordering by the joined ids gives the two rows a fixed order.
		assertEquals(List.of("n1,n3", "n2,n4"), JDBCUtil.getList("SELECT GROUP_CONCAT(ID_DOC ORDER BY ID_DOC) FROM TB_ARA_SIM_GP_DOC WHERE ID_GROUPING = '" + id
				+ "' GROUP BY NO_GP ORDER BY 1"));
		// The relation group of 3 holds n1, n3 and n6, and the one of 2 holds n2 and n4, sorted by
		// size.
		assertEquals(List.of("3", "2"), JDBCUtil.getList("SELECT CNT_DOC FROM TB_ARA_SIM_GP_REL_GP WHERE ID_GROUPING = '" + id + "' ORDER BY CNT_DOC DESC"));
		// The stored document rows record the storage they came from.
		assertEquals("SG1", JDBCUtil.getResultOne("SELECT MAX(ID_STORAGE) FROM TB_ARA_SIM_GP_DOC WHERE ID_GROUPING = '" + id + "'"));
	}
}
