/*
 * Runs a scheduled collection of STT results for a one-hour window and passes them to
 * OKBankAnalysis. scheduleWork opens a collect job log and works out the window. It refreshes
 * metadata if MetaDataSync reports an update, then refreshes the name meta. Next it loads STT doc
 * rows and STT info rows with REG_DTM in that window and merges each info row onto its doc by
 * STT_RSLT_ID in combineDocInfo. test follows the same path with where clauses from the caller and
 * no job log, and main runs test for a single result id.
 */
package org.ixrilix.support.okbank.analysis;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.ixrilix.Ixrilix;
import org.ixrilix.common.config.Config;
import org.ixrilix.common.data.database.jdbc.JDBCVoUtil;
import org.ixrilix.common.log.IxrilixLogger;
import org.ixrilix.common.service.IxrilixScheduleService;
import org.ixrilix.common.util.DateUtil;
import org.ixrilix.meta.MetaDataSync;
import org.ixrilix.meta.sqlite.MetaSqliteSync;
import org.ixrilix.support.okbank.analysis.vo.OKBSTTDocInfoVo;
import org.ixrilix.support.okbank.analysis.vo.OKBSTTDocVo;
import org.ixrilix.support.okbank.analysis.vo.OKBSTTInfoVo;
import org.ixrilix.support.okbank.log.OKBJobLogUtil;
import org.ixrilix.support.okbank.log.vo.OKBJobLogVo;
import org.ixrilix.support.okbank.name.OKBankNameMeta;
import org.slf4j.Logger;

public class OKBAnalysisService extends IxrilixScheduleService {

	private final static Logger logger = IxrilixLogger.getLogger(OKBAnalysisService.class);

	/**
	 * These forced bounds override the clock only when both are non-empty. They use the yyyyMMddHH
	 * format, because "0000" is appended to them.
	 */
	private String forceMinTwoHour = "";
	private String forceMinOneHour = "";

	public void setForceMinTwoHour(String forceMinTwoHour) {
		this.forceMinTwoHour = forceMinTwoHour;
	}

	public void setForceMinOneHour(String forceMinOneHour) {
		this.forceMinOneHour = forceMinOneHour;
	}

	public OKBAnalysisService(String serviceId) {
		super(serviceId);
	}

	@Override
	public void scheduleWork() {

		OKBJobLogVo collectLogVo = OKBJobLogUtil.makeNewJobLog("COLLECT", "수집배치", "상담 STT 조회중..");

		String minOneHour;
		String minTwoHour;
		// If either forced value is empty, both bounds come from the clock. Setting just one
		// forced bound has no effect.
		if (forceMinTwoHour.equals("") || forceMinOneHour.equals("")) {
			// Both bounds are the current time minus two hours and minus one hour, formatted to
			// the hour. If the current hour is 14, they end in 12 and 13. With "0000" appended,
			// the query keeps REG_DTM from hour 12 up to, but not including, hour 13.
			minTwoHour = DateUtil.getDateYmd(System.currentTimeMillis() - 1000 * 60 * 60 * 2, "yyyyMMddHH");
			minOneHour = DateUtil.getDateYmd(System.currentTimeMillis() - 1000 * 60 * 60, "yyyyMMddHH");
		} else {
			minTwoHour = forceMinTwoHour;
			minOneHour = forceMinOneHour;
		}

		// The SQLite sync is initialized before metaUpdate runs, and only when an update is
		// flagged.
		Boolean isUpdateState = MetaDataSync.isUpdateState();
		if (isUpdateState) {
			MetaSqliteSync.init();
			MetaDataSync.metaUpdate();
		}

		OKBankNameMeta.getInstance().update();

		// Doc rows and info rows use the same window, so only info rows registered in that hour
		// can be matched.
		List<OKBSTTDocVo> sttDocVoList = JDBCVoUtil.getResultList(OKBSTTDocVo.class,
				"REG_DTM >= '" + minTwoHour + "0000' AND REG_DTM < '" + minOneHour + "0000'");
		List<OKBSTTInfoVo> sttInfoVo = JDBCVoUtil.getResultList(OKBSTTInfoVo.class,
				"REG_DTM >= '" + minTwoHour + "0000' AND REG_DTM < '" + minOneHour + "0000'");
		Map<String, OKBSTTInfoVo> sttInfoMap = new HashMap<String, OKBSTTInfoVo>();

		String collectLogMessage = "[" + minTwoHour + " ~ " + minOneHour + "] 수집 배치 실행";
		// The job log is closed with the doc count before the empty check. An empty window
		// therefore still logs a finished collection with count 0.
		OKBJobLogUtil.endLog(collectLogVo, collectLogMessage, sttDocVoList.size());
		if (sttDocVoList.size() == 0) {
			return;
		}
		logger.info("scheduleWork! : " + minTwoHour + " , " + minOneHour + "[" + sttDocVoList.size() + "," + sttInfoVo.size());

		// Info rows are keyed by STT_RSLT_ID. If two rows share an id, the later one is kept.
		for (OKBSTTInfoVo okbsttInfoVo : sttInfoVo) {
			sttInfoMap.put(okbsttInfoVo.getSTT_RSLT_ID(), okbsttInfoVo);
		}

		List<OKBSTTDocInfoVo> sttDocInfoVoList = combineDocInfo(sttDocVoList, sttInfoMap);

		OKBankAnalysis.analysisAll(sttDocInfoVoList);
	}

	/**
	 * Builds one merged object per doc row, keeping the input order and size. Every doc field is
	 * copied. The info fields and FG_HAS_INFO = true are set only when an info row has the same
	 * STT_RSLT_ID; without a match they keep the object's defaults.
	 */
	private List<OKBSTTDocInfoVo> combineDocInfo(List<OKBSTTDocVo> sttDocVoList, Map<String, OKBSTTInfoVo> sttInfoMap) {
		List<OKBSTTDocInfoVo> result_list = new ArrayList<OKBSTTDocInfoVo>();
		for (OKBSTTDocVo okbSttDocVo : sttDocVoList) {
			OKBSTTDocInfoVo result = new OKBSTTDocInfoVo();

			result.setSTT_RSLT_ID(okbSttDocVo.getSTT_RSLT_ID());
			result.setSRVR_CD(okbSttDocVo.getSRVR_CD());

			result.setCUR_STR_DT(okbSttDocVo.getCUR_STR_DT());
			result.setCUR_STR_TM(okbSttDocVo.getCUR_STR_TM());
			result.setCUR_END_DT(okbSttDocVo.getCUR_END_DT());
			result.setCUR_END_TM(okbSttDocVo.getCUR_END_TM());

			result.setCALL_FILE_NM_MX(okbSttDocVo.getCALL_FILE_NM_MX());
			result.setCALL_FILE_NM_RX(okbSttDocVo.getCALL_FILE_NM_RX());
			result.setCALL_FILE_NM_TX(okbSttDocVo.getCALL_FILE_NM_TX());

			result.setCALL_TM(okbSttDocVo.getCALL_TM());
			result.setCALL_TYP_CD(okbSttDocVo.getCALL_TYP_CD());
			result.setCNNT_TEL_NO(okbSttDocVo.getCNNT_TEL_NO());

			result.setCNSLR_ID(okbSttDocVo.getCNSLR_ID());
			result.setCNSLR_NM(okbSttDocVo.getCNSLR_NM());
			result.setEXT_NO(okbSttDocVo.getEXT_NO());
			result.setDEPT_CD(okbSttDocVo.getDEPT_CD());
			result.setBLNG_CD(okbSttDocVo.getBLNG_CD());

			result.setCALL_ID(okbSttDocVo.getCALL_ID());

			result.setCALL_MTHD_DV(okbSttDocVo.getCALL_MTHD_DV());
			result.setSTT_RSLT(okbSttDocVo.getSTT_RSLT());
			result.setSTT_ST(okbSttDocVo.getSTT_ST());
			result.setSTT_FAIL_CD(okbSttDocVo.getSTT_FAIL_CD());
			result.setSTT_PSG_TM(okbSttDocVo.getSTT_PSG_TM());
			result.setSTT_STR_DTM(okbSttDocVo.getSTT_STR_DTM());
			result.setSTT_END_DTM(okbSttDocVo.getSTT_END_DTM());
			result.setCNSLR_UTR(okbSttDocVo.getCNSLR_UTR());
			result.setCUST_UTR(okbSttDocVo.getCUST_UTR());
			result.setCNSLR_UTR_TM(okbSttDocVo.getCNSLR_UTR_TM());
			result.setCUST_UTR_TM(okbSttDocVo.getCUST_UTR_TM());
			result.setSMTM_SLNT(okbSttDocVo.getSMTM_SLNT());
			result.setSPC_OVLP_TCNT(okbSttDocVo.getSPC_OVLP_TCNT());
			result.setLST_UPD_DTM(okbSttDocVo.getLST_UPD_DTM());

			result.setSYS_CD(okbSttDocVo.getSYS_CD());
			result.setCUST_ID(okbSttDocVo.getCUST_ID());
			result.setCUST_NM(okbSttDocVo.getCUST_NM());
			result.setCHNL_NO(okbSttDocVo.getCHNL_NO());
			result.setGRP_CD(okbSttDocVo.getGRP_CD());
			result.setTEAM_CD(okbSttDocVo.getTEAM_CD());

			OKBSTTInfoVo okbSttInfoVo = sttInfoMap.get(okbSttDocVo.getSTT_RSLT_ID());
			if (okbSttInfoVo != null) {
				result.setCO_DV_CD(okbSttInfoVo.getCO_DV_CD());
				result.setCNSL_ORG_DV(okbSttInfoVo.getCNSL_ORG_DV());
				result.setCNSLR_EMPNO(okbSttInfoVo.getCNSLR_EMPNO());
				result.setORGZ_1_LVL_ID(okbSttInfoVo.getORGZ_1_LVL_ID());
				result.setORGZ_2_LVL_ID(okbSttInfoVo.getORGZ_2_LVL_ID());
				result.setORGZ_3_LVL_ID(okbSttInfoVo.getORGZ_3_LVL_ID());
				result.setORGZ_4_LVL_ID(okbSttInfoVo.getORGZ_4_LVL_ID());
				result.setBIZ_TYP_CD(okbSttInfoVo.getBIZ_TYP_CD());
				result.setCNSL_TYP_LRGCLAS_CD(okbSttInfoVo.getCNSL_TYP_LRGCLAS_CD());
				result.setCNSL_TYP_MEDCLAS_CD(okbSttInfoVo.getCNSL_TYP_MEDCLAS_CD());
				result.setCNSL_TYP_SMLCLAS_CD(okbSttInfoVo.getCNSL_TYP_SMLCLAS_CD());
				result.setLON_NO(okbSttInfoVo.getLON_NO());
				result.setCUST_NO(okbSttInfoVo.getCUST_NO());
				result.setFG_HAS_INFO(true);
			}
			result_list.add(result);
		}
		return result_list;
	}

	/**
	 * Repeats the steps of scheduleWork with where clauses from the caller instead of the time
	 * window. It writes no job log and calls analysisAll with false as the second argument.
	 */
	public void test(String where, String whereInfo) {
		Boolean isUpdateState = MetaDataSync.isUpdateState();
		if (isUpdateState) {
			MetaSqliteSync.init();
			MetaDataSync.metaUpdate();
		}

		OKBankNameMeta.getInstance().update();

		List<OKBSTTDocVo> sttDocVoList = JDBCVoUtil.getResultList(OKBSTTDocVo.class, where);
		List<OKBSTTInfoVo> sttInfoVo = JDBCVoUtil.getResultList(OKBSTTInfoVo.class, whereInfo);
		Map<String, OKBSTTInfoVo> sttInfoMap = new HashMap<String, OKBSTTInfoVo>();

		if (sttDocVoList.size() == 0) {
			return;
		}

		for (OKBSTTInfoVo okbsttInfoVo : sttInfoVo) {
			sttInfoMap.put(okbsttInfoVo.getSTT_RSLT_ID(), okbsttInfoVo);
		}

		List<OKBSTTDocInfoVo> sttDocInfoVoList = combineDocInfo(sttDocVoList, sttInfoMap);

		OKBankAnalysis.analysisAll(sttDocInfoVoList, false);
	}

	/**
	 * Loads the config and metadata first, then runs test on one STT_RSLT_ID in both tables.
	 */
	public static void main(String[] args) throws JSONException, UnsupportedEncodingException {
		Config.getConfig("");
		Ixrilix.initMeta();

		OKBAnalysisService okbAnalysisService = new OKBAnalysisService("OKBAnalysisService");
		okbAnalysisService.test("STT_RSLT_ID = '20191011A1974016'", "STT_RSLT_ID = '20191011A1974016'");
	}
}
