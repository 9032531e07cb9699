/*
 * At startup, when SQI is enabled, restarts each test whose master row the DAO reports as
 * unfinished. It starts one SQITestThread per storage code that has no registered thread.
 */
package org.ixrilix.ara.datamining.evaluation.sqi.batch;

import java.util.List;

import org.ixrilix.IxrilixInitializer;
import org.ixrilix.ara.datamining.evaluation.sqi.SQIMeta;
import org.ixrilix.ara.datamining.evaluation.sqi.batch.dao.SQITestDao;
import org.ixrilix.ara.datamining.evaluation.sqi.batch.vo.SQITestMstVo;
import org.ixrilix.common.annotation.Priority;
import org.ixrilix.common.data.database.jdbc.JDBCDaoFactory;

@Priority(seq = Integer.MAX_VALUE)
public class SQITestBatchRestart implements IxrilixInitializer {
	private static final SQITestDao dao = JDBCDaoFactory.getDao(SQITestDao.class);

	public void restart() {

		// When SQI is disabled, nothing is queried or started.
		if(!SQIMeta.sqiUse()) return;

		List<SQITestMstVo> mstVoList = dao.getUnfinishedTestMstList();

		for(SQITestMstVo mstVo : mstVoList) {
			String testStorageCode = mstVo.getCD_TAXONOMY();
			String userId = mstVo.getID_EMP_REG();

			String statusResultStr = SQITestBatchManager.getInstance().getTestStatus(testStorageCode);

			// Codes that already have a registered thread are skipped. A new thread registers
			// itself only inside its own run().
			if (statusResultStr.equals(SQITestBatchManager.SUCCESS)) {
				SQITestThread testThread = new SQITestThread(testStorageCode, userId);
				testThread.start();
   		 	}
		}
	}

	@Override
	public void init() {
		this.restart();
	}
}
