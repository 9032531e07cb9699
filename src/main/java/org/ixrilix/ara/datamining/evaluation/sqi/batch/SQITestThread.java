/*
 * Runs one SQI test batch for a storage code on its own thread. It loads the test documents,
 * registers itself with SQITestBatchManager, resets the master row and deletes old results, then
 * scores each document with SQITest. Result rows are inserted in batches while the master row's
 * completed count and progress are updated. On normal completion it records the end time, sets the
 * count to the total and unregisters.
 */
package org.ixrilix.ara.datamining.evaluation.sqi.batch;

import java.util.ArrayList;
import java.util.List;

import org.ixrilix.ara.datamining.evaluation.sqi.batch.dao.SQITestDao;
import org.ixrilix.ara.datamining.evaluation.sqi.batch.vo.SQITestDocVo;
import org.ixrilix.ara.datamining.evaluation.sqi.batch.vo.SQITestMstVo;
import org.ixrilix.ara.datamining.evaluation.sqi.batch.vo.SQITestResultVo;
import org.ixrilix.common.data.database.jdbc.JDBCDaoFactory;
import org.ixrilix.common.log.IxrilixLogger;
import org.ixrilix.common.time.RunningTime;
import org.ixrilix.common.time.TimeUtil;
import org.slf4j.Logger;

public class SQITestThread extends Thread {
	private static final SQITestDao dao = JDBCDaoFactory.getDao(SQITestDao.class);
	/**
	 * Number of buffered result rows that triggers a flush to the database.
	 */
	private final static int INSERT_COUNT = 50;
	private String testStorageCode;
	private String userId;
	private static final Logger logger = IxrilixLogger.getLogger(SQITestThread.class);
		
	public SQITestThread(String testStorageCode, String userId) {
		this.testStorageCode = testStorageCode;
		this.userId = userId;
	}

	@Override
	public void run() {
		RunningTime runningTime = new RunningTime();
		
		List<SQITestDocVo> testDocVoList = dao.getTestDocList(testStorageCode); 
		int testDocCount = testDocVoList.size();

		logger.debug("SQI test(" + testStorageCode + ") start");

		// Registration happens only after the document list is loaded. From here until removal at
		// the end, SQITestBatchManager reports ALREADY for this code.
		SQITestBatchManager.getInstance().setTestStatus(testStorageCode, this);
		SQITestMstVo mstVo = new SQITestMstVo(testStorageCode, this.userId, testDocCount);
		dao.updateSQITestMst(mstVo);
		
		// Earlier results for this code are deleted, so a restarted test does not keep rows from a
		// previous run.
		dao.deleteTestResult(testStorageCode);

		List<SQITestResultVo> allTestResult = new ArrayList<SQITestResultVo>();

		int docCount = 0;
		for(SQITestDocVo testDocVo : testDocVoList) {
			docCount++;
			SQITest sqiTest = new SQITest();
			allTestResult.addAll(sqiTest.test(testDocVo));
			// The flush counts buffered rows, not documents. It flushes once the buffer holds at
			// least INSERT_COUNT rows, whatever the number of rows per document.
			if(allTestResult.size() >= INSERT_COUNT) {
				dao.insertTestResult(allTestResult);
				allTestResult.clear();

				updateSQITestMst(mstVo, docCount);
				
				logger.debug("TB_CQM_SQI_TEST_MST(" + testStorageCode + ") update count : " + docCount);
			}
		}
		// Inserts the rows left after the last flush; this call is made even when the buffer is
		// empty.
		dao.insertTestResult(allTestResult);
		
		mstVo.setDT_END(System.currentTimeMillis());
		// Passing the full document count sets progress to 1.0 whenever there was at least one
		// document.
		updateSQITestMst(mstVo, testDocCount);

		SQITestBatchManager.getInstance().removeTestStatus(testStorageCode);
		
		logger.debug("SQI test(" + testStorageCode + ") complete : " + TimeUtil.getTimeValue(runningTime.getRunningTime()));
	}
	
	public void updateSQITestMst(SQITestMstVo mstVo, int completeDocCount) {
		mstVo.setCNT_COMPLETE_DOC(completeDocCount);
		
		// 진행률 업데이트
		Double progress = (1.0 * mstVo.getCNT_COMPLETE_DOC() / mstVo.getCNT_TEST_DOC()) * 1.0;
		// Progress is a fraction, not a percent: 120 of 300 documents gives 0.4. With zero test
		// documents the division is 0.0/0, which is NaN, so the earlier progress value is kept.
		if(!Double.isNaN(progress)) {
			mstVo.setPCT_PROGRESS(progress);
		}
		
		dao.updateSQITestMst(mstVo);
	}
}
