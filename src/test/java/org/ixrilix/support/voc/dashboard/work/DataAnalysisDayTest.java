/*
 * Builds a four-level taxonomy whose level names give a year, month and day, attaches three
 * documents to the day node, and runs DataAnalysisDay for that date. Config rows set the root
 * code, the logic tree parent category and a one-document limit. The test checks the day's history
 * row, the word ranking, the category share, the logic tree documents and a word relation, then
 * checks that a date with no day node stops with DateD.
 */
package org.ixrilix.support.voc.dashboard.work;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.ixrilix.Ixrilix;
import org.ixrilix.batch.common.TaxonomyCategoryUtil;
import org.ixrilix.common.data.database.jdbc.JDBCUtil;
import org.ixrilix.support.voc.dashboard.VocDashBoardMessageCode;
import org.junit.jupiter.api.Test;

class DataAnalysisDayTest {

	/**
	 * A null parent is written as SQL NULL, so the root row has no parent.
	 */
	private static void taxonomy(String code, String up, String name, int level) {
		JDBCUtil.execute("INSERT INTO TB_ARA_TAXONOMY_CATEGORY (CD_TAXONOMY, CD_TAXONOMY_UP, NM_TAXONOMY, LV_TAXONOMY, FG_DEL) VALUES ('" + code + "', " + (up == null ? "NULL" : "'" + up + "'") + ", '" + name + "', " + level + ", 'N')");
	}

	private static void doc(String code, String contents) {
		// Every document is attached to the day node VT010105.
		JDBCUtil.execute("INSERT INTO TB_ARA_TAXONOMY_MAKE_DOC (CD_TAXONOMY_MAKE_DOC, CD_TAXONOMY, VAL_CONTENTS) VALUES ('" + code + "', 'VT010105', '" + contents + "')");
	}

	private static void config(String key, String value) {
		// Delete then insert makes the value exact whatever an earlier run left behind.
		JDBCUtil.execute("DELETE FROM TB_IXRILIX_COMMON_CONFIG WHERE CD_CONFIG = '" + key + "'");
		JDBCUtil.execute("INSERT INTO TB_IXRILIX_COMMON_CONFIG (CD_CONFIG, VAL_CONFIG, FG_DEL) VALUES ('" + key + "', '" + value + "', 'N')");
	}

	private static String one(String sql) {
		return JDBCUtil.getResultOne(sql);
	}

	@Test
	void theDayMartIsBuiltFromTheDaysDocuments() {
		Ixrilix.initMeta();
		// Clears this test's taxonomy, its documents and the month's mart rows, so the counts come
		// only from this run.
		JDBCUtil.execute("DELETE FROM TB_ARA_TAXONOMY_MAKE_DOC WHERE CD_TAXONOMY LIKE 'VT%'");
		JDBCUtil.execute("DELETE FROM TB_ARA_TAXONOMY_CATEGORY WHERE CD_TAXONOMY LIKE 'VT%'");
		for (String table : new String[] { "MT_V_WORD_RANKING", "MT_V_WORD_RELATION", "MT_V_DOC_CATEGORY", "MT_V_LOGICTREE_DOC" })
			JDBCUtil.execute("DELETE FROM " + table + " WHERE YMD_DATE LIKE '200103%'");
		JDBCUtil.execute("DELETE FROM MT_V_HIS WHERE NM_YMD LIKE '200103%'");
		taxonomy("VT", null, "VOC", 1);
		taxonomy("VT01", "VT", "2001", 2);
		taxonomy("VT0101", "VT01", "03", 3);
		taxonomy("VT010105", "VT0101", "05", 4);
		doc("VTD1", "대출 카드를 분실했어요. 분실 신고 요청합니다.");
		doc("VTD2", "대출 카드 환불 요청합니다.");
		doc("VTD3", "카드 분실 신고합니다.");
		config("support.voc.dashboard.data.taxcode", "VT");
		config("support.voc.dashboard.logictree.parentcode", "001");
		config("support.voc.dashboard.logictree.limit", "1");

		DataAnalysisDay day = new DataAnalysisDay(new TaxonomyCategoryUtil());
		// The mart rows are read right after start returns.
		day.start("20010305", false);

		assertEquals(VocDashBoardMessageCode.Complete, day.getStatus());
		// The history row of type D joins its status and document count with a bar.
		assertEquals("20|3", one("SELECT TP_STATUS || '|' || CNT_DOC FROM MT_V_HIS WHERE NM_YMD = '20010305' AND TP_HIS = 'D'"));
		// 카드: 문서 3건에 한 번씩, 분실: 문서 2건에 세 번
		assertEquals("3|3", one("SELECT CNT_DOC || '|' || CNT_WORD FROM MT_V_WORD_RANKING WHERE YMD_DATE = '20010305' AND WORD_SYLLABLE = '카드'"));
		// CNT_DOC counts the documents that contain the word and CNT_WORD its occurrences: the
		// loss word appears twice in VTD1 and once in VTD3.
		assertEquals("2|3", one("SELECT CNT_DOC || '|' || CNT_WORD FROM MT_V_WORD_RANKING WHERE YMD_DATE = '20010305' AND WORD_SYLLABLE = '분실'"));
		// Category 001 holds two of the three documents: 2/3 shows as 66.6, cut off rather than
		// rounded up.
		assertEquals("2|66.6", one("SELECT CNT_COUNT || '|' || PT_PERCATE FROM MT_V_DOC_CATEGORY WHERE YMD_DATE = '20010305' AND CD_CATEGORY = '001'"));
		// limit 1: one document id is kept for the category
		assertEquals("1", one("SELECT COUNT(*) FROM MT_V_LOGICTREE_DOC WHERE YMD_DATE = '20010305' AND CD_CATEGORY = '001'"));
		// 카드와 분실이 함께 나온 문장 2개
		assertEquals("2", one("SELECT CNT_WORD_RELATION FROM MT_V_WORD_RELATION WHERE YMD_DATE = '20010305' AND WORD_SYLLABLE = '카드' AND WORD_SYLLABLE_R = '분실'"));

		// a date without its day taxonomy stops with DateD
		day.start("20010306", false);
		// The next day has no level-4 node, so the history row holds DateD's database code.
		assertEquals(VocDashBoardMessageCode.DateD.getDbcode(), one("SELECT TP_STATUS FROM MT_V_HIS WHERE NM_YMD = '20010306'"));
	}
}
