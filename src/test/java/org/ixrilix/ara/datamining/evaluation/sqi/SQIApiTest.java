/*
 * Sends one call transcript through the SQI APIs on a local ApiServer over a single client.
 * SQI00002 returns the scores, SQI00004 the rule group detail, SQI00001 registers and writes
 * result rows, and SQI00003 reanalyses by call id. The test then sends requests with missing
 * fields. The second test reloads SQIMeta with a department that has no parent.
 */
package org.ixrilix.ara.datamining.evaluation.sqi;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.ServerSocket;

import org.ixrilix.common.data.database.jdbc.JDBCUtil;
import org.ixrilix.open.api.client.ApiClient;
import org.ixrilix.open.api.server.ApiServer;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.jupiter.api.Test;

/** A call transcript through the SQI APIs (TB_IXRILIX_API SQI00001-4) on the seed of config/schema-sqi.sql. */
class SQIApiTest {
	/**
	 * The doubled backslash puts \n into the JSON text, which becomes a newline when the request
	 * is parsed, giving one A: or Q: line per turn.
	 */
	static final String TRANSCRIPT = "A: 안녕하십니까 행복카드 고객센터 상담원입니다.\\nQ: 결제가 두 번 되어서 너무 짜증이 나요.\\n"
			+ "A: 불편을 드려 죄송합니다.\\nA: 중복 결제는 취소해 드렸습니다. 이용해 주셔서 감사합니다.";

	@Test
	void aTranscriptIsScoredByTheRuleGroupsAndItsResultRowsAreWritten() throws Exception {
		SQIRuleGroupTest.sqiOn();
		int port;
		// Port 0 yields a free port. The socket is closed before ApiServer binds that port.
		try (ServerSocket free = new ServerSocket(0)) {
			port = free.getLocalPort();
		}
		ApiServer apiServer = new ApiServer(port);
		// A daemon thread keeps the server from holding the JVM open after the tests.
		apiServer.setDaemon(true);
		apiServer.start();
		ApiClient client = new ApiClient("127.0.0.1", port);
		String request = "{\"ID_CALL\":\"TEST-SQI-API\",\"ID_ANSWER\":\"AGT001\",\"ID_DEPT\":\"D110\",\"YMD_BASE\":\"20261201\","
				+ "\"TP_DOC\":\"STT\",\"CD_SIM\":\"SQI001\",\"CD_SIM_LIST\":\"SQI001,SQI002,SQI003\",\"VAL_ANALYSIS_CONTENTS\":\"" + TRANSCRIPT + "\"}";

		JSONArray scores = new JSONArray(client.sendToReceiveMessage("SQI00002" + request));
		assertEquals(10.0, scores.getJSONObject(0).getDouble("AI_EVAL_SCORE"));
		assertEquals(5.0, scores.getJSONObject(1).getDouble("AI_EVAL_SCORE"));
		assertEquals(10.0, scores.getJSONObject(2).getDouble("AI_EVAL_SCORE"));

		JSONObject detail = new JSONObject(client.sendToReceiveMessage("SQI00004" + request));
		JSONObject group = detail.getJSONArray("RULE_GROUP").getJSONObject(0);
		assertEquals("RG001", group.getString("ID_RULE_GROUP"));
		assertEquals(3, group.getInt("MATCHED_COUNT"));
		assertTrue(group.getBoolean("CALCULATE"));

		assertEquals("SUCCESS", client.sendToReceiveMessage("SQI00001" + request));
		// 25 is the sum of the three scores above: 10 + 5 + 10.
		assertEquals("25", JDBCUtil.getResultOne("SELECT ROUND(SUM(PT_TA_APPRAISAL)) FROM TB_CQM_CALL_QLT_ANALYSIS WHERE ID_CALL = 'TEST-SQI-API'"));
		// the customer complained: SQI003 scores 10, so the abnormal item AB001 (SQI003 >= 5) is written
		assertEquals("AB001", JDBCUtil.getResultOne("SELECT ID_ABNORMAL FROM TB_CQM_SQI_CALL_ABNORMAL WHERE ID_CALL = 'TEST-SQI-API'"));
		assertEquals("SUCCESS", client.sendToReceiveMessage("SQI00003{\"ID_CALL\":\"TEST-SQI-API\"}"));
		assertEquals("4", JDBCUtil.getResultOne("SELECT COUNT(*) FROM TB_CQM_CALL_QLT_ANALYSIS WHERE ID_CALL = 'TEST-SQI-API'"));

		// a registration without YMD_BASE, a reanalysis without ID_CALL
		assertTrue(client.sendToReceiveMessage("SQI00001" + request.replace("\"YMD_BASE\":\"20261201\",", "")).startsWith("FAIL"));
		// The reply is FAIL followed directly by the exception class name, with no separator.
		assertEquals("FAILjava.lang.NullPointerException", client.sendToReceiveMessage("SQI00003{}"));
		client.disConnect();
	}

	@Test
	void aTopLevelDepartmentWithoutParentLoadsWithAnEmptyPath() {
		SQIRuleGroupTest.sqiOn();
		JDBCUtil.execute("INSERT INTO SYS_DEPARTMENT (DEPT_ID, DEPT_NM, DEPT_ID_UP, STATUS) VALUES ('D900', '본사', NULL, 'A')");
		try {
			SQIMeta.getInstance().update();
			// A department without a parent maps to an empty path rather than null.
			assertEquals("", SQIMeta.getInstance().getDeptHierarchicalMap().get("D900"));
			assertEquals("D000D100", SQIMeta.getInstance().getDeptHierarchicalMap().get("D110"));
		} finally {
			// Removes D900 even when an assert fails.
			JDBCUtil.execute("DELETE FROM SYS_DEPARTMENT WHERE DEPT_ID = 'D900'");
		}
	}
}
