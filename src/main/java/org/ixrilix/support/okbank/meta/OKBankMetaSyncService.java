/*
 * Runs a scheduled batch that makes sure each work category has one model row in
 * ORAOWN.T_TA_CMSL_ASES_MDL_INFO for a given date. It opens a job log and reads all
 * OKBWorkCategoryVo rows. For each category it counts the rows already stored for that date and
 * code, and inserts one only when the count is zero. It then closes the log with the number of
 * rows inserted. The date is today in yyyyMMdd form unless forceDate is set. An exception in the
 * loop skips endLog, which leaves the log row WORKING.
 */
package org.ixrilix.support.okbank.meta;

import java.util.List;

import org.ixrilix.common.data.database.jdbc.JDBCUtil;
import org.ixrilix.common.data.database.jdbc.JDBCVoUtil;
import org.ixrilix.common.service.IxrilixScheduleService;
import org.ixrilix.common.util.DateUtil;
import org.ixrilix.support.okbank.log.OKBJobLogUtil;
import org.ixrilix.support.okbank.log.vo.OKBJobLogVo;
import org.ixrilix.support.okbank.meta.vo.OKBCmslAsesMdlInfoVo;
import org.ixrilix.support.okbank.meta.vo.OKBWorkCategoryVo;

public class OKBankMetaSyncService extends IxrilixScheduleService {

	/**
	 * An empty string means use the current date. scheduleWork calls equals on this field, so it
	 * must not be null.
	 */
	private String forceDate = "";
	
	public String getForceDate() {
		return forceDate;
	}

	public void setForceDate(String forceDate) {
		this.forceDate = forceDate;
	}

	public OKBankMetaSyncService(String serviceId) {
		super(serviceId);
	}

	@Override
	public void scheduleWork() {
		OKBJobLogVo logVo = OKBJobLogUtil.makeNewJobLog("CMSL", "완판배치", "완판배치 실행중");
		/**
		 * 날짜 구하기
		 */
		String nowDate = DateUtil.getDateYmd(System.currentTimeMillis(), "yyyyMMdd");
		// A non-empty forceDate is used as is, without any format check, both in the count query
		// and as MDL_APCL_DT.
		if(!forceDate.equals("")) {
			nowDate = forceDate;
		}
		// regDate always uses the real clock, even when forceDate moves nowDate.
		String regDate = DateUtil.getDateYmd(System.currentTimeMillis(), "yyyyMMddHHmmss");
		
		/**
		 * 업무분류 정보 조회
		 */
		List<OKBWorkCategoryVo> workCategoryVoList = JDBCVoUtil.getResultList(OKBWorkCategoryVo.class);
		
		// Counts only new inserts. endLog stores this count, so a rerun for the same date records
		// 0.
		int insertCnt = 0;
		
		/**
		 * DB확인및 등록
		 */
		for(OKBWorkCategoryVo workCategoryVo : workCategoryVoList) {
			/**
			 * 업무분류 기준키
			 */
			String workCategoryCode = workCategoryVo.getCD_WORK_CATEGORY();
			
			/**
			 * 업무분류 이름
			 */
			String workCategoryName = workCategoryVo.getNM_WORK_CATEGORY();
			
			/**
			 * DB 조회
			 */
			int alreadyCount = Integer.parseInt(JDBCUtil.getResultOne("SELECT COUNT(1) FROM ORAOWN.T_TA_CMSL_ASES_MDL_INFO WHERE MDL_APCL_DT = '"+escapeSql(nowDate)+"' AND CMSL_ASES_MDL_CD = '"+escapeSql(workCategoryCode)+"'"));
			
			// A category that already has a row for this date is skipped and never updated, which
			// makes reruns for that date add nothing.
			if(alreadyCount == 0) {
				/**
				 * 데이터가 없는 경우 INSERT
				 */
				OKBCmslAsesMdlInfoVo vo = new OKBCmslAsesMdlInfoVo();
				vo.setMDL_APCL_DT(nowDate);
				vo.setCMSL_ASES_MDL_CD(workCategoryCode);
				vo.setCMSL_ASES_MDL_NM(workCategoryName);
				// The first 8 characters of yyyyMMddHHmmss are the yyyyMMdd part, so BASC_DT is
				// the real run date while MDL_APCL_DT may be the forced one.
				vo.setBASC_DT(regDate.substring(0 , 8));
				// The registrant and the last updater are set to the same fixed id on each
				// inserted row.
				vo.setREG_ID("TACONE");
				vo.setREG_DTM(regDate);
				vo.setLST_UPD_ID("TACONE");
				vo.setLST_UPD_DTM(regDate);
				
				JDBCVoUtil.insert(vo);
				insertCnt++;
			}
		}
		
		/**
		 * 로그 처리
		 */
		OKBJobLogUtil.endLog(logVo, "완판 메타 정보 배치 완료", insertCnt);
	}
	
	// 따옴표를 이중으로 바꿔 SQL 문자열 리터럴 안에서 안전하게 쓴다.
	private static String escapeSql(String value) {
		// A null value returns null, and string concatenation then puts the text null inside the
		// quotes. A value such as O'K becomes O''K.
		return value == null ? null : value.replace("'", "''");
	}
	
	/**
	 * Builds the service with an id and runs one pass of scheduleWork directly, using the current
	 * date because forceDate is left empty.
	 */
	public static void main(String args[]) {
		//아래와 같이 생성 후 시작명령을 내린다.
		OKBankMetaSyncService okbankMetaSyncService = new OKBankMetaSyncService("OKBankMetaSyncService");
		okbankMetaSyncService.scheduleWork();
	}

}
