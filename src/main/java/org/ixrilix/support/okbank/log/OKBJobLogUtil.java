/*
 * Records batch job runs as rows of the job log table. makeNewJobLog takes a new id from
 * SEQ_IXRILIX_JOB_LOG, inserts a WORKING row and returns the value object. The caller keeps that
 * object and later passes it to updateLogState or endLog, which write the same row again by its
 * id. If the caller fails before endLog runs, the row stays in the WORKING state.
 */
package org.ixrilix.support.okbank.log;

import org.ixrilix.common.data.database.jdbc.JDBCUtil;
import org.ixrilix.common.data.database.jdbc.JDBCVoUtil;
import org.ixrilix.support.okbank.log.vo.OKBJobLogVo;

public class OKBJobLogUtil {

	/**
	 * 상태 있는 로그 업데이트
	 * @param logVo
	 */
	public static void updateLogState(OKBJobLogVo logVo) {
		// DT_END is refreshed on every update, so it shows the time of the latest write and not
		// only the finish time.
		logVo.setDT_END(System.currentTimeMillis());
		JDBCVoUtil.update(logVo , false);
	}
	
	/**
	 * 로그 종료 처리
	 * @param logVo
	 * @param logMessage
	 * @param logCount
	 */
	public static void endLog(OKBJobLogVo logVo , String logMessage , int logCount) {
		// Only endLog sets the END state and the result count.
		logVo.setTP_STATE("END");
		logVo.setNM_STATE("작업종료");
		logVo.setVAL_LOG_MESSAGE(logMessage);
		logVo.setCNT_LOG_RESULT(logCount);
		logVo.setDT_END(System.currentTimeMillis());
		JDBCVoUtil.update(logVo , false);
	}
	
	/**
	 * 새로운 잡 로그 생성
	 * @param logType
	 * @param logName
	 * @param logMessage
	 * @return
	 */
	public static OKBJobLogVo makeNewJobLog(String logType , String logName , String logMessage) {
		OKBJobLogVo logVo = new OKBJobLogVo();
		// The sequence is read through Oracle's DUAL. parseInt throws NumberFormatException if the
		// single result is not an integer string, and in that case nothing is inserted.
		int id = Integer.parseInt(JDBCUtil.getResultOne("SELECT SEQ_IXRILIX_JOB_LOG.NEXTVAL FROM DUAL"));
		logVo.setID_LOG(id);
		logVo.setTP_STATE("WORKING");
		logVo.setNM_STATE("작업 진행중");
		logVo.setTP_LOG(logType);
		logVo.setNM_LOG(logName);
		logVo.setDT_START(System.currentTimeMillis());
		// Each timestamp comes from its own currentTimeMillis call, so DT_END can be a few
		// milliseconds later than DT_START on the new row.
		logVo.setDT_END(System.currentTimeMillis());
		logVo.setVAL_LOG_MESSAGE(logMessage);
		logVo.setDT_REG_FST(System.currentTimeMillis());
		JDBCVoUtil.insert(logVo);
		return logVo;
	}
}
