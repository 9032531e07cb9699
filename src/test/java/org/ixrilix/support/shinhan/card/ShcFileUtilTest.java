/*
 * Covers two ShcFileUtil paths. makeEAIFile adds one interface row to the day's .dat.ing file
 * under the export location, and main with a yyyyMMdd argument closes that day's files, leaving a
 * .dat.end file in EUC-KR with a header, the rows and a trailer of counts, where the header and
 * trailer are as many bytes as the interface's rowLength. insertSATaxonomyDoc reads the .info
 * entries of a zip into taxonomy learning documents and returns false for a missing file.
 */
package org.ixrilix.support.shinhan.card;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.ixrilix.common.config.Config;
import org.ixrilix.common.data.database.jdbc.JDBCUtil;
import org.ixrilix.common.util.DateUtil;
import org.ixrilix.support.shinhan.card.vo.eai.EDW00793;
import org.junit.jupiter.api.Test;

class ShcFileUtilTest {

	/**
	 * Builds one EDW00793 sentence row of document DOC1; only the line number and the text change
	 * between calls.
	 */
	private static EDW00793 sentence(String line, String text) {
		EDW00793 vo = new EDW00793();
		vo.setITF_ID("EDW00793");
		vo.setMTL_ETR_TA_STD("20261201");
		vo.setMTL_ETR_TA_EDD("20261201");
		vo.setTI_D("20261201");
		vo.setCED("20261201093000");
		vo.setVOC_GTR_DA_KEY_VL("DOC1");
		vo.setVOC_GTR_DA_SNT_LIN_SN(line);
		vo.setVOC_GTR_DA_SNT_TT(text);
		vo.setVOC_MAJ_SNT_F("Y");
		return vo;
	}

	@Test
	void theDayFileGetsAHeaderItsRowsAndATrailerWithTheirCounts() throws Exception {
		File dir = Files.createTempDirectory("eai").toFile();
		Config.putConfig(Config.VO_EXPORT_FILE_LOCATION, dir.getPath());
		long day = DateUtil.getDateTime("20261201", "yyyyMMdd");
		// Each call returns 1 for the single row it adds.
		assertEquals(1, ShcFileUtil.makeEAIFile(sentence("1", "카드 한도를 올려 주세요."), day));
		assertEquals(1, ShcFileUtil.makeEAIFile(sentence("2", "연회비가 너무 비싸요."), day));
		// Rows collect in the .ing file until the day is closed.
		assertTrue(new File(dir, "EDW00793_20261201.dat.ing").isFile());

		ShcFileUtil.main(new String[] { "20261201" });

		File sent = new File(dir, "EDW00793_20261201.dat.end");
		assertFalse(new File(dir, "EDW00793_20261201.dat.ing").exists());
		// Rows are read as EUC-KR because the row width is counted in those bytes.
		List<String> lines = Files.readAllLines(sent.toPath(), Charset.forName("EUC-KR"));
		assertEquals(4, lines.size());
		int rowLength = EDW00793.class.getAnnotation(org.ixrilix.support.shinhan.card.annotation.InterfaceFile.class).rowLength();
		// The header is the interface id followed by three date fields, padded out to the row
		// width.
		assertEquals("EDW00793202612012026120120261201", lines.get(0).trim());
		assertEquals(rowLength, lines.get(0).getBytes("EUC-KR").length);
		// A data row starts with CED, then the document key.
		assertTrue(lines.get(1).startsWith("20261201093000DOC1"));
		assertTrue(lines.get(2).contains("연회비가 너무 비싸요."));
		// 전체 행 수(헤더, 트레일러 포함) 4, 데이터 행 수 2
		assertEquals(String.format("%-10s%-10s", "4", "2"), lines.get(3).substring(0, 20));
		assertEquals(rowLength, lines.get(3).getBytes("EUC-KR").length);
	}

	@Test
	void aZipOfSoundAnalysisFilesBecomesTaxonomyLearningDocuments() throws Exception {
		File zip = new File(Files.createTempDirectory("sa").toFile(), "sas_20010401.zip");
		try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
			out.putNextEntry(new ZipEntry("20010401_sa0002_NULL.info"));
			// Nine tag lines, each a tag prefix and a value, come before the body lines; the entry
			// name without .info becomes the title.
			out.write(String.join("\n", "voc1CARD01Y0", "enE1001", "day20010401", "stm093000", "etm093500", "hcd001", "cen02", "sct03", "x",
					"카드를 분실했어요", "재발급해 주세요").getBytes("UTF-8"));
			out.closeEntry();
		}
		// Removes the row of an earlier run so that get(0) reads this one.
		JDBCUtil.execute("DELETE FROM TB_ARA_TAXONOMY_MAKE_DOC WHERE VAL_TITLE = '20010401_sa0002_NULL'");

		assertTrue(ShcFileUtil.insertSATaxonomyDoc(zip.getPath(), "T000001"));

		Map<String, String> row = JDBCUtil.getResultList("SELECT CD_TAXONOMY, VAL_CONTENTS, WRITER, CD_CUSTOMER, TP_DOC FROM TB_ARA_TAXONOMY_MAKE_DOC WHERE VAL_TITLE = '20010401_sa0002_NULL'").get(0);
		// the first nine lines are tags; "NULL" is no customer
		assertEquals("{CD_TAXONOMY=T000001, VAL_CONTENTS=카드를 분실했어요재발급해 주세요, WRITER=E1001, CD_CUSTOMER=null, TP_DOC=CALLS_SILENT_SPACE}", row.toString());
		// A path that does not exist returns false instead of throwing.
		assertFalse(ShcFileUtil.insertSATaxonomyDoc(zip.getPath() + ".txt", "T000001"));
	}
}
