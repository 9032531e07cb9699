/*
 * Seeds call rows in TP_RECORDINGINDEX and their sentences in TP_RESULTSENTENCE, runs DataCreate
 * for one date, and checks the JSON files it writes. Each call of that date becomes one file named
 * after its key, with sentences ordered by offset and a registration time taken from the call's
 * datetime. A date with no calls leaves the directory empty.
 */
package org.ixrilix.support.nsmall;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.ixrilix.common.data.database.jdbc.JDBCUtil;
import org.ixrilix.common.util.DateUtil;
import org.junit.jupiter.api.Test;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

class DataCreateTest {

	/**
	 * Adds one call row with a fixed agent; the date is yyyyMMdd and the time yyyyMMddHHmmss.
	 */
	private static void call(String key, String date, String time) {
		JDBCUtil.execute("INSERT INTO TP_RECORDINGINDEX (UCID_GKEY, CALL_DATE, CALL_DATETIME, AGENT_ID, AGENT_NAME) VALUES ('" + key + "', '" + date + "', '" + time + "', 'A01', '김상담')");
	}

	/**
	 * The offset is inserted as quoted text while the kind is a bare number.
	 */
	private static void sentence(String key, int offset, int kind, String text) {
		JDBCUtil.execute("INSERT INTO TP_RESULTSENTENCE (UCID_GKEY, ARMSOFFSET, RXTX_KIND, SENTENCE) VALUES ('" + key + "', '" + offset + "', " + kind + ", '" + text + "')");
	}

	@Test
	void eachCallOfTheDateBecomesAJsonFileInOffsetOrder() throws Exception {
		// Rows of earlier runs share the NS prefix, so clearing them first keeps the file count
		// exact.
		JDBCUtil.execute("DELETE FROM TP_RESULTSENTENCE WHERE UCID_GKEY LIKE 'NS%'");
		JDBCUtil.execute("DELETE FROM TP_RECORDINGINDEX WHERE UCID_GKEY LIKE 'NS%'");
		call("NS1", "20010301", "20010301093000");
		call("NS2", "20010301", "20010301101500");
		call("NS3", "20010302", "20010302090000");
		sentence("NS1", 1500, 2, "네 고객님 분실 신고 도와드리겠습니다");
		sentence("NS1", 300, 9, "카드를 잃어버렸어요");
		sentence("NS1", 900, 1, "상담원 연결");
		sentence("NS2", 100, 2, "주문하신 상품이 배송 중입니다");
		sentence("NS3", 100, 2, "다른 날의 통화");
		File dir = Files.createTempDirectory("nsmall").toFile();

		new DataCreate(dir.getPath(), "20010301").start();

		// NS1 and NS2 share the date; NS3 falls on the next day and is left out.
		assertEquals(2, dir.list().length);
		JsonObject first = JsonParser.parseString(Files.readString(new File(dir, "NS1.json").toPath(), StandardCharsets.UTF_8)).getAsJsonObject();
		assertEquals("NS1", first.get("id").getAsString());
		// RXTX_KIND 1 is not selected by the query
		assertEquals("\nM:[‡300‡]카드를 잃어버렸어요\nA:[‡1500‡]네 고객님 분실 신고 도와드리겠습니다", first.get("contents").getAsString());
		// data_reg_time is the call datetime as DateUtil.getDateTime turns it into a long.
		assertEquals(DateUtil.getDateTime("20010301093000", "yyyyMMddHHmmss"), first.get("data_reg_time").getAsLong());

		// a date with no calls writes nothing
		File empty = Files.createTempDirectory("nsmall").toFile();
		new DataCreate(empty.getPath(), "20010303").start();
		assertEquals(0, empty.list().length);
	}
}
