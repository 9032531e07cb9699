package org.ixrilix.ara.bulk.job.executer;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.ixrilix.ara.bulk.console.BulkJobConsole;
import org.ixrilix.common.data.database.jdbc.JDBCUtil;
import org.ixrilix.engine.TestMaster;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * One job of each daily work type and SNA on the master engine (MASTER01), over a storage of three
 * documents of 20261216, as BulkJobConsole queues them.
 */
class DailyWorkTest {

	@BeforeAll
	static void storageAndMaster() throws Exception {
		Path path = Files.createTempDirectory("daily");
		Files.writeString(path.resolve("docs.txt"), String.join("\n",
				"{\"id\":\"T1\",\"contents\":\"카드 분실 신고를 하고 싶습니다.\",\"langCode\":\"KO\",\"collectCode\":\"C01\",\"regDataDateTime\":1797415200000}",
				"{\"id\":\"T2\",\"contents\":\"배송이 늦어서 환불 요청을 했습니다.\",\"langCode\":\"KO\",\"collectCode\":\"C02\",\"regDataDateTime\":1797415200000}",
				"{\"id\":\"T3\",\"contents\":\"카드 분실로 고객센터에 전화를 했습니다.\",\"langCode\":\"KO\",\"collectCode\":\"C01\",\"regDataDateTime\":1797415200000}"), StandardCharsets.UTF_8);
		JDBCUtil.execute("DELETE FROM TB_ARA_STORAGE WHERE ID_STORAGE='DS1'");
		JDBCUtil.execute("DELETE FROM TB_ARA_STORAGE_ENGINE WHERE ID_STORAGE='DS1'");
		for (String table : new String[] { "KEYWORD", "KEYWORD_REL", "KEYWORD_SEN", "COLLECT_STATE", "COLLECT_STATE_WORD", "COLLECT_STATE_WORD_REL", "CLASSIFY_COLLECT",
				"CLASSIFY_CATEGORY", "CLASSIFY_WORD", "CLASSIFY_WORD_REL" }) {
			JDBCUtil.execute("DELETE FROM MT_" + table + " WHERE YMD_STATE='20261216'");
		}
		JDBCUtil.execute("INSERT INTO TB_ARA_STORAGE (ID_STORAGE, PATH_STORAGE, YMD_DOC, FG_DEL) VALUES ('DS1', '" + path + "', '20261216', 'N')");
		JDBCUtil.execute("INSERT INTO TB_ARA_STORAGE_ENGINE (ID_STORAGE, CD_ENGINE) VALUES ('DS1', 'MASTER01')");
		TestMaster.start();
	}

	private static String run(String jobType, String... config) throws Exception {
		String jobId = BulkJobConsole.addJob(new String[] { "DS1" }, jobType);
		for (int i = 0; i < config.length; i += 2) {
			JDBCUtil.execute("INSERT INTO TB_ARA_BULK_JOB_CONFIG (ID_BULK_JOB, CD_CONFIG, VAL_CONFIG) VALUES ('" + jobId + "', '" + config[i] + "', '" + config[i + 1] + "')");
		}
		assertEquals("SUCCESS", BulkJobConsole.addJob(jobId));
		String state = null;
		for (int i = 0; i < 600 && state == null; i++) {
			Thread.sleep(100);
			state = JDBCUtil.getResultOne("SELECT TP_STATE FROM TB_ARA_BULK_JOB_END WHERE ID_BULK_JOB='" + jobId + "'");
		}
		assertEquals("COMPLETE", state);
		return jobId;
	}

	private static String one(String sql) {
		return JDBCUtil.getResultOne(sql);
	}

	@Test
	void interestKeywordCountsMentionsAndSentenceWords() throws Exception {
		run("INTEREST_KEYWORD_DAILY", "interest.keyword.code.array", "SK10002");
		assertEquals("2", one("SELECT CNT_WORD FROM MT_KEYWORD WHERE YMD_STATE='20261216' AND CD_WORD='SK10002'"));
		assertEquals("2", one("SELECT CNT_WORD FROM MT_KEYWORD_REL WHERE YMD_STATE='20261216' AND CD_WORD='SK10002' AND CD_WORD_REL='SK10003'"));
		assertEquals("1", one("SELECT CNT_WORD FROM MT_KEYWORD_REL WHERE YMD_STATE='20261216' AND CD_WORD='SK10002' AND CD_WORD_REL='SK10022'"));
		assertEquals("T1,T3", one("SELECT GROUP_CONCAT(ID_DOC ORDER BY ID_DOC) FROM MT_KEYWORD_SEN WHERE YMD_STATE='20261216' AND CD_WORD='SK10002'"));
	}
}
