/*
 * Checks CallAverageDao aggregations against the call tables. The hour test inserts two calls of
 * department D110 on one day, in hours 09 and 23, each with one abnormal item. It runs the delete
 * and insert twice to check the hour rows and the rerun behaviour. The month test inserts an hour
 * row and a day row carrying the same count and checks what the month aggregation sums.
 */
package org.ixrilix.ara.datamining.evaluation.call;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.ixrilix.ara.datamining.evaluation.call.dao.CallAverageDao;
import org.ixrilix.common.data.database.jdbc.JDBCDaoFactory;
import org.ixrilix.common.data.database.jdbc.JDBCUtil;
import org.junit.jupiter.api.Test;

class CallAverageDaoTest {

	@Test
	void theHourDataCountsTheAbnormalCallsOfEachHour() {
		// Clears the TEST-HOUR rows first, so each run starts from the same two calls.
		JDBCUtil.execute("DELETE FROM TB_CQM_CALL_INFO WHERE ID_CALL LIKE 'TEST-HOUR-%'");
		JDBCUtil.execute("DELETE FROM TB_CQM_SQI_CALL_ABNORMAL WHERE ID_CALL LIKE 'TEST-HOUR-%'");
		JDBCUtil.execute("INSERT INTO TB_CQM_CALL_INFO (ID_CALL, YMD_BASE, ID_DEPT, DT_START_COUNSEL) VALUES"
				+ " ('TEST-HOUR-1', '2026-11-20', 'D110', '2026-11-20 09:15:00'), ('TEST-HOUR-2', '2026-11-20', 'D110', '2026-11-20 23:37:00')");
		JDBCUtil.execute("INSERT INTO TB_CQM_SQI_CALL_ABNORMAL (ID_CALL, YMD_BASE, ID_ABNORMAL, PT_ABNORMAL) VALUES"
				+ " ('TEST-HOUR-1', '2026-11-20', 'AB001', 10), ('TEST-HOUR-2', '2026-11-20', 'AB001', 10)");
		CallAverageDao dao = JDBCDaoFactory.getDao(CallAverageDao.class);
		// The DAO takes the day as yyyyMMdd, while the table rows store it with dashes.
		dao.deleteAllHourData("20261120");
		dao.insertHourData("20261120");
		// an hour ends an hour after it starts, the last one on the next day
		assertEquals("2026112009 2026-11-20 10:00:00 1,2026112023 2026-11-21 00:00:00 1", JDBCUtil.getResultOne(
				"SELECT GROUP_CONCAT(CONCAT(DT_FT, ' ', DT_END, ' ', CNT_ABNORMAL) ORDER BY DT_FT) FROM TB_FT_CQM_ABNORMAL_RESULT WHERE YMD_BASE = '2026-11-20' AND TP_DATE = 'H' AND ID_DEPT = 'D110'"));
		// a rerun writes the day's counsel row of the department once
		dao.deleteAllHourData("20261120");
		dao.insertHourData("20261120");
		// If the delete left the first run's counsel row in place, this count would be 2.
		assertEquals("1", JDBCUtil.getResultOne("SELECT COUNT(*) FROM TB_FT_CQM_COUNSEL_RESULT WHERE YMD_BASE = '2026-11-20' AND ID_DEPT = 'D110'"));
	}

	@Test
	void theMonthDataSumsTheDailyAbnormalRows() {
		// Clears D120 so the monthly sum sees only the two rows inserted below.
		JDBCUtil.execute("DELETE FROM TB_FT_CQM_ABNORMAL_RESULT WHERE ID_DEPT = 'D120'");
		JDBCUtil.execute("INSERT INTO TB_FT_CQM_ABNORMAL_RESULT (YMD_BASE, DT_FT, TP_DATE, CD_COLLECT, CD_WORK, ID_DEPT, ID_ANSWER, ID_ABNORMAL, CNT_ABNORMAL) VALUES"
				+ " ('2026-10-05', '2026100509', 'H', 'ALL', 'C001', 'D120', 'ALL', 'AB001', 2), ('2026-10-05', '20261005', 'D', 'ALL', 'C001', 'D120', 'ALL', 'AB001', 2)");
		JDBCDaoFactory.getDao(CallAverageDao.class).insertMonthData("202610");
		// The sum of 2 shows that only the D row is summed into the month. Adding the H row as
		// well would give 4.
		assertEquals("2", JDBCUtil.getResultOne("SELECT SUM(CNT_ABNORMAL) FROM TB_FT_CQM_ABNORMAL_RESULT WHERE TP_DATE = 'M' AND ID_DEPT = 'D120'"));
	}
}
