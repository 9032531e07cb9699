/*
 * Seeds three encrypted transcripts in ORAOWN.T_STT_RSLT, runs one scheduleWork cycle of
 * OKBAnalysisService over forced hour marks, and checks the master, keyword and transfer-result
 * rows it writes. The data key sits in T_BSVL_INFO encrypted under the setting key from config,
 * and every transcript is encrypted under the data key, so two layers lie between the stored rows
 * and the text. The category and mapping rows are inserted before the metas are updated, because
 * the analysis reads them through those metas.
 */
package org.ixrilix.support.okbank.analysis;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.ixrilix.Ixrilix;
import org.ixrilix.ara.datamining.evaluation.sqi.SQIMeta;
import org.ixrilix.common.config.Config;
import org.ixrilix.common.data.database.jdbc.JDBCUtil;
import org.ixrilix.support.okbank.name.OKBankNameMeta;
import org.junit.jupiter.api.Test;

/** One OK Bank analysis cycle over two encrypted STT calls of the hour before last. */
class OKBAnalysisServiceTest {
	/**
	 * Both keys are 32 ASCII characters, so their UTF-8 bytes form 256-bit AES keys.
	 */
	private static final String SETTING_KEY = "okbank-setting-key-0123456789abc";
	private static final String DATA_KEY = "okbank-data-key-0123456789abcdef";

	/**
	 * Returns Base64 of the AES/ECB/PKCS5 ciphertext of the value's UTF-8 bytes; the key's UTF-8
	 * bytes must be 16, 24 or 32 long, or init throws.
	 */
	static String encrypt(String key, String value) throws Exception {
		Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
		cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
		return Base64.getEncoder().encodeToString(cipher.doFinal(value.getBytes(StandardCharsets.UTF_8)));
	}

	/**
	 * Deletes the TEST-OKB- rows from the source table and the thirteen result tables; it runs at
	 * the start and at the end of a passing run.
	 */
	private static void deleteTestRows() {
		for (String table : new String[] {"T_STT_RSLT", "T_TA_RSLT_MSTR", "T_TA_RSLT_KEYWORD", "T_TA_RSLT_TRF_RSPS_CLAS", "T_TA_RSLT_RELWD", "T_TA_RSLT_CMSL_ASES",
				"T_TA_RSLT_CMSL_ASES_DTLS", "T_TA_RSLT_CNSL_QLIT_ASES", "T_TA_RSLT_CNSL_QLIT_ASES_DTLS", "T_TA_RSLT_CNSL_AUTO_CLAS", "T_TA_RSLT_NLDC",
				"T_TA_RSLT_NLDC_DTLS", "T_TA_RSLT_PBWD", "T_TA_RSLT_LON_INVT_ITEM_CHCK"}) {
			JDBCUtil.execute("DELETE FROM ORAOWN." + table + " WHERE STT_RSLT_ID LIKE 'TEST-OKB-%'");
		}
	}

	@Test
	void aCycleDecryptsTheCallsAndWritesTheirResults() throws Exception {
		// The stored config row turns SQI analysis on; reLoad reads it in, and the putConfig
		// overrides follow it.
		JDBCUtil.execute("INSERT IGNORE INTO TB_IXRILIX_COMMON_CONFIG (CD_CONFIG, VAL_CONFIG, FG_DEL) VALUES ('application.sqi.analysis.use', 'Y', 'N')");
		Config.reLoad();
		Config.putConfig("support.okbank.data.enc.key", SETTING_KEY);
		// Minimum lengths of 2 let the short test transcripts pass the length limits.
		for (String length : new String[] {"stt.min.len", "text.min.len", "keword.min.len", "rel.keword.min.len"}) {
			Config.putConfig("support.okbank.analysis." + length, "2");
		}
		Ixrilix.initMeta();
		// the OK Bank meta: the SQI item of the transfer-result work category (C004001)
		JDBCUtil.execute("INSERT IGNORE INTO TB_ARA_SIM_CATEGORY (CD_SIM, NM_SIM, LV_SIM, TP_SIM) VALUES ('OKB01', '카드 분실 안내', 1, 'SQI')");
		JDBCUtil.execute("INSERT IGNORE INTO TB_CQM_WORK_CATEGORY (CD_WORK_CATEGORY, NM_WORK_CATEGORY) VALUES ('C004001', '전송 결과 분류')");
		JDBCUtil.execute("INSERT IGNORE INTO TB_CQM_WORK_SIM_MAP (CD_WORK_CATEGORY, CD_SIM) VALUES ('C004001', 'OKB01')");
		// and the seed's SQI code SQI004 (a lost card reported and taken), with its parent row SQI
		JDBCUtil.execute("INSERT IGNORE INTO TB_ARA_SIM_CATEGORY (CD_SIM, NM_SIM, LV_SIM, TP_SIM) VALUES ('SQI', 'SQI 평가 항목', 1, NULL), ('SQI004', '분실 신고 응대', 2, 'SQI')");
		JDBCUtil.execute("INSERT IGNORE INTO TB_CQM_WORK_SIM_MAP (CD_WORK_CATEGORY, CD_SIM) VALUES ('C004001', 'SQI004')");
		OKBankNameMeta.getInstance().update(); // as the meta sync does after the rows change
		SQIMeta.getInstance().update();
		// The table is emptied, leaving one KEY row of code 2 that holds the data key encrypted
		// under the setting key.
		JDBCUtil.execute("DELETE FROM ORAOWN.T_BSVL_INFO");
		JDBCUtil.execute("INSERT INTO ORAOWN.T_BSVL_INFO (BASC_DV_TYP, BASC_DV_CD, BSVL) VALUES ('KEY', '2', '" + encrypt(SETTING_KEY, DATA_KEY) + "')");
		deleteTestRows();
		// Each line reads speaker|start|end|text, alternating A and Q.
		String[] calls = {"A|0|1500|안녕하세요 오케이저축은행 상담원입니다\nQ|1600|4000|계좌 이체가 안 되어서 계좌를 확인하려고 합니다\nA|4100|6000|네 계좌 확인해 드리겠습니다",
				"A|0|1200|오케이저축은행입니다\nQ|1300|3000|대출 금리와 대출 한도를 문의하고 싶어요\nA|3100|5200|대출 한도는 심사 후에 안내해 드립니다",
				"A|0|1500|오케이저축은행입니다\nQ|1600|4000|카드를 분실해서 분실 신고하려고 합니다\nA|4100|6000|네 분실 신고 접수해 드리겠습니다"};
		for (int i = 0; i < calls.length; i++) {
			// The call start hour matches the value passed to setForceMinTwoHour below.
			JDBCUtil.execute("INSERT INTO ORAOWN.T_STT_RSLT (STT_RSLT_ID, CUR_STR_DT, CUR_STR_TM, CUR_END_DT, CUR_END_TM, CALL_TM, CALL_TYP_CD, CALL_ID, CALL_MTHD_DV, STT_ST, STT_RSLT, REG_DTM)"
					+ " VALUES ('TEST-OKB-" + i + "', '20191010', '150500', '20191010', '151000', '300', '1', 'S', 'S', '2', '" + encrypt(DATA_KEY, calls[i]) + "', '20191010153000')");
		}

		OKBAnalysisService service = new OKBAnalysisService("OKBAnalysisService");
		// Fixed yyyyMMddHH marks make the cycle select the seeded hour whatever the clock reads.
		service.setForceMinTwoHour("2019101015");
		service.setForceMinOneHour("2019101016");
		service.scheduleWork();

		// All three calls get a master row not marked as excluded, dated by their start day.
		assertEquals("3", JDBCUtil.getResultOne("SELECT COUNT(*) FROM ORAOWN.T_TA_RSLT_MSTR WHERE STT_RSLT_ID LIKE 'TEST-OKB-%' AND TA_EXCL_TGT_YN = 'N' AND BASC_DT = '20191010'"));
		String words = JDBCUtil.getResultOne("SELECT GROUP_CONCAT(WD_SYLB) FROM ORAOWN.T_TA_RSLT_KEYWORD WHERE STT_RSLT_ID = 'TEST-OKB-0'");
		// Call 0 keeps its account word and lacks the inquiry word, which only call 1 uses.
		assertTrue(words != null && words.contains("계좌") && !words.contains("문의"), words);
		words = JDBCUtil.getResultOne("SELECT GROUP_CONCAT(WD_SYLB) FROM ORAOWN.T_TA_RSLT_KEYWORD WHERE STT_RSLT_ID = 'TEST-OKB-1'");
		assertTrue(words != null && words.contains("문의"), words);
		// Rows read CTGR_CD, CLAS_SCOR and CNSLR_TRF_YN: the loan call scores 0 and N on both
		// codes, while call 2, the lost-card report, scores 10 and Y on SQI004.
		assertEquals("OKB01 0 N,SQI004 0 N", transferResults("TEST-OKB-1"));
		assertEquals("OKB01 0 N,SQI004 10 Y", transferResults("TEST-OKB-2"));
		deleteTestRows();
	}

	private static String transferResults(String callId) {
		return JDBCUtil.getResultOne("SELECT GROUP_CONCAT(CONCAT(CTGR_CD, ' ', CLAS_SCOR, ' ', CNSLR_TRF_YN) ORDER BY CTGR_CD) FROM ORAOWN.T_TA_RSLT_TRF_RSPS_CLAS WHERE STT_RSLT_ID = '" + callId + "'");
	}
}
