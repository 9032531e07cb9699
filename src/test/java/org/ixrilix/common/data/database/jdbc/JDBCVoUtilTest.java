/*
 * Checks JDBCVoUtil's insert and update by key on a job-log value object, including whether null
 * fields get written.
 */
package org.ixrilix.common.data.database.jdbc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.ixrilix.support.okbank.log.vo.OKBJobLogVo;
import org.junit.jupiter.api.Test;

class JDBCVoUtilTest {

	private static OKBJobLogVo read(int id) {
		// Reads the row back by its key through a WHERE fragment.
		return JDBCVoUtil.getResultVo(OKBJobLogVo.class, "ID_LOG = " + id);
	}

	@Test
	void updatesFindTheRowByKeyAndWriteNullsOnlyWhenAsked() {
		OKBJobLogVo logVo = new OKBJobLogVo();
		logVo.setID_LOG(900001);
		logVo.setTP_LOG("T");
		logVo.setVAL_LOG_MESSAGE("first");
		assertEquals(1, JDBCVoUtil.insertOrUpdate(logVo, false));

		OKBJobLogVo change = new OKBJobLogVo();
		change.setID_LOG(900001);
		change.setTP_STATE("END");
		// With false, fields left null in the object are not written, so the message stays first
		// while TP_STATE becomes END.
		JDBCVoUtil.insertOrUpdate(change, false);
		assertEquals("first", read(900001).getVAL_LOG_MESSAGE());
		assertEquals("END", read(900001).getTP_STATE());

		// With true, the null message is written as well, so the column becomes null.
		JDBCVoUtil.update(change, true);
		assertNull(read(900001).getVAL_LOG_MESSAGE());
		assertEquals("END", read(900001).getTP_STATE());

		// a row that is there, with nothing to change, is found rather than inserted again
		OKBJobLogVo keyOnly = new OKBJobLogVo();
		keyOnly.setID_LOG(900001);
		assertEquals(1, JDBCVoUtil.insertOrUpdate(keyOnly, false));
	}
}
