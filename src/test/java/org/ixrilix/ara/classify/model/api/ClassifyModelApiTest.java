/*
 * Learns and tests compare-learning model MCL1 through the master engine's API socket. startMaster
 * writes one JSON-line file per storage, registers each storage on MASTER01 with its category
 * mapping, starts the master, and loads the meta and the category dictionary. send opens a
 * connection for each message. completedTests polls the test table until enough M20 tests have
 * completed. The tests cover CLSMDL01 (learn with before and after tests), CLSMDL02 (one named
 * test) and TOPIC001 (topic learning over the four storages).
 */
package org.ixrilix.ara.classify.model.api;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import org.ixrilix.Ixrilix;
import org.ixrilix.ara.bulk.console.BulkJobConsole;
import org.ixrilix.common.data.database.jdbc.JDBCUtil;
import org.ixrilix.common.network.socket.IpPort;
import org.ixrilix.engine.EngineUtil;
import org.ixrilix.engine.IxrilixEngine;
import org.ixrilix.engine.TestMaster;
import org.ixrilix.category.CategoryDictionarySynchronizer;
import org.ixrilix.common.config.Config;
import org.ixrilix.open.api.client.ApiClient;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * A compare-learning model of its own (root M20: 카드 분실 / 배송 환불) learned and tested through the
 * CLSMDL01 and CLSMDL02 APIs of the master engine, over storages of Korean documents.
 */
class ClassifyModelApiTest {

	/**
	 * Each row holds the storage id, the category, the mapping type and then the documents. The
	 * two training storages hold 6 documents and the two test storages hold 4.
	 */
	static String[][] STORAGES = {
			{ "CS1", "M20001", "TRAINING_DATA", "카드를 분실해서 신고합니다.", "분실한 카드 신고 요청합니다.", "카드 분실 신고를 하려고 합니다." },
			{ "CS2", "M20002", "TRAINING_DATA", "배송이 늦어서 환불 요청합니다.", "상품 배송 문의합니다.", "주문한 상품 환불을 받고 싶다." },
			{ "CS3", "M20001", "TEST_DATA", "어제 카드를 분실했어요.", "카드 분실 신고 합니다." },
			{ "CS4", "M20002", "TEST_DATA", "배송이 너무 늦어요.", "환불 요청합니다." } };

	@BeforeAll
	static void startMaster() throws Exception {
		JDBCUtil.execute("INSERT IGNORE INTO TB_IXRILIX_CATEGORY (CD_CATEGORY, CD_CATEGORY_UP, NM_CATEGORY, LV_CATEGORY, TP_CATEGORY, FG_PARENTS, FG_DEL) VALUES ('M20', NULL, '상담', 1, 'CLASSIFY', 'Y', 'N'), ('M20001', 'M20', '카드 분실', 2, 'CLASSIFY', 'N', 'N'), ('M20002', 'M20', '배송 환불', 2, 'CLASSIFY', 'N', 'N')");
		// MCL1 starts with FG_USE 'N', which the first completed test depends on.
		JDBCUtil.execute("INSERT IGNORE INTO TB_ARA_CLASSIFY_MODEL (ID_CLASSIFY_MODEL, NM_CLASSIFY_MODEL, CD_CATEGORY, TP_CLASSIFY_MODEL, CNT_LIMIT, FG_USE, FG_DEL) VALUES ('MCL1', '상담 비교 학습', 'M20', 'COMPARE_LEARNING', 1, 'N', 'N')");
		for (String[] storage : STORAGES) {
			File dir = Files.createTempDirectory("storage").toFile();
			StringBuilder lines = new StringBuilder();
			// Starting at index 3 skips the three header columns. Document ids come out as CS1-3,
			// CS1-4 and so on.
			for (int i = 3; i < storage.length; i++) {
				lines.append("{\"id\":\"" + storage[0] + "-" + i + "\",\"contents\":\"" + storage[i] + "\",\"langCode\":\"KO\"}\n");
			}
			Files.write(new File(dir, "doc.txt").toPath(), lines.toString().getBytes(StandardCharsets.UTF_8));
			JDBCUtil.execute("DELETE FROM TB_ARA_STORAGE WHERE ID_STORAGE = '" + storage[0] + "'");
			JDBCUtil.execute("DELETE FROM TB_ARA_STORAGE_ENGINE WHERE ID_STORAGE = '" + storage[0] + "'");
			// The document count is the row length minus the three header columns, e.g. 3 for CS1.
			JDBCUtil.execute("INSERT INTO TB_ARA_STORAGE (ID_STORAGE, PATH_STORAGE, CNT_TOTAL_DOC, FG_DEL) VALUES ('" + storage[0] + "', '" + dir + "', " + (storage.length - 3) + ", 'N')");
			JDBCUtil.execute("INSERT INTO TB_ARA_STORAGE_ENGINE (ID_STORAGE, CD_ENGINE) VALUES ('" + storage[0] + "', 'MASTER01')");
			JDBCUtil.execute("INSERT IGNORE INTO TB_IXRILIX_CATE_STORAGE_MAP (CD_CATEGORY, ID_STORAGE, TP_MAPPING) VALUES ('" + storage[1] + "', '" + storage[0] + "', '" + storage[2] + "')");
		}
		// The master starts, the meta loads and the dictionary syncs only after every storage,
		// category and mapping row exists.
		TestMaster.start();
		Ixrilix.initMeta();
		new CategoryDictionarySynchronizer().update();
		// the job results where ClassifyTester reads them (the engine's own setting)
		Config.putConfig("bulk.job.path", IxrilixEngine.getInstance().getConfigMap().get("bulk.job.path"));
	}

	/**
	 * Opens a fresh connection for each message and disconnects in finally, even when the send
	 * throws.
	 */
	static String send(String message) {
		IpPort ipPort = EngineUtil.getApiIpPort("MASTER01");
		ApiClient apiClient = new ApiClient(ipPort.getIpAddress(), ipPort.getPort());
		apiClient.connect();
		try {
			return apiClient.sendToReceiveMessage(message);
		} finally {
			apiClient.disConnect();
		}
	}

	/**
	 * Polls up to 600 times at 100 ms, about 60 s, until at least count completed M20 tests exist,
	 * then returns whatever is there. Callers assert the size. CNT_ROW counts each test's document
	 * rows, and rows come oldest first.
	 */
	static List<Map<String, String>> completedTests(int count) throws InterruptedException {
		String sql = "SELECT A.ID_TEST, CNT_TEST_DOC, CNT_TEST_CORRECT, CNT_TRAIN_DOC, CNT_TRAIN_CORRECT, (SELECT COUNT(*) FROM TB_ARA_CLASSIFY_TEST_DOC D WHERE D.ID_TEST = A.ID_TEST) CNT_ROW"
				+ " FROM TB_ARA_CLASSIFY_TEST A WHERE CD_CATEGORY = 'M20' AND TP_STATE = 'COMPLETED' ORDER BY DT_START, ID_TEST";
		for (int i = 0; i < 600 && JDBCUtil.getResultList(sql).size() < count; i++) Thread.sleep(100);
		return JDBCUtil.getResultList(sql);
	}

	@Test
	void createLearnsTheModelAndTestsItBeforeAndAfter() throws Exception {
		assertTrue(send("CLSMDL01{\"modelId\":\"NONE\"}").startsWith("FAIL"));
		// A single CLSMDL01 call leads to two completed tests, one before learning and one after.
		assertEquals("SUCCESS", send("CLSMDL01{\"modelId\":\"MCL1\"}"));

		List<Map<String, String>> tests = completedTests(2);
		assertEquals(2, tests.size());
		// before: the model is not in use, so no document gets its category
		assertEquals("4", tests.get(0).get("CNT_TEST_DOC"));
		assertEquals("0", tests.get(0).get("CNT_TEST_CORRECT"));
		// after: the learned topics classify every training and test document
		assertEquals("4", tests.get(1).get("CNT_TEST_CORRECT"));
		assertEquals("6", tests.get(1).get("CNT_TRAIN_CORRECT"));
		// Ten document rows: 6 training plus 4 test, one per document.
		assertEquals("10", tests.get(1).get("CNT_ROW"));
		assertTrue(JDBCUtil.getResultOne("SELECT VAL_CLASSIFY_MODEL FROM TB_ARA_CLASSIFY_MODEL WHERE ID_CLASSIFY_MODEL = 'MCL1'").startsWith("CL"));

		// a test of its own through CLSMDL02 gives the same counts
		JDBCUtil.execute("INSERT INTO TB_ARA_CLASSIFY_TEST (ID_TEST, CD_CATEGORY, TP_STATE) VALUES ('T-API', 'M20', 'STARTING')");
		assertEquals("SUCCESS", send("CLSMDL02{\"testId\":\"T-API\",\"modelId\":\"MCL1\"}"));
		assertTrue(send("CLSMDL02{}").startsWith("FAIL"));
		// Three completed M20 tests: the two from CLSMDL01 plus T-API, which the filter picks out.
		Map<String, String> test = completedTests(3).stream().filter(row -> row.get("ID_TEST").equals("T-API")).findFirst().get();
		assertEquals("4", test.get("CNT_TEST_CORRECT"));
		assertEquals("6", test.get("CNT_TRAIN_CORRECT"));
	}

	@Test
	void aTestWithOnlyTestStoragesCompletes() throws Exception {
		// This test uses category M30, so its row stays out of the M20 count that completedTests
		// waits on. CS3 is its only storage, mapped as test data.
		JDBCUtil.execute("INSERT IGNORE INTO TB_IXRILIX_CATE_STORAGE_MAP (CD_CATEGORY, ID_STORAGE, TP_MAPPING) VALUES ('M30001', 'CS3', 'TEST_DATA')");
		JDBCUtil.execute("INSERT INTO TB_ARA_CLASSIFY_TEST (ID_TEST, CD_CATEGORY, TP_STATE) VALUES ('T-TEST', 'M30', 'STARTING')");
		assertEquals("SUCCESS", send("CLSMDL02{\"testId\":\"T-TEST\",\"modelId\":\"MCL1\"}"));
		String sql = "SELECT TP_STATE || ',' || CNT_TEST_DOC FROM TB_ARA_CLASSIFY_TEST WHERE ID_TEST = 'T-TEST'";
		for (int i = 0; i < 300 && !JDBCUtil.getResultOne(sql).startsWith("COMPLETED"); i++) Thread.sleep(100);
		// The count of 2 is the two documents of CS3.
		assertEquals("COMPLETED,2", JDBCUtil.getResultOne(sql));
	}

	@Test
	void topicLearningCountsTheNounsOfTheJobsStorages() throws Exception {
		String jobId = BulkJobConsole.addJob(new String[] { "CS1", "CS2", "CS3", "CS4" }, "TOPIC");
		// The log row (FG_COMPLETE 'N') and the storage group row must exist before TOPIC001. The
		// poll below waits while the flag stays 'N'.
		JDBCUtil.execute("INSERT INTO TB_ARA_TOPIC_LEARN_LOG (ID_BULK_JOB, FG_COMPLETE) VALUES ('" + jobId + "', 'N')");
		JDBCUtil.execute("INSERT INTO TB_ARA_TL_STORAGE_GP (ID_TL, KEY_STORAGE_GP, ID_TOPIC_JOB) VALUES ('TL1', 'CS', '" + jobId + "')");
		// TOPIC001 takes the raw job id after the code, not JSON. An unknown id gives FAIL.
		assertTrue(send("TOPIC001NONE").startsWith("FAIL"));
		assertEquals("SUCCESS", send("TOPIC001" + jobId));
		String sql = "SELECT FG_COMPLETE FROM TB_ARA_TOPIC_LEARN_LOG WHERE ID_BULK_JOB = '" + jobId + "'";
		for (int i = 0; i < 300 && "N".equals(JDBCUtil.getResultOne(sql)); i++) Thread.sleep(100);
		assertEquals("Y", JDBCUtil.getResultOne(sql));
		// CNT_DOC is 3 + 3 + 2 + 2 = 10 documents across the job's four storages.
		assertEquals("10", JDBCUtil.getResultOne("SELECT CNT_DOC FROM TB_ARA_TOPIC_LEARN_LOG WHERE ID_BULK_JOB = '" + jobId + "'"));
		// 카드 is in five of the ten documents, once each
		assertEquals("5,5", JDBCUtil.getResultOne("SELECT CNT_WORD || ',' || CNT_DOC FROM TB_ARA_TL_TOPIC WHERE ID_TL = 'TL1' AND SYL_WORD_KO = '카드'"));
	}
}
