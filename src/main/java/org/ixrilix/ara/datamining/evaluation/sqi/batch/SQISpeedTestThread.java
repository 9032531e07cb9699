/*
 * Runs a background loop that keeps pulling a speed-test document from the shared API object,
 * scores it through SQITestForSpeedTest, and logs each result's taxonomy code, SQI code and score.
 * Nothing is stored.
 */
package org.ixrilix.ara.datamining.evaluation.sqi.batch;

import java.util.List;

import org.ixrilix.ara.datamining.evaluation.sqi.api.SQISpeedTestApi;
import org.ixrilix.ara.datamining.evaluation.sqi.batch.vo.SQISpeedTestVo;
import org.ixrilix.ara.datamining.evaluation.sqi.batch.vo.SQITestResultVo;
import org.ixrilix.common.log.IxrilixLogger;
import org.ixrilix.common.util.ExceptionUtil;
import org.slf4j.Logger;

public class SQISpeedTestThread extends Thread {

	private static final Logger logger = IxrilixLogger.getLogger(SQISpeedTestThread.class);

	private SQISpeedTestApi sqiSpeedTestApi;
	/**
	 * Volatile, so a stops() call from another thread is seen by the loop in run().
	 */
	private volatile boolean stop = false;
	
	public SQISpeedTestThread(SQISpeedTestApi sqiSpeedTestApi) {
		this.sqiSpeedTestApi = sqiSpeedTestApi;
	}

	public void stops() {
		this.stop = true;
	}

	public boolean isStop() {
		return this.stop;
	}

	@Override
	public void run() {
		
		logger.info(this.getName() + " thread");

		try {
			while (!stop) {
				
				SQITestForSpeedTest sqiTest = new SQITestForSpeedTest();
				
				SQISpeedTestVo sqiTestDocVo = sqiSpeedTestApi.getDoc();
				// A null document starts the next pass at once, with no wait.
				if (null == sqiTestDocVo) continue;
				
				List<SQITestResultVo> result = sqiTest.test(sqiTestDocVo);
				for(SQITestResultVo sqiTestResultVo : result) {
					logger.info(sqiTestResultVo.getCD_TAXONOMY() +  " " + sqiTestResultVo.getCD_SIM() +  " " + sqiTestResultVo.getPT_SCORE());
				}
				
			}
		} catch(Exception e) {
			logger.error(ExceptionUtil.getStackTrace(e));
			// Any exception ends the loop; run() returns after the stack trace is logged.
			this.interrupt();
		}
	}
}
