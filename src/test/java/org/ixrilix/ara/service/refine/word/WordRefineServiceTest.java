/*
 * Runs one word-refine cycle over three collected documents and then a second, empty cycle,
 * checking the group, hot-topic, refined-word and channel tables in between. The test clears the
 * result tables, inserts its own documents and a domain category, and loads metadata before it
 * calls work(), so every count it asserts comes only from these rows.
 */
package org.ixrilix.ara.service.refine.word;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.ixrilix.common.data.database.jdbc.JDBCUtil;
import org.ixrilix.meta.MetaDataSync;
import org.junit.jupiter.api.Test;

class WordRefineServiceTest {

	/**
	 * One cycle refines the first hour of collected documents: each channel is an analysis group
	 * with its hot topics and the refined words (nouns used as subject or object, spread over the
	 * documents); the category's channel gets its topics. The next cycle, an hour without documents,
	 * adds nothing.
	 */
	@Test
	void refinesAnHourOfCollectedDocuments() {
		// Clearing the result tables first keeps COUNT(*) checks exact; rows left by an earlier
		// run would raise them.
		for (String table : new String[] { "TB_ARA_COLLECT_MST_GROUP", "TB_ARA_MST_HOT_TOPIC", "TB_ARA_MST_CHANNEL", "TB_ARA_MST_CHANNEL_TOPIC",
				"TB_ARA_MST_SEN_WORD_CODE_REFINE", "TB_ARA_MST_ANALYSIS_REFINE" }) {
			JDBCUtil.execute("DELETE FROM " + table);
		}
		// Only the test's RT-prefixed documents are removed, so other collected data stays in
		// place.
		JDBCUtil.execute("DELETE FROM TB_MOA_COLLECT_DATA_MST WHERE ID_COLLECT_DATA_MST LIKE 'RT%'");
		// All three documents are registered within the same hour, so a single cycle covers all of
		// them.
		JDBCUtil.execute("INSERT INTO TB_MOA_COLLECT_DATA_MST (ID_COLLECT_DATA_MST, CD_COLLECT, SUBJECT, CONTEXT, DT_DATA_REG) VALUES "
				+ "('RT1', 'S001001', '배송 지연', '주문한 상품 배송이 늦어요. 배송 조회가 안 됩니다.', TO_DATE('2001-01-01 10:05:00', 'YYYY-MM-DD HH24:MI:SS')), "
				+ "('RT2', 'S001001', '배송 불만', '배송이 너무 느립니다. 배송 기사 연락이 없어요.', TO_DATE('2001-01-01 10:20:00', 'YYYY-MM-DD HH24:MI:SS')), "
				+ "('RT3', 'S001001', '환불', '배송이 늦어서 환불 요청합니다.', TO_DATE('2001-01-01 10:40:00', 'YYYY-MM-DD HH24:MI:SS'))");
		// INSERT IGNORE lets the test run again without failing on the category's existing key.
		JDBCUtil.execute("INSERT IGNORE INTO TB_IXRILIX_CATEGORY (CD_CATEGORY, NM_CATEGORY, NM_CATEGORY_FULL, LV_CATEGORY, TP_CATEGORY, SEQ_ORD, FG_PARENTS, FG_WHOLE_COMP, FG_DEL) "
				+ "VALUES ('U215001001', '배송', '배송', 1, 'DOMAIN_CATEGORY', 2, 'N', 'Y', 'N')");
		JDBCUtil.execute("INSERT IGNORE INTO TB_IXRILIX_CATEGORY_SYLLABLE (CD_CATEGORY, SYLLABLE, FG_EQUAL, FG_DEL) VALUES ('U215001001', '배송', 'Y', 'N')");
		// Metadata is uploaded after the category rows are inserted, so the service's first cycle
		// already has them.
		MetaDataSync.metaUpload();

		WordRefineService service = new WordRefineService();
		service.work();

		assertEquals("3", JDBCUtil.getResultOne("SELECT CNT_MST FROM TB_ARA_COLLECT_MST_GROUP WHERE CD_COLLECT = 'S001001'"));
		assertEquals("3", JDBCUtil.getResultOne("SELECT COUNT(*) FROM TB_ARA_MST_ANALYSIS_REFINE"));
		// A CNT_CONTENTS of 3 means the word code is counted in every one of the three inserted
		// documents.
		assertEquals("3", JDBCUtil.getResultOne("SELECT CNT_CONTENTS FROM TB_ARA_MST_HOT_TOPIC WHERE CD_WORD = 'SK10005'"));
		// This is a lower bound rather than an exact count, so extra refined occurrences do not
		// break the test.
		assertTrue(Integer.parseInt(JDBCUtil.getResultOne("SELECT COUNT(*) FROM TB_ARA_MST_SEN_WORD_CODE_REFINE WHERE CD_WORD = 'SK10005'")) >= 5);
		assertEquals("0", JDBCUtil.getResultOne("SELECT COUNT(*) FROM TB_ARA_MST_SEN_WORD_CODE_REFINE WHERE WORD_CLASS NOT IN ('NOUN', 'RECOMMEND_COMPOUND', 'RECOMMEND_TOPIC')"));
		// The channel row with CD_CATEGORY3 'ALL' for the inserted category counts all three
		// documents.
		assertEquals("3", JDBCUtil.getResultOne("SELECT CNT_MST FROM TB_ARA_MST_CHANNEL WHERE CD_CATEGORY1 = 'U215001001' AND CD_CATEGORY3 = 'ALL'"));
		assertEquals("1", JDBCUtil.getResultOne("SELECT COUNT(*) FROM TB_ARA_MST_CHANNEL_TOPIC WHERE CD_CATEGORY1 = 'U215001001' AND CD_CATEGORY3 = 'ALL' AND CD_WORD = 'SK10005'"));

		service.work();
		// Counting rows here, rather than reading CNT_MST, checks that the second cycle leaves a
		// single group row for the collect code.
		assertEquals("1", JDBCUtil.getResultOne("SELECT COUNT(*) FROM TB_ARA_COLLECT_MST_GROUP WHERE CD_COLLECT = 'S001001'"));
	}
}
