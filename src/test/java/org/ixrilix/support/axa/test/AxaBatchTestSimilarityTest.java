/*
 * Starts the master engine, runs AxaBatchTestSimilarity.batch over a two-record JSON STT file,
 * then checks the engine's API replies and the batch's outputs. The test polls the job's state row
 * in TB_AXA_BATCH_SIMILARITY until it leaves BULK_START, and only then reads the marker file
 * beside the input and the RESULT and ERROR data files under the output directory.
 */
package org.ixrilix.support.axa.test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.ixrilix.common.config.Config;
import org.ixrilix.common.data.database.jdbc.JDBCUtil;
import org.ixrilix.engine.EngineUtil;
import org.ixrilix.engine.TestMaster;
import org.ixrilix.open.api.client.ApiClient;
import org.json.JSONObject;
import org.junit.jupiter.api.Test;

/** The AXA batch on the master engine started here: its API replies, then the similarity results of its STT file. */
class AxaBatchTestSimilarityTest {

	@Test
	void theBatchAnswersItsCodeAndWritesTheSimilarityOfEachCall() throws Exception {
		TestMaster.start();
		Path dir = Files.createTempDirectory("axa");
		Config.putConfig("bulk.job.path", dir.toString());
		// The transcript labels before each colon map to the A and Q speaker codes; the second
		// record carries a label that is not in this map and is expected in ERROR.data.
		Config.putConfig("support.axa.stt.speaker", "상담원=A,고객=Q");
		// INSERT IGNORE keeps the seed repeatable across runs; the row ties the CARD_NAME field of
		// the first record to SIM001 with object CARD.
		JDBCUtil.execute("INSERT IGNORE INTO TB_ARA_SIM_CUSTOMER (CD_CUSTOMER, CD_SIM, CD_OBJECT) VALUES ('CARD_NAME', 'SIM001', 'CARD')");
		Path in = Files.writeString(dir.resolve("stt.json"),
				"{\"UNIQUEKEY\":\"U1\",\"SIMILARITY_CODE\":\"SIM\",\"CARD_NAME\":\"카드\",\"STT_TEXT\":\"상담원:네 고객센터입니다\\n고객:카드를 분실해서 신고하려고 고객센터에 전화했어요\"}\n"
						+ "{\"UNIQUEKEY\":\"U2\",\"SIMILARITY_CODE\":\"SIM\",\"STT_TEXT\":\"녹취:잡음\"}\n");
		// The returned bulk job id keys the state row polled below.
		String jobId = AxaBatchTestSimilarity.batch("MASTER01", in.toString(), dir.resolve("out").toString());

		ApiClient client = new ApiClient("127.0.0.1", EngineUtil.getApiIpPort("MASTER01").getPort());
		// ENGINE00 followed by an engine id: the started master answers SUCCESS, and the other id
		// gets a reply starting with FAIL.
		assertEquals("SUCCESS", client.sendToReceiveMessage("ENGINE00MASTER01"));
		assertTrue(client.sendToReceiveMessage("ENGINE00SLAVE001").startsWith("FAIL"));

		String sql = "SELECT TP_STATE FROM TB_AXA_BATCH_SIMILARITY WHERE ID_BULK_JOB = '" + jobId + "'";
		// Up to 600 polls of 100 ms, about one minute, while the job still reads BULK_START.
		for (int i = 0; i < 600 && "BULK_START".equals(JDBCUtil.getResultOne(sql)); i++) Thread.sleep(100);
		assertEquals("BULK_END", JDBCUtil.getResultOne(sql));
		// The .end file beside the input marks it as processed.
		assertTrue(Files.exists(dir.resolve("stt.json.end")));
		JSONObject result = new JSONObject(Files.readString(dir.resolve("out/RESULT.data")).trim());
		assertEquals("U1", result.getString("UNIQUEKEY"));
		JSONObject card = result.getJSONArray("RESULT").getJSONObject(0);
		assertEquals("SIM001 Y Y", card.getString("CD_SIM") + " " + card.getString("FG_MATCH") + " " + card.getJSONObject("OBJECT_CHECK").getString("CARD"));
		// U2 is the only record written to ERROR.data, carrying just its key and the error code.
		assertEquals("{\"ERROR\":\"STTSPENULL\",\"UNIQUEKEY\":\"U2\"}", Files.readString(dir.resolve("out/ERROR.data")).trim());
	}
}
