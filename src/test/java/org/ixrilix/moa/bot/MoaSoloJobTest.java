/*
 * Builds a separate collect database beside the test database and seeds it with one Booking
 * review, its reply and a keyword row. The scheduler's solo job, set to fire every second, then
 * syncs the review into the main MOA tables and files it as a taxonomy document under category
 * U900. The test polls for that document, waits through a few more runs, and checks that the
 * review, reply and keyword were copied exactly once and that both source rows carry the sync
 * flag. The finally block shuts the scheduler down and resets the config.
 */
package org.ixrilix.moa.bot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import java.sql.Connection;
import java.util.Map;

import org.ixrilix.common.config.Config;
import org.ixrilix.common.data.database.jdbc.JDBCUtil;
import org.ixrilix.common.data.database.jdbc.connection.ApplicationConnectionPool;
import org.junit.jupiter.api.Test;
import org.quartz.Scheduler;

class MoaSoloJobTest {

	private static String one(String sql) {
		return JDBCUtil.getResultOne(sql);
	}

	@Test
	void scheduledSoloSyncCopiesTheCollectDatabasesNewRowsOnceAndFilesThem() throws Exception {
		// the collect database: the test database's MOA tables, made beside it
		String moa = ApplicationConnectionPool.getInstance().getConnection().getCatalog() + "_moa";
		// Dropped first, so rows left by an earlier run cannot be synced again.
		JDBCUtil.execute("DROP DATABASE IF EXISTS " + moa);
		JDBCUtil.execute("CREATE DATABASE " + moa);
		for (String table : new String[] { "TB_MOA_COLLECT", "TB_MOA_COLLECT_DATA_MST", "TB_MOA_COLLECT_DATA_SUB", "TB_MOA_COL_DATA_INFO" }) {
			// CREATE TABLE ... LIKE copies the structure of the main tables, so the source has
			// exactly the columns the sync reads.
			JDBCUtil.execute("CREATE TABLE " + moa + "." + table + " LIKE " + table);
		}
		// The timestamp makes the URL unique to this run, so the count checks see only this run's
		// rows even though the main tables are not cleaned.
		String url = "https://www.booking.com/281923/solo-" + System.currentTimeMillis();
		JDBCUtil.execute("INSERT INTO " + moa + ".TB_MOA_COLLECT (CD_COLLECT, NM_COLLECT) VALUES ('M003', '부킹닷컴')");
		JDBCUtil.execute("INSERT INTO " + moa + ".TB_MOA_COLLECT_DATA_MST (ID_COLLECT_DATA_MST, CD_COLLECT, SUBJECT, CONTEXT, WRITER, SC_EVALUATION, DT_DATA_REG, DATA_URL) "
				+ "VALUES ('900001', 'M003', '조용한 방', '방이 조용하고 깨끗했어요', '김민수', 9.6, SYSDATE, '" + url + "')");
		JDBCUtil.execute("INSERT INTO " + moa + ".TB_MOA_COLLECT_DATA_SUB (ID_COLLECT_DATA_MST, ID_COLLECT_DATA_SUB, CD_COLLECT, CONTEXT) VALUES ('900001', '900002', 'M003', '소중한 후기 감사합니다')");
		JDBCUtil.execute("INSERT INTO " + moa + ".TB_MOA_COL_DATA_INFO (ID_COLLECT_DATA_MST, CD_COLLECT, CD_COL_CATE_KEYWORD) VALUES ('900001', 'M003', 'K01')");
		// The main database keeps U900 across runs, so the parent category is inserted only when
		// it is absent.
		JDBCUtil.execute("INSERT INTO TB_IXRILIX_CATEGORY (CD_CATEGORY, NM_CATEGORY, LV_CATEGORY, TP_CATEGORY, FG_WHOLE_COMP) SELECT 'U900', 'MOA', 1, 'DOMAIN_CATEGORY', 'Y' FROM DUAL "
				+ "WHERE NOT EXISTS (SELECT 1 FROM TB_IXRILIX_CATEGORY WHERE CD_CATEGORY = 'U900')");

		// The cron '* * * * * ?' fires the solo job every second; the other two settings tell the
		// job which database to read and under which category to file.
		Config.updateConfig(Map.of("moa.collect.database.name", moa, "moa.cate.code", "U900", "moa.batch.job.solo.cron", "* * * * * ?"));
		// The returned Scheduler is what the finally block shuts down.
		Scheduler scheduler = new MoaCollectBot().schedule();
		try {
			String doc = null;
			// Polls up to 100 times, 200 ms apart, for a document under a U900 child named
			// 부킹닷컴(M003) that carries the review URL in VAL_MEMO3.
			for (int i = 0; i < 100 && doc == null; i++) {
				Thread.sleep(200);
				doc = one("SELECT D.CD_TAXONOMY FROM TB_ARA_TAXONOMY_MAKE_DOC D, TB_ARA_TAXONOMY_CATEGORY T WHERE D.CD_TAXONOMY = T.CD_TAXONOMY AND T.CD_TAXONOMY_UP = 'U900' "
						+ "AND T.NM_TAXONOMY = '부킹닷컴(M003)' AND D.VAL_MEMO3 = '" + url + "'");
			}
			assertNotNull(doc);
			// later runs find nothing unsynced in the collect database
			Thread.sleep(2500);
			assertEquals("1", one("SELECT COUNT(*) FROM TB_MOA_COLLECT_DATA_MST WHERE DATA_URL = '" + url + "'"));
			assertEquals("1", one("SELECT COUNT(*) FROM TB_ARA_TAXONOMY_MAKE_DOC WHERE VAL_MEMO3 = '" + url + "'"));
			// The copied row is found by URL and its id is used for the sub and info checks,
			// rather than assuming the source id 900001 was kept.
			String id = one("SELECT ID_COLLECT_DATA_MST FROM TB_MOA_COLLECT_DATA_MST WHERE DATA_URL = '" + url + "'");
			assertEquals("9.6", one("SELECT SC_EVALUATION FROM TB_MOA_COLLECT_DATA_MST WHERE ID_COLLECT_DATA_MST = '" + id + "'"));
			assertEquals("소중한 후기 감사합니다", one("SELECT CONTEXT FROM TB_MOA_COLLECT_DATA_SUB WHERE ID_COLLECT_DATA_MST = '" + id + "'"));
			assertEquals("K01", one("SELECT CD_COL_CATE_KEYWORD FROM TB_MOA_COL_DATA_INFO WHERE ID_COLLECT_DATA_MST = '" + id + "'"));
			// Concatenates the source MST and SUB sync flags, so 'YY' means both were marked.
			assertEquals("YY", one("SELECT M.FG_SYNCH || S.FG_SYNCH FROM " + moa + ".TB_MOA_COLLECT_DATA_MST M, " + moa + ".TB_MOA_COLLECT_DATA_SUB S WHERE M.ID_COLLECT_DATA_MST = S.ID_COLLECT_DATA_MST"));
		} finally {
			// shutdown(true) waits for running jobs to finish, so no job is still running when the
			// config is reset.
			scheduler.shutdown(true);
			// Sets the three keys back to empty, so later tests do not inherit this test's collect
			// database, category or cron.
			Config.updateConfig(Map.of("moa.collect.database.name", "", "moa.cate.code", "", "moa.batch.job.solo.cron", ""));
		}
	}
}
