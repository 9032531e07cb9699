/*
 * Starts an ApiServer on a free local port once for all tests and sends SIMCMP01 requests through
 * an ApiClient. send prefixes the code to the JSON parameter and parses the answer as JSON. The
 * tests cover text-to-text comparison, numerals, comparison against a learned document named by
 * id, and script objects checked against valid values.
 */
package org.ixrilix.ara.datamining.textmining.api.similarity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.ServerSocket;

import org.ixrilix.Ixrilix;
import org.ixrilix.open.api.client.ApiClient;
import org.ixrilix.open.api.server.ApiServer;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** SIMCMP01 (TB_IXRILIX_API) through an API server. */
class SimilarityCompareDetailApiTest {
	static ApiClient apiClient;

	@BeforeAll
	static void start() throws Exception {
		Ixrilix.initMeta();
		int port;
		// A ServerSocket on port 0 gets a free port from the system, and it is closed again before
		// the ApiServer binds to that port.
		try (ServerSocket free = new ServerSocket(0)) {
			port = free.getLocalPort();
		}
		ApiServer apiServer = new ApiServer(port);
		// As a daemon thread the server does not keep the JVM running after the tests.
		apiServer.setDaemon(true);
		apiServer.start();
		apiClient = new ApiClient("127.0.0.1", port);
	}

	/**
	 * The request is SIMCMP01 followed directly by the JSON text. An answer starting with FAIL is
	 * not JSON, so that case calls apiClient directly instead of this method.
	 */
	static JSONObject send(JSONObject parameter) {
		String answer = apiClient.sendToReceiveMessage("SIMCMP01" + parameter);
		return new JSONObject(answer);
	}

	@Test
	void twoTextsAnswerWithThePercentagesAndTheMatchingWordsAndSyllables() {
		JSONObject answer = send(new JSONObject().put("script_contents", "주문한 상품 배송이 너무 늦어요 환불 요청합니다")
				.put("compare_doc_contents", "어제 주문한 상품 배송이 늦어서 환불 요청합니다"));
		JSONObject max = answer.getJSONObject("COMPARE_RESULT").getJSONObject("MAX");
		// MAX holds the best comparison, and at least 60% similarity is expected for these two
		// close texts.
		assertTrue(max.getDouble("PCT_SIM") >= 0.6);
		JSONArray words = max.getJSONArray("EXTRACT_WORD");
		assertTrue(words.toString().contains("\"SYL_WORD_KO\":\"환불\""));
		assertTrue(max.getJSONArray("NONE_EXTRACT_WORD").toString().contains("너무"));
		JSONObject position = words.getJSONObject(0).getJSONArray("POS").getJSONObject(0);
		// IDX_START and IDX_END are inclusive indexes into ANALYSIS_CONTENTS, hence the + 1 for
		// substring's exclusive end.
		assertEquals(answer.getString("ANALYSIS_CONTENTS").substring(position.getInt("IDX_START"), position.getInt("IDX_END") + 1),
				position.getString("SUBSTR"));
		assertFalse(max.getJSONArray("EXTRACT_SYLLABLE").isEmpty());

		// an unrelated text: the learned rules, no compare result
		answer = send(new JSONObject().put("script_contents", "주문한 상품 배송이 너무 늦어요 환불 요청합니다")
				.put("compare_doc_contents", "오늘 날씨가 아주 좋았다"));
		// With no match there is no COMPARE_RESULT, only LEARN_RESULT with its SIM_WORD list.
		assertFalse(answer.has("COMPARE_RESULT"));
		assertFalse(answer.getJSONObject("LEARN_RESULT").getJSONArray("SIM_WORD").isEmpty());
	}

	@Test
	void aNumeralTheDictionaryLacksIsLearnedByItsText() {
		JSONObject answer = send(new JSONObject().put("script_contents", "카드 2장을 분실했어요").put("compare_doc_contents", "어제 카드 2장을 분실했어요"));
		JSONObject max = answer.getJSONObject("COMPARE_RESULT").getJSONObject("MAX");
		// The compared text has one extra word yet still scores 1.0, and 2장 is matched as a word
		// by its text.
		assertEquals(1.0, max.getDouble("PCT_SIM"));
		assertTrue(max.getJSONArray("EXTRACT_WORD").toString().contains("\"SYL_WORD_KO\":\"2장\""));
	}

	@Test
	void aLearnedDocumentIsNamedByItsId() {
		JSONObject answer = send(new JSONObject().put("cd_sim", "SIM001").put("id_sim_doc", "SD000001")
				.put("compare_doc_contents", "카드를 분실해서 신고하려고 전화했어요"));
		assertTrue(answer.getJSONObject("COMPARE_RESULT").getJSONObject("MAX").getDouble("PCT_SIM") >= 0.5);
		// an id the engine does not hold
		assertTrue(apiClient.sendToReceiveMessage("SIMCMP01" + new JSONObject().put("cd_sim", "SIM001").put("id_sim_doc", "NONE")
				.put("compare_doc_contents", "카드")).startsWith("FAIL"));
	}

	static JSONObject phoneObject(String... vaildValues) {
		// $OB_PHONE in the script marks an object, and object_vaild_map lists its valid values
		// under the code without $. The first object of the best comparison is returned.
		JSONObject answer = send(new JSONObject().put("script_contents", "고객님 전화번호 $OB_PHONE 맞으신가요").put("sim_learn_type", "COUNSELLING_SCRIPT")
				.put("compare_doc_contents", "고객님 전화번호 010-1234-5678 맞으신가요")
				.put("object_vaild_map", new JSONObject().put("OB_PHONE", new JSONArray(vaildValues))));
		return answer.getJSONObject("COMPARE_RESULT").getJSONObject("MAX").getJSONArray("EXTRACT_OBJECT").getJSONObject(0);
	}

	@Test
	void aScriptObjectIsComparedWithItsNearestValidValue() {
		JSONObject object = phoneObject("02-555-0000", "010-1234-5679");
		assertEquals("OB_PHONE", object.getString("CD_OBJECT"));
		JSONObject position = object.getJSONArray("POS").getJSONObject(0);
		assertEquals("010-1234-5678", position.getString("SUBSTR"));
		assertEquals("010-1234-5679", position.getString("VAL_OBJ_VALID"));
		// Of the two valid values, 010-1234-5679 is nearest to the found number, differing in one
		// digit, so it is the one compared and counted as equal.
		assertEquals(1, object.getInt("CNT_EQUALS"));
		// a valid value too far from the found one is no match (least likeness 0.7)
		assertEquals(0, phoneObject("02-555-0000").getInt("CNT_EQUALS"));
	}
}
