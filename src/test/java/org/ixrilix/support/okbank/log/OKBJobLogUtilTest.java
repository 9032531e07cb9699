/*
 * Checks that OKBJobLogUtil.makeNewJobLog stores a WORKING row and that endLog updates that same
 * row, found by ID_LOG, to END with its message and result count while keeping its start time.
 */
package org.ixrilix.support.okbank.log;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.ixrilix.common.data.database.jdbc.JDBCVoUtil;
import org.ixrilix.support.okbank.log.vo.OKBJobLogVo;
import org.junit.jupiter.api.Test;

class OKBJobLogUtilTest {

	@Test
	void aNewJobLogIsWrittenWorkingAndEndLogUpdatesTheSameRow() {
		OKBJobLogVo logVo = OKBJobLogUtil.makeNewJobLog("TEST", "테스트 작업", "시작");

		OKBJobLogVo stored = JDBCVoUtil.getResultList(OKBJobLogVo.class, "ID_LOG = " + logVo.getID_LOG()).get(0);
		assertEquals("WORKING", stored.getTP_STATE());
		assertEquals("테스트 작업", stored.getNM_LOG());

		OKBJobLogUtil.endLog(logVo, "완료", 7);

		List<OKBJobLogVo> rows = JDBCVoUtil.getResultList(OKBJobLogVo.class, "ID_LOG = " + logVo.getID_LOG());
		// Exactly one row: endLog updates the log rather than inserting a second one.
		assertEquals(1, rows.size());
		assertEquals("END", rows.get(0).getTP_STATE());
		assertEquals("완료", rows.get(0).getVAL_LOG_MESSAGE());
		assertEquals(7, rows.get(0).getCNT_LOG_RESULT());
		assertEquals(logVo.getDT_START(), rows.get(0).getDT_START());
	}
}
