/*
 * Runs the Korean word learning on the RDB and on HBase through Drill, then checks the learned
 * counts stored in the database. Each test deletes its own rows first. On the RDB, learnedBefore
 * marks every other collected document as learned, so a run reads only the test's own documents.
 * The HBase tests call learnHbase once after deleting the collected rows of 20240301 and before
 * deleting the 환불 words, so anything that run learns is cleared before the test's documents are
 * collected.
 */
package org.ixrilix.ara.datamining.textmining.dictionary.word.learn;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.sql.Connection;

import org.ixrilix.common.config.Config;
import org.ixrilix.common.data.database.jdbc.JDBCUtil;
import org.junit.jupiter.api.Test;

class WordLearnTest {

	/**
	 * The learning main's document (61277162): words found are counted, a quoted unknown word is a
	 * noun candidate that is not registered, and the same document is not learned twice.
	 */
	@Test
	void learnsWordsOfACollectedDocumentOnce() {
		// Removing the document, all its learning rows, the two words and the day's stat lets the
		// test run again with the same counts.
		JDBCUtil.execute("DELETE FROM TB_MOA_COLLECT_DATA_MST WHERE ID_COLLECT_DATA_MST = '61277162'");
		JDBCUtil.execute("DELETE FROM TB_ARA_WORD_LEARN_MST WHERE ID_COLLECT_DATA_MST = '61277162'");
		JDBCUtil.execute("DELETE FROM TB_ARA_WORD_LEARN_MST_SEN WHERE ID_COLLECT_DATA_MST = '61277162'");
		JDBCUtil.execute("DELETE FROM TB_ARA_WORD_LEARN_MST_MAP WHERE ID_COLLECT_DATA_MST = '61277162'");
		JDBCUtil.execute("DELETE FROM TB_ARA_WORD_LEARN WHERE WORD_SYLLABLE IN ('배송', '새벽배송')");
		JDBCUtil.execute("DELETE FROM TB_ARA_WORD_LEARN_DOC_STAT WHERE YMD_DATE = '20240102'");
		learnedBefore();
		JDBCUtil.execute("INSERT INTO TB_MOA_COLLECT_DATA_MST (ID_COLLECT_DATA_MST, CD_COLLECT, SUBJECT, CONTEXT, DT_DATA_REG) VALUES "
				+ "('61277162', 'S001001', '배송 문의', '배송이 늦어요. \"새벽배송\"이라고 했는데 배송 조회가 안 됩니다.', TO_DATE('20240102','YYYYMMDD'))");
		// The count is read between two runs, and the second run must leave it at 4 because the
		// same document is not learned twice.
		learn();
		String count = JDBCUtil.getResultOne("SELECT CNT_LEARN FROM TB_ARA_WORD_LEARN WHERE WORD_SYLLABLE = '배송'");
		learn();
		// 배송 in the title, 배송이, 배송 조회 and inside 새벽배송
		assertEquals("4", count);
		assertEquals(count, JDBCUtil.getResultOne("SELECT CNT_LEARN FROM TB_ARA_WORD_LEARN WHERE WORD_SYLLABLE = '배송'"));
		assertEquals("1", JDBCUtil.getResultOne("SELECT CNT_LEARN_DOC FROM TB_ARA_WORD_LEARN WHERE WORD_SYLLABLE = '배송'"));
		// 새벽배송 is counted once as quoted, stays unregistered with FG_REGISTER N, and gets no word
		// code.
		assertEquals("1", JDBCUtil.getResultOne("SELECT CNT_QUOTATION FROM TB_ARA_WORD_LEARN WHERE WORD_SYLLABLE = '새벽배송'"));
		assertEquals("N", JDBCUtil.getResultOne("SELECT FG_REGISTER FROM TB_ARA_WORD_LEARN WHERE WORD_SYLLABLE = '새벽배송'"));
		assertNull(JDBCUtil.getResultOne("SELECT CD_WORD FROM TB_ARA_WORD_LEARN WHERE WORD_SYLLABLE = '새벽배송'"));
		// The day 20240102 is the document's DT_DATA_REG, and its CNT_DOC is 1.
		assertEquals("1", JDBCUtil.getResultOne("SELECT CNT_DOC FROM TB_ARA_WORD_LEARN_DOC_STAT WHERE YMD_DATE = '20240102'"));
		// the word's link names the sentence it stands in
		assertEquals("1", JDBCUtil.getResultOne("SELECT COUNT(*) FROM TB_ARA_WORD_LEARN_MST_MAP M JOIN TB_ARA_WORD_LEARN_MST_SEN S ON S.ID_COLLECT_DATA_MST = M.ID_COLLECT_DATA_MST "
				+ "AND S.NB_LINE = M.NB_LINE WHERE M.WORD_SYLLABLE = '새벽배송' AND M.ID_COLLECT_DATA_MST = '61277162' AND S.SENTENCE LIKE '%새벽배송%'"));
	}

	/** Every collected document not learned yet is learned, not only one. */
	@Test
	void learnsEveryCollectedDocumentNotLearnedYet() {
		JDBCUtil.execute("DELETE FROM TB_MOA_COLLECT_DATA_MST WHERE ID_COLLECT_DATA_MST IN ('WL1', 'WL2')");
		JDBCUtil.execute("DELETE FROM TB_ARA_WORD_LEARN_MST WHERE ID_COLLECT_DATA_MST IN ('WL1', 'WL2')");
		learnedBefore();
		JDBCUtil.execute("INSERT INTO TB_MOA_COLLECT_DATA_MST (ID_COLLECT_DATA_MST, CD_COLLECT, SUBJECT, CONTEXT, DT_DATA_REG) VALUES "
				+ "('WL1', 'S001001', '환불 문의', '환불은 언제 되나요', TO_DATE('20240103','YYYYMMDD')), "
				+ "('WL2', 'S001001', '주문 취소', '주문을 취소하고 싶어요', TO_DATE('20240103','YYYYMMDD'))");
		learn();
		// Both documents are expected to get a learning master row from one run.
		assertEquals("2", JDBCUtil.getResultOne("SELECT COUNT(*) FROM TB_ARA_WORD_LEARN_MST WHERE ID_COLLECT_DATA_MST IN ('WL1', 'WL2')"));
	}

	/**
	 * The HBase learning (through Drill) finds a word learned before by its row key prefix
	 * (Drill's _UTF16'...' literal) and adds a later document's counts to it.
	 */
	@Test
	void hbaseLearningAddsToAWordLearnedBefore() {
		Connection hbase = Config.getHbaseConnection();
		JDBCUtil.execute(hbase, "DELETE FROM IXRILIX.TB_MOA_COLLECT_DATA_MST WHERE ROW_KEY LIKE '20240301:%'");
		learnHbase();
		JDBCUtil.execute(hbase, "DELETE FROM IXRILIX.TB_ARA_WORD_LEARN WHERE ROW_KEY LIKE '환불%'");
		JDBCUtil.execute(hbase, "DELETE FROM IXRILIX.TB_ARA_WORD_LEARN_MST WHERE ROW_KEY IN ('H1', 'H2', 'H3', 'H4')");
		collect(hbase, "H1", "환불 요청", "환불은 언제 되나요");
		collect(hbase, "H2", "배송 문의", "배송이 늦어요");
		collect(hbase, "H3", "환불 문의", "환불 기간이 지났나요");
		// H1 and H3 each contain 환불 once in the subject and once in the context, 4 in all over 2
		// documents, and H2 has none.
		learnHbase();
		assertEquals("4/2", learned(hbase));
		collect(hbase, "H4", "주문 취소", "환불 받고 싶어요. 환불 계좌는 어디인가요");
		// H4 adds 2 more in one document, giving 6/3, so the row found by its key prefix is added
		// to rather than replaced.
		learnHbase();
		assertEquals("6/3", learned(hbase));
	}

	/**
	 * A longer word learned before whose row key begins with the new word's syllables (환불금 for
	 * 환불) is not taken for it: the new word gets its own counts, day by day too.
	 */
	@Test
	void hbaseLearningTakesNoLongerWordForAShortOne() {
		Connection hbase = Config.getHbaseConnection();
		JDBCUtil.execute(hbase, "DELETE FROM IXRILIX.TB_MOA_COLLECT_DATA_MST WHERE ROW_KEY LIKE '20240301:%'");
		learnHbase();
		JDBCUtil.execute(hbase, "DELETE FROM IXRILIX.TB_ARA_WORD_LEARN WHERE ROW_KEY LIKE '환불%'");
		JDBCUtil.execute(hbase, "DELETE FROM IXRILIX.TB_ARA_WORD_LEARN_DATE_STAT WHERE ROW_KEY LIKE '환불%'");
		JDBCUtil.execute(hbase, "DELETE FROM IXRILIX.TB_ARA_WORD_LEARN_MST WHERE ROW_KEY = 'H5'");
		// The seeded 환불금 row and its day stat begin with the syllables 환불, so a lookup by prefix
		// alone would match them.
		JDBCUtil.execute(hbase, "UPSERT INTO IXRILIX.TB_ARA_WORD_LEARN (ROW_KEY, MN.WORD_SYLLABLE, MN.FG_DISUSE, MN.FG_REGISTER, MN.FG_NOUN_TYPE, MN.FG_ACTION_WORD, "
				+ "MN.FG_DISUSE_ACTION_WORD, MN.CNT_LEARN, MN.CNT_LEARN_DOC, MN.CNT_ENDING_REMOVE, MN.CNT_QUOTATION) VALUES ('환불금', '환불금', 'N', 'N', 'N', 'N', 'N', '5', '5', '0', '0')");
		JDBCUtil.execute(hbase, "UPSERT INTO IXRILIX.TB_ARA_WORD_LEARN_DATE_STAT (ROW_KEY, MN.WORD_SYLLABLE, MN.YMD_DATE, MN.TP_DATE, MN.CNT_LEARN, MN.CNT_LEARN_DOC, "
				+ "MN.CNT_ENDING_REMOVE, MN.CNT_QUOTATION) VALUES ('환불금:20240301:D', '환불금', '20240301', 'D', '5', '5', '0', '0')");
		collect(hbase, "H5", "환불 문의", "환불 되나요");
		learnHbase();
		// H5 has 환불 twice in one document, so 환불 gets 2/1 and 환불금 stays 5/5. The day stat row
		// 환불:20240301:D holds 2.
		assertEquals("2/1", learned(hbase));
		assertEquals("5/5", JDBCUtil.getResultOne(hbase, "SELECT CONCAT(CONVERT_FROM(T.MN.CNT_LEARN, 'UTF8'), '/', CONVERT_FROM(T.MN.CNT_LEARN_DOC, 'UTF8')) FROM IXRILIX.TB_ARA_WORD_LEARN T WHERE ROW_KEY = '환불금'"));
		assertEquals("2", JDBCUtil.getResultOne(hbase, "SELECT CONVERT_FROM(T.MN.CNT_LEARN, 'UTF8') FROM IXRILIX.TB_ARA_WORD_LEARN_DATE_STAT T WHERE ROW_KEY = '환불:20240301:D'"));
	}

	private static void collect(Connection hbase, String id, String subject, String context) {
		// The row key joins the date, the collect code and the id with colons. The values are
		// written straight into the SQL text, so they must contain no single quote.
		JDBCUtil.execute(hbase, "UPSERT INTO IXRILIX.TB_MOA_COLLECT_DATA_MST (ROW_KEY, MN.ID_COLLECT_DATA_MST, MN.SUBJECT, MN.CONTEXT, MN.CD_COLLECT, MN.DT_DATA_REG) VALUES "
				+ "('20240301:S001001:" + id + "', '" + id + "', '" + subject + "', '" + context + "', 'S001001', '2024-03-01 10:00:00')");
	}

	private static String learned(Connection hbase) {
		// CONVERT_FROM with UTF8 reads the stored HBase bytes as text, and the result has the form
		// CNT_LEARN/CNT_LEARN_DOC.
		return JDBCUtil.getResultOne(hbase, "SELECT CONCAT(CONVERT_FROM(T.MN.CNT_LEARN, 'UTF8'), '/', CONVERT_FROM(T.MN.CNT_LEARN_DOC, 'UTF8')) FROM IXRILIX.TB_ARA_WORD_LEARN T WHERE CONVERT_FROM(T.MN.WORD_SYLLABLE, 'UTF8') = '환불'");
	}

	private static void learnHbase() {
		// The three set calls come before init, and start runs the learning. The tests read the
		// results right after start returns.
		WordLearnHbase_KO wordLearn = new WordLearnHbase_KO();
		wordLearn.setDicNounLearn();
		wordLearn.setActionWordLearn();
		wordLearn.setNounTypeLearn();
		wordLearn.init();
		wordLearn.start();
	}

	/** Collected documents of other tests count as learned, so that a learning reads only the test's own. */
	private static void learnedBefore() {
		// The NOT IN subquery skips documents already in the master table, so repeated calls add
		// no duplicate rows.
		JDBCUtil.execute("INSERT INTO TB_ARA_WORD_LEARN_MST (ID_COLLECT_DATA_MST, CD_COLLECT) SELECT ID_COLLECT_DATA_MST, CD_COLLECT FROM TB_MOA_COLLECT_DATA_MST "
				+ "WHERE ID_COLLECT_DATA_MST NOT IN (SELECT ID_COLLECT_DATA_MST FROM TB_ARA_WORD_LEARN_MST)");
	}

	private static void learn() {
		// The same order as learnHbase: the three set calls, then init, then start, with the
		// results read right after start returns.
		WordLearn_KO wordLearn = new WordLearn_KO();
		wordLearn.setDicNounLearn();
		wordLearn.setActionWordLearn();
		wordLearn.setNounTypeLearn();
		wordLearn.init();
		wordLearn.start();
	}
}
