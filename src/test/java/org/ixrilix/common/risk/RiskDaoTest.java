/*
 * Checks RiskDao against the risk mart table and the alert table, for both the JDBC implementation
 * and the File variant. The tests build their own rows and clear the tables first, so each
 * expected value can be traced from the inserted numbers. The last test points the File DAO at a
 * port where nothing listens, then starts an ApiServer there and checks that month-based risk ids
 * move through TB_RISK_SEQ.
 */
package org.ixrilix.common.risk;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.net.ServerSocket;

import org.ixrilix.common.config.Config;
import org.ixrilix.common.data.database.jdbc.JDBCDaoFactory;
import org.ixrilix.common.data.database.jdbc.JDBCUtil;
import org.ixrilix.common.risk.dao.RiskDao;
import org.ixrilix.common.risk.vo.RiskPercentileVo;
import org.ixrilix.common.risk.vo.RiskSequence;
import org.ixrilix.open.api.server.ApiServer;
import org.junit.jupiter.api.Test;

class RiskDaoTest {

	@Test
	void theJdbcDaoReadsTheRiskMart() {
		JDBCUtil.execute("DELETE FROM TB_FT_RISK_COLL_CATE2");
		String insert = "INSERT INTO TB_FT_RISK_COLL_CATE2 (ID_PLAN, ID_BATCH, TP_DATE, DT_START_YMD, CD_COLLECT, CD_CATEGORY2, CNT_COLLECT, PT_POSITIVE, PT_NEGATIVE) VALUES ";
		JDBCUtil.execute(insert + "(1, 1, 'H', '202612170100', 'ALL', 'U112001', 4, 30, 10)");
		JDBCUtil.execute(insert + "(2, 2, 'H', '202612170200', 'ALL', 'U112001', 2, 10, 10)");
		// This row has a different collect code, so it stays out of the ALL results below.
		JDBCUtil.execute(insert + "(3, 3, 'H', '202612170300', 'C001', 'U112001', 5, 0, 0)");
		RiskDao dao = JDBCDaoFactory.getDao(RiskDao.class);
		// 부정 20 / (긍정 40 + 부정 20)
		assertEquals(33.0, dao.getRiskReputationResult("ALL", "202612170000", "202612180000", "U112001", "TB_FT_RISK_COLL_CATE2").getPT_REPUTATION());
		// Only the two ALL rows count: 4 + 2 = 6.
		assertEquals(6, dao.getRiskCollectResult("ALL", "202612170000", "202612180000", "U112001", "TB_FT_RISK_COLL_CATE2").getCNT_COLLECT());
		// A period without rows still returns an object, with a null collect code.
		assertNull(dao.getRiskCollectResult("ALL", "202612180000", "202612190000", "U112001", "TB_FT_RISK_COLL_CATE2").getCD_COLLECT());
	}

	@Test
	void thePercentileAndTheAlertsOfTheLastEightHours() {
		JDBCUtil.execute("DELETE FROM TB_FT_RISK_COLL_CATE2");
		String insert = "INSERT INTO TB_FT_RISK_COLL_CATE2 (ID_PLAN, ID_BATCH, TP_DATE, DT_START_YMD, DT_END_YMD, CD_COLLECT, CD_CATEGORY2, CNT_COLLECT) VALUES ";
		JDBCUtil.execute(insert + "(1, 1, '6H', '202612160000', '202612160600', 'ALL', 'U112001', 10), (2, 2, '6H', '202612160600', '202612161200', 'ALL', 'U112001', 40),"
				+ " (3, 3, '6H', '202612161200', '202612161800', 'ALL', 'U112001', 20), (4, 4, 'H', '202612161900', '202612162000', 'ALL', 'U112001', 7)");
		JDBCUtil.execute("DELETE FROM TB_RISK_DASH_ALERT");
		for (int hours : new int[] {2, 7, 9, 30}) {
			// Alerts are placed 2, 7, 9 and 30 hours before the database clock, so only the first
			// two fall within the last eight hours.
			JDBCUtil.execute("INSERT INTO TB_RISK_DASH_ALERT (DT_START_YMD, CD_RISK_REASON2) VALUES (TO_CHAR(SYSDATE - INTERVAL " + hours + " HOUR, 'YYYYMMDDHH24MI'), 'R" + hours + "')");
		}
		// Both implementations must give the same answers on the same rows.
		for (RiskDao dao : new RiskDao[] {JDBCDaoFactory.getDao(RiskDao.class), JDBCDaoFactory.getDao(RiskDao.class, "File")}) {
			// the samples 10, 40, 20 and the hours after the last six (7): the median is the second of 7, 10, 20, 40
			RiskPercentileVo percentile = dao.getRiskPercentile("5", "202612160000", "202612170000", "U112001", "ALL", "TB_FT_RISK_COLL_CATE2");
			assertEquals(10, percentile.getCNT_PERCENTILE());
			assertEquals(4, percentile.getCNT_RISK());
			percentile = dao.getRiskPercentile("5", "202501010000", "202501020000", "U112001", "ALL", "TB_FT_RISK_COLL_CATE2");
			// A period without samples returns no percentile and zero for CNT_RISK.
			assertNull(percentile.getCNT_PERCENTILE());
			assertEquals(0, percentile.getCNT_RISK());
			// Each alert string starts with the 12-character YYYYMMDDHH24MI start time;
			// substring(12) leaves the reason code.
			assertEquals("[R2, R7]", dao.getAlreadyAlertList().stream().map(alert -> alert.substring(12)).sorted().toList().toString());
		}
	}

	@Test
	void theFileDaoMovesTheMonthSequenceThroughDB000001() throws Exception {
		int port;
		// Port 0 asks the OS for a free port, and closing the socket leaves nothing listening on
		// it.
		try (ServerSocket free = new ServerSocket(0)) {
			port = free.getLocalPort();
		}
		RiskDao dao = JDBCDaoFactory.getDao(RiskDao.class, "File");
		Config.putConfig(Config.API_SERVER_IP, "127.0.0.1");
		Config.putConfig(Config.API_SERVER_PORT, String.valueOf(port));
		JDBCUtil.execute("DELETE FROM TB_RISK_SEQ");
		// no engine listens: the write fails and the code answers null
		assertNull(dao.getRiskSequence());

		ApiServer apiServer = new ApiServer(port);
		// As a daemon thread, the server does not keep the JVM alive after the tests.
		apiServer.setDaemon(true);
		apiServer.start();
		// The year-month comes from the database clock, and substring(2) drops the century, giving
		// ids of the form R, then YYMM, then an underscore and six digits.
		String ym = JDBCUtil.getResultOne("SELECT TO_CHAR(SYSDATE, 'YYYYMM') FROM DUAL");
		RiskSequence first = dao.getRiskSequence();
		assertEquals("R" + ym.substring(2) + "_000001", first.getNOW_ID_RISK());
		RiskSequence second = dao.getRiskSequence();
		assertEquals("R" + ym.substring(2) + "_000002", second.getNOW_ID_RISK());
		assertEquals("R" + ym.substring(2) + "_000003", second.getNEXT_ID_RISK());
		// After two ids have been handed out, the stored sequence already holds the next one, 3.
		assertEquals("3", JDBCUtil.getResultOne("SELECT NO_SEQ FROM TB_RISK_SEQ"));
	}
}
