/*
 * Writes one day's EAI input files into a temporary directory and points the service's config at
 * it. The first test uses a zip of call transcripts, a complaint file and a web consultation file;
 * the second uses a self-guided consultation file. Each test sets the HBase MOA_DATE to its day,
 * starts ShinhanCardMoaSupport.main, and polls until MOA_DATE moves to the next day. It then reads
 * that day's rows back from HBase and checks their row keys and text. Every text file has an HD
 * line carrying the day, DT lines of fixed-width fields, and a TR line.
 */
package org.ixrilix.moa.support.shinhan.card;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Connection;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.ixrilix.common.config.Config;
import org.ixrilix.common.data.database.jdbc.JDBCUtil;
import org.ixrilix.common.string.FixedString;
import org.ixrilix.hadoop.hbase.util.HBaseJDBCUtil;
import org.junit.jupiter.api.Test;

/** The service as its main starts it, on a day's EAI files of its own; the rows go to the HBase stand-in. */
class ShinhanCardMoaSupportTest {

	/**
	 * Fits a value to a field width given in UTF-8 bytes, so a Korean syllable takes three bytes
	 * of the width.
	 */
	private static String fix(String value, int bytes) {
		return FixedString.fix(value, bytes, "UTF-8");
	}

	private static void write(File file, String... lines) throws Exception {
		// Joins the lines with \n and writes them as UTF-8, the encoding the config below names.
		Files.write(file.toPath(), String.join("\n", lines).getBytes(StandardCharsets.UTF_8));
	}

	private static String moaDate(Connection hbase) {
		// Reads STD_DATE from family MN of row MOA_DATE as text; it is the day the service is to
		// load.
		return JDBCUtil.getResultOne(hbase, "SELECT CONVERT_FROM(T.MN.STD_DATE, 'UTF8') MOA_DATE FROM IXRILIX.TB_ARA_MST_PRE_ANAL_DATE T WHERE ROW_KEY = 'MOA_DATE'");
	}

	@Test
	void theDaysFilesAreLoadedAndTheMoaDateMovesOn() throws Exception {
		File dir = Files.createTempDirectory("eai").toFile();
		// The zip's name carries the day, and its single .info entry's name carries the day and
		// sa0001, which end the row key checked later.
		try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(new File(dir, "sas_20010401.zip")))) {
			zip.putNextEntry(new ZipEntry("20010401_sa0001_C12345.info"));
			// Header lines come first and the two dialogue lines last. With sa.cut.header set to Y
			// only the dialogue lines are expected in the stored text, joined with no separator.
			zip.write(String.join("\n", "voc1CARD01Y0", "enE1001", "day20010401", "stm093000", "etm093500", "hcd001", "cen02", "sct03",
					"상담사 안녕하세요 신한카드입니다", "고객 카드를 분실했어요").getBytes(StandardCharsets.UTF_8));
			zip.closeEntry();
		}
		// Fields in order: DT padded to 20 bytes, a 13-byte id, a 10-byte code, a 200-byte
		// subject, a 4000-byte body, a 14-byte timestamp and a 12-character tail. The id
		// M000000000001 becomes the end of the row key.
		write(new File(dir, "csl_minwon_20010401.txt"), "HD20010401",
				fix("DT", 20) + fix("M000000000001", 13) + fix("C000000001", 10) + fix("카드 결제 민원", 200) + fix("결제가 두 번 되었습니다", 4000)
						+ fix("20010401100000", 14) + "001002003004",
				"TR1");
		write(new File(dir, "hpg_sangdam_20010401.txt"), "HD20010401",
				"DT" + fix("20010401110000", 14) + fix("user01", 16) + fix("20010401120000", 14) + fix("김상담", 100) + fix("완료", 100)
						+ fix("카드", 500) + fix("분실", 500) + fix("카드 재발급 문의", 500) + fix("", 100) + fix("C000000002", 10) + fix("", 100)
						+ fix("카드 재발급은 얼마나 걸리나요", 4000),
				"TR1");
		// 600000 ms is ten minutes, far beyond the test's wait of 60 checks 500 ms apart, about 30
		// seconds.
		Config.putConfig("ixrilix.moa.eai.polling.cycle", "600000");
		Config.putConfig("ixrilix.moa.eai.encode.type", "UTF-8");
		Config.putConfig("ixrilix.moa.eai.file.location", dir.getPath());
		// Loaded files get this extension appended, which the last assertion checks on the
		// complaint file.
		Config.putConfig("ixrilix.moa.eai.collect.extension", "moa");
		Config.putConfig("ixrilix.moa.eai.sa.cut.header", "Y");
		Connection hbase = Config.getHbaseConnection();
		// Clears the day's rows, so the expected count of three is not thrown off by an earlier
		// run.
		JDBCUtil.execute(hbase, "DELETE FROM IXRILIX.TB_MOA_COLLECT_DATA_MST WHERE ROW_KEY LIKE '20010401%'");
		HBaseJDBCUtil.insertOrUpdate("MOA_DATE", "TB_ARA_MST_PRE_ANAL_DATE", "MN", "STD_DATE", "20010401");

		ShinhanCardMoaSupport.main(new String[0]);
		// The date moving on to the next day is the signal that the service finished loading the
		// day.
		for (int i = 0; i < 60 && !"20010402".equals(moaDate(hbase)); i++)
			Thread.sleep(500);

		assertEquals("20010402", moaDate(hbase));
		List<Map<String, String>> rows = JDBCUtil.getResultList(hbase, "SELECT CONVERT_FROM(ROW_KEY, 'UTF8') ROW_KEY, CONVERT_FROM(T.MN.SUBJECT, 'UTF8') SUBJECT, CONVERT_FROM(T.MN.CONTEXT, 'UTF8') CONTEXT FROM IXRILIX.TB_MOA_COLLECT_DATA_MST T WHERE ROW_KEY LIKE '20010401%' ORDER BY ROW_KEY");
		assertEquals(3, rows.size());
		// Rows come back sorted by key, and the second key part orders the sources: S002001 for
		// the zip, S002003 for complaints, S002004 for web consultations.
		assertEquals("20010401:S002001:C001:20010401:sa0001", rows.get(0).get("ROW_KEY"));
		assertEquals("상담사 안녕하세요 신한카드입니다고객 카드를 분실했어요", rows.get(0).get("CONTEXT"));
		assertEquals("20010401:S002003:C001:M000000000001", rows.get(1).get("ROW_KEY"));
		assertEquals("카드 결제 민원", rows.get(1).get("SUBJECT").trim());
		// The user field keeps its padding, so the key ends with user01 followed by ten spaces to
		// fill 16 bytes.
		assertEquals("20010401:S002004:C001:20010401110000:user01          ", rows.get(2).get("ROW_KEY"));
		assertTrue(new File(dir, "csl_minwon_20010401.txt.moa").isFile());
	}

	@Test
	void theDaysSelfGuidedConsultationFileIsLoaded() throws Exception {
		File dir = Files.createTempDirectory("eai").toFile();
		// One DT record: a 10-byte code, the 8-byte day, a 10-digit number and a 2000-byte body.
		write(new File(dir, "obg_chagwan_20010501.txt"), "HD20010501",
				"DT" + fix("C000000003", 10) + fix("20010501", 8) + fix("0000000001", 10) + fix("결제일 변경을 요청했습니다", 2000), "TR1");
		Config.putConfig("ixrilix.moa.eai.polling.cycle", "600000");
		Config.putConfig("ixrilix.moa.eai.encode.type", "UTF-8");
		Config.putConfig("ixrilix.moa.eai.file.location", dir.getPath());
		Config.putConfig("ixrilix.moa.eai.collect.extension", "moa");
		Connection hbase = Config.getHbaseConnection();
		// This test uses its own day, 20010501, so its rows and its MOA_DATE do not mix with the
		// other test's.
		JDBCUtil.execute(hbase, "DELETE FROM IXRILIX.TB_MOA_COLLECT_DATA_MST WHERE ROW_KEY LIKE '20010501%'");
		HBaseJDBCUtil.insertOrUpdate("MOA_DATE", "TB_ARA_MST_PRE_ANAL_DATE", "MN", "STD_DATE", "20010501");

		ShinhanCardMoaSupport.main(new String[0]);
		for (int i = 0; i < 60 && !"20010502".equals(moaDate(hbase)); i++)
			Thread.sleep(500);

		assertEquals("20010502", moaDate(hbase));
		// TRIM removes the padding of the fixed-width body; S002005 is the key part for this
		// file's rows.
		assertEquals("결제일 변경을 요청했습니다", JDBCUtil.getResultOne(hbase, "SELECT TRIM(CONVERT_FROM(T.MN.CONTEXT, 'UTF8')) CONTEXT FROM IXRILIX.TB_MOA_COLLECT_DATA_MST T WHERE ROW_KEY LIKE '20010501:S002005:%'"));
	}
}
