/*
 * Builds a small set of collected documents with domain categories, taxonomy points and words,
 * then checks three dashboard mart queries and a delete. The helpers write one row each into their
 * tables. Only DSH1 to DSH3 fall on the queried day, and DSH4, a day later, must stay out of every
 * result.
 */
package org.ixrilix.dashboard;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.ixrilix.common.data.database.jdbc.JDBCDaoFactory;
import org.ixrilix.common.data.database.jdbc.JDBCUtil;
import org.ixrilix.common.data.database.jdbc.JDBCVoUtil;
import org.ixrilix.dashboard.dao.DashboardDao;
import org.ixrilix.dashboard.vo.IbkDashMT_COLLECT_STATE_WORDVo;
import org.ixrilix.dashboard.vo.TB_FT_COLL_CATE1;
import org.ixrilix.dashboard.vo.TB_FT_RISK_COLL_CATE2;
import org.junit.jupiter.api.Test;

class DashboardDaoTest {

	/**
	 * Replaces the collected-data row for the id and tags it with one domain category; the time is
	 * given as YYYYMMDDHH24MI.
	 */
	private static void doc(String id, String collect, String time, String category) {
		JDBCUtil.execute("DELETE FROM TB_MOA_COLLECT_DATA_MST WHERE ID_COLLECT_DATA_MST = '" + id + "'");
		JDBCUtil.execute("INSERT INTO TB_MOA_COLLECT_DATA_MST (ID_COLLECT_DATA_MST, CD_COLLECT, SUBJECT, DT_DATA_REG) VALUES ('" + id + "', '" + collect + "', '카드 한도 문의', TO_DATE('" + time + "', 'YYYYMMDDHH24MI'))");
		JDBCUtil.execute("INSERT INTO TB_ARA_MST_DOMAIN_CATEGORY (ID_COLLECT_DATA_MST, CD_CATEGORY) VALUES ('" + id + "', '" + category + "')");
	}

	private static void point(String id, String taxonomy, double point) {
		JDBCUtil.execute("INSERT INTO TB_ARA_MST_TAX_POINT (ID_COLLECT_DATA_MST, CD_TAXONOMY, PT_TAXONOMY) VALUES ('" + id + "', '" + taxonomy + "', " + point + ")");
	}

	private static void word(String id, String code, String word) {
		JDBCUtil.execute("INSERT INTO TB_ARA_MST_SEN_WORD_CODE (ID_COLLECT_DATA_MST, NB_LINE, CD_WORD, WORD_SYLLABLE_KO) VALUES ('" + id + "', 1, '" + code + "', '" + word + "')");
	}

	@Test
	void theMartsAreComputedFromTheDocumentsOfThePeriod() {
		// Mart rows are cleared by their period prefix and the other tables by the DSH id prefix,
		// so only the test's rows are removed.
		for (String table : new String[] { "TB_ARA_MST_DOMAIN_CATEGORY", "TB_ARA_MST_TAX_POINT", "TB_ARA_MST_SEN_WORD_CODE", "MT_COLLECT_STATE_WORD" })
			JDBCUtil.execute("DELETE FROM " + table + (table.startsWith("MT_") ? " WHERE DT_START_YMD LIKE '200101%'" : " WHERE ID_COLLECT_DATA_MST LIKE 'DSH%'"));
		// Removes every collected document in the test month, so no other document enters the
		// queried periods.
		JDBCUtil.execute("DELETE FROM TB_MOA_COLLECT_DATA_MST WHERE DT_DATA_REG >= TO_DATE('20010101', 'YYYYMMDD') AND DT_DATA_REG < TO_DATE('20010201', 'YYYYMMDD')");
		doc("DSH1", "S001001", "200101170110", "U112001");
		doc("DSH2", "S001001", "200101170120", "U112001");
		doc("DSH3", "S002001", "200101170130", "U112002");
		doc("DSH4", "S002001", "200101180130", "U112002");
		point("DSH1", "82", 3);
		point("DSH1", "83", 1);
		point("DSH2", "83", 2);
		point("DSH3", "82", 1);
		point("DSH4", "83", 9);
		word("DSH1", "W1", "카드");
		word("DSH1", "W2", "한도");
		word("DSH2", "W1", "카드");
		word("DSH4", "W1", "카드");
		DashboardDao dao = JDBCDaoFactory.getDao(DashboardDao.class);

		Map<String, Double> reputation = new TreeMap<>();
		// Each category yields an ALL row plus one row per collect code, keyed here by category,
		// collect code and document count.
		for (TB_FT_RISK_COLL_CATE2 row : dao.getDSH0013("H", "200101170000", "200101170000", "200101172359"))
			reputation.put(row.getCD_CATEGORY2() + "/" + row.getCD_COLLECT() + "/" + row.getCNT_COLLECT(), row.getPT_REPUTATION());
		// U112001 covers DSH1 and DSH2, which hold points under both 82 and 83, and comes out at
		// 50.0; U112002 covers only DSH3, whose one point is under 82, and comes out at 100.0.
		assertEquals("{U112001/ALL/2=50.0, U112001/S001001/2=50.0, U112002/ALL/1=100.0, U112002/S002001/1=100.0}", reputation.toString());

		List<TB_FT_COLL_CATE1> collect = dao.getDSH0001("H", "200101170000", "200101170000", "200101172359");
		assertEquals(2, collect.size());

		List<IbkDashMT_COLLECT_STATE_WORDVo> words = dao.getListIBK_M_0081_02("M", "200101", "200101170000", "200101172359");
		Map<String, Integer> count = new TreeMap<>();
		for (IbkDashMT_COLLECT_STATE_WORDVo row : words) {
			count.put(row.getCD_COLLECT() + "/" + row.getWORD_SYLLABLE(), row.getCNT_WORD());
			// TP_DATE is set to M on each row so the delete below, filtered on M, finds the rows
			// inserted next.
			row.setTP_DATE("M");
		}
		// 카드 is counted twice for S001001 (DSH1 and DSH2) and 한도 once; DSH4's 카드 lies outside the
		// window.
		assertEquals("{S001001/카드=2, S001001/한도=1}", count.toString());
		JDBCVoUtil.insert(words);
		// The delete returns the number of rows removed: the two just inserted.
		assertEquals(2, dao.deleteIBK(IbkDashMT_COLLECT_STATE_WORDVo.class, "200101170000", "200101172359", "M"));
	}
}
