/*
 * Integration test that runs each daily job type, and SNA, once over a three-document storage
 * bound to engine MASTER01, then checks the counts written to the mart and SNA tables. The setup
 * writes the documents as JSON lines, clears earlier mart rows for the same day, and starts the
 * master once. run queues a job with optional config pairs and waits for its end state. The
 * expected numbers follow from the texts: T1 and T3 both begin with the same two words and share
 * collect code C01, and T2 alone has C02.
 */
package org.ixrilix.ara.bulk.job.executer;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.ixrilix.Ixrilix;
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
		// All three documents carry the same regDataDateTime, so they fall on one day.
		Files.writeString(path.resolve("docs.txt"), String.join("\n",
				"{\"id\":\"T1\",\"contents\":\"카드 분실 신고를 하고 싶습니다.\",\"langCode\":\"KO\",\"collectCode\":\"C01\",\"regDataDateTime\":1797415200000}",
				"{\"id\":\"T2\",\"contents\":\"배송이 늦어서 환불 요청을 했습니다.\",\"langCode\":\"KO\",\"collectCode\":\"C02\",\"regDataDateTime\":1797415200000}",
				"{\"id\":\"T3\",\"contents\":\"카드 분실로 고객센터에 전화를 했습니다.\",\"langCode\":\"KO\",\"collectCode\":\"C01\",\"regDataDateTime\":1797415200000}"), StandardCharsets.UTF_8);
		JDBCUtil.execute("DELETE FROM TB_ARA_STORAGE WHERE ID_STORAGE='DS1'");
		JDBCUtil.execute("DELETE FROM TB_ARA_STORAGE_ENGINE WHERE ID_STORAGE='DS1'");
		// Only the test day's rows are deleted from these mart tables, so rows from earlier runs
		// for that day do not add to the checked counts.
		for (String table : new String[] { "KEYWORD", "KEYWORD_REL", "KEYWORD_SEN", "COLLECT_STATE", "COLLECT_STATE_WORD", "COLLECT_STATE_WORD_REL", "CLASSIFY_COLLECT",
				"CLASSIFY_CATEGORY", "CLASSIFY_WORD", "CLASSIFY_WORD_REL" }) {
			JDBCUtil.execute("DELETE FROM MT_" + table + " WHERE YMD_STATE='20261216'");
		}
		// YMD_DOC on the storage row matches the day that the daily checks later query through
		// YMD_STATE.
		JDBCUtil.execute("INSERT INTO TB_ARA_STORAGE (ID_STORAGE, PATH_STORAGE, YMD_DOC, FG_DEL) VALUES ('DS1', '" + path + "', '20261216', 'N')");
		JDBCUtil.execute("INSERT INTO TB_ARA_STORAGE_ENGINE (ID_STORAGE, CD_ENGINE) VALUES ('DS1', 'MASTER01')");
		TestMaster.start();
	}

	private static String run(String jobType, String... config) throws Exception {
		String jobId = BulkJobConsole.addJob(new String[] { "DS1" }, jobType);
		// config is read as name and value pairs; an odd number of entries makes config[i + 1]
		// throw ArrayIndexOutOfBoundsException.
		for (int i = 0; i < config.length; i += 2) {
			JDBCUtil.execute("INSERT INTO TB_ARA_BULK_JOB_CONFIG (ID_BULK_JOB, CD_CONFIG, VAL_CONFIG) VALUES ('" + jobId + "', '" + config[i] + "', '" + config[i + 1] + "')");
		}
		assertEquals("SUCCESS", BulkJobConsole.addJob(jobId));
		String state = null;
		// Polls up to 600 times at 100 ms intervals, about one minute. It stops as soon as an end
		// row appears; on a timeout state stays null and the COMPLETE check fails.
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
	void snaCountsDocumentsOfKeywordsAndNearWords() throws Exception {
		// SNA results are keyed by job ID, not by day, so each run's rows are checked on their
		// own.
		String jobId = run("SNA");
		// Counts documents per keyword: SK10002 is in two of the three documents, and SK10006 in
		// one.
		assertEquals("2", one("SELECT CNT_WORD FROM TB_ARA_SNA_KEYWORD WHERE ID_BULK_JOB='" + jobId + "' AND CD_WORD='SK10002'"));
		assertEquals("1", one("SELECT CNT_WORD FROM TB_ARA_SNA_KEYWORD WHERE ID_BULK_JOB='" + jobId + "' AND CD_WORD='SK10006'"));
		// 카드 then 분실 in T1 and T3; 신고 only in T1
		assertEquals("2", one("SELECT CNT_REL FROM TB_ARA_SNA_DATA WHERE ID_BULK_JOB='" + jobId + "' AND CD_WORD='SK10002' AND CD_REL_WORD='SK10003'"));
		// A related word that appears alongside the keyword in only one document gives CNT_REL 1.
		assertEquals("1", one("SELECT CNT_REL FROM TB_ARA_SNA_DATA WHERE ID_BULK_JOB='" + jobId + "' AND CD_WORD='SK10002' AND CD_REL_WORD='SK10004'"));
	}

	@Test
	void interestKeywordCountsMentionsAndSentenceWords() throws Exception {
		// The config restricts the interest keywords to SK10002.
		run("INTEREST_KEYWORD_DAILY", "interest.keyword.code.array", "SK10002");
		assertEquals("2", one("SELECT CNT_WORD FROM MT_KEYWORD WHERE YMD_STATE='20261216' AND CD_WORD='SK10002'"));
		// Relation counts per related word: 2 for a word that T1 and T3 both contain, 1 for a word
		// that only one of them contains.
		assertEquals("2", one("SELECT CNT_WORD FROM MT_KEYWORD_REL WHERE YMD_STATE='20261216' AND CD_WORD='SK10002' AND CD_WORD_REL='SK10003'"));
		assertEquals("1", one("SELECT CNT_WORD FROM MT_KEYWORD_REL WHERE YMD_STATE='20261216' AND CD_WORD='SK10002' AND CD_WORD_REL='SK10022'"));
		// Only T1 and T3 mention the keyword; GROUP_CONCAT with ORDER BY makes the list order
		// fixed.
		assertEquals("T1,T3", one("SELECT GROUP_CONCAT(ID_DOC ORDER BY ID_DOC) FROM MT_KEYWORD_SEN WHERE YMD_STATE='20261216' AND CD_WORD='SK10002'"));
	}

	@Test
	void collectStateCountsDocumentsAndWordsPerCollectCode() throws Exception {
		run("COLLECT_DAILY_STATE");
		// The C01 state ID is looked up first, because the word and relation tables are keyed by
		// it.
		String stateId = one("SELECT ID_COLLECT_STATE FROM MT_COLLECT_STATE WHERE YMD_STATE='20261216' AND CD_COLLECT='C01'");
		// C01 has two documents, T1 and T3.
		assertEquals("2", one("SELECT CNT_COLLECT FROM MT_COLLECT_STATE WHERE ID_COLLECT_STATE='" + stateId + "'"));
		// Count and rank come back as one string: SK10002 has count 2 and rank 1, and SK10004 has
		// count 1 and rank 3.
		assertEquals("2 1", one("SELECT CNT_WORD || ' ' || NO_RANK FROM MT_COLLECT_STATE_WORD WHERE ID_COLLECT_STATE='" + stateId + "' AND CD_WORD='SK10002'"));
		assertEquals("1 3", one("SELECT CNT_WORD || ' ' || NO_RANK FROM MT_COLLECT_STATE_WORD WHERE ID_COLLECT_STATE='" + stateId + "' AND CD_WORD='SK10004'"));
		assertEquals("2", one("SELECT CNT_WORD_RELATION FROM MT_COLLECT_STATE_WORD_REL WHERE ID_COLLECT_STATE='" + stateId + "' AND CD_WORD='SK10002' AND CD_WORD_RELATION='SK10003'"));
		// SK10005 gets no word row for C01, so the query returns null.
		assertEquals(null, one("SELECT CNT_WORD FROM MT_COLLECT_STATE_WORD WHERE ID_COLLECT_STATE='" + stateId + "' AND CD_WORD='SK10005'"));
	}

	@Test
	void classifyDailyCountsCategoriesAndTheirWords() throws Exception {
		// the WORD model of ClassificationModelTest: 분실, 신고 → M10001, 배송, 환불 → M10002
		for (String sql : new String[] {
				"INSERT IGNORE INTO TB_IXRILIX_CATEGORY (CD_CATEGORY, CD_CATEGORY_UP, NM_CATEGORY, LV_CATEGORY, TP_CATEGORY, FG_PARENTS, FG_DEL) VALUES ('M10', NULL, '상담 분류', 1, 'CLASSIFY', 'Y', 'N')",
				"INSERT IGNORE INTO TB_IXRILIX_CATEGORY (CD_CATEGORY, CD_CATEGORY_UP, NM_CATEGORY, LV_CATEGORY, TP_CATEGORY, FG_PARENTS, FG_DEL) VALUES ('M10001', 'M10', '카드 분실', 2, 'CLASSIFY', 'N', 'N')",
				"INSERT IGNORE INTO TB_IXRILIX_CATEGORY (CD_CATEGORY, CD_CATEGORY_UP, NM_CATEGORY, LV_CATEGORY, TP_CATEGORY, FG_PARENTS, FG_DEL) VALUES ('M10002', 'M10', '배송 환불', 2, 'CLASSIFY', 'N', 'N')",
				"INSERT IGNORE INTO TB_ARA_CLASSIFY_MODEL (ID_CLASSIFY_MODEL, NM_CLASSIFY_MODEL, CD_CATEGORY_ROOT, TP_CLASSIFY_MODEL, FG_USE, FG_DEL) VALUES ('MW1', '상담 단어 모델', 'M10', 'WORD', 'Y', 'N')",
				"INSERT IGNORE INTO TB_ARA_CLS_MDL_WORD (ID_CLS_MDL, CD_WORD, CD_CATEGORY, PCT_CLS_FIX, FG_SEARCH_WORD) VALUES ('MW1', 'SK10003', 'M10001', 0.9, 'Y'), ('MW1', 'SK10004', 'M10001', 0.6, 'Y'), ('MW1', 'SK10005', 'M10002', 0.8, 'Y'), ('MW1', 'SK10006', 'M10002', 0.7, 'Y')",
				"INSERT IGNORE INTO TB_IXRILIX_CATEGORY_MODEL_MAP (CD_CATEGORY_ROOT, ID_CLASSIFY_MODEL, FG_DEL) VALUES ('M10', 'MW1', 'N')" }) {
			// INSERT IGNORE lets the setup run again when the rows already exist.
			JDBCUtil.execute(sql);
		}
		// initMeta is called after the inserts and before run, so the job sees the new categories
		// and model.
		Ixrilix.initMeta();
		run("CLASSIFY_DAILY");
		// M10001 counts two documents and ranks first; M10002 counts one and ranks second.
		assertEquals("2 1", one("SELECT CNT_COLLECT || ' ' || NO_RANK FROM MT_CLASSIFY_CATEGORY WHERE YMD_STATE='20261216' AND CD_CATEGORY='M10001'"));
		assertEquals("1 2", one("SELECT CNT_COLLECT || ' ' || NO_RANK FROM MT_CLASSIFY_CATEGORY WHERE YMD_STATE='20261216' AND CD_CATEGORY='M10002'"));
		// Both C01 documents are counted as classified.
		assertEquals("2", one("SELECT CNT_CLASSIFY FROM MT_CLASSIFY_COLLECT WHERE YMD_STATE='20261216' AND CD_COLLECT='C01'"));
		// Words are counted per category; SK10005 has no row under M10001, so that query returns
		// null.
		assertEquals("2", one("SELECT CNT_WORD FROM MT_CLASSIFY_WORD WHERE YMD_STATE='20261216' AND CD_CATEGORY='M10001' AND CD_WORD='SK10002'"));
		assertEquals(null, one("SELECT CNT_WORD FROM MT_CLASSIFY_WORD WHERE YMD_STATE='20261216' AND CD_CATEGORY='M10001' AND CD_WORD='SK10005'"));
		assertEquals("2", one("SELECT CNT_WORD_RELATION FROM MT_CLASSIFY_WORD_REL WHERE YMD_STATE='20261216' AND CD_CATEGORY='M10001' AND CD_WORD='SK10002' AND CD_WORD_RELATION='SK10003'"));
	}
}
