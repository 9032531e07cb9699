/*
 * Mines two documents, writes them through the File implementation of ShcDao, then lets
 * ShcFileUtil.main with no argument close the day's EAI files, and checks five of them. The
 * trailer counts are read only after main, so every insert has to run before it. The files are
 * looked up under today's date, the day that main closes when it gets no argument.
 */
package org.ixrilix.support.shinhan.card.jdbc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.util.List;

import org.ixrilix.Ixrilix;
import org.ixrilix.ara.datamining.textmining.TextMining;
import org.ixrilix.ara.datamining.textmining.document.Document;
import org.ixrilix.common.config.Config;
import org.ixrilix.common.data.database.jdbc.JDBCDaoFactory;
import org.ixrilix.common.util.DateUtil;
import org.ixrilix.support.shinhan.card.ShcFileUtil;
import org.ixrilix.support.shinhan.card.dao.ShcDao;
import org.junit.jupiter.api.Test;

/** A day's analysed documents through the File DAO, then ShcFileUtil's main closes the day's EAI files. */
class ShcDaoImplFileTest {

	private static List<String> lines(File dir, String name) throws Exception {
		// Builds the closed file name from today's yyyyMMdd.
		return Files.readAllLines(new File(dir, name + "_" + DateUtil.getDateYmd(System.currentTimeMillis(), "yyyyMMdd") + ".dat.end").toPath(), Charset.forName("EUC-KR"));
	}

	@Test
	void theDaysDocumentsAreWrittenWithTrailerCountsThatMatch() throws Exception {
		Ixrilix.initMeta();
		File dir = Files.createTempDirectory("shc").toFile();
		Config.putConfig(Config.VO_EXPORT_FILE_LOCATION, dir.getPath());
		// The File DAO writes under the export location set just above.
		ShcDao dao = JDBCDaoFactory.getDao(ShcDao.class, "File");
		String[][] docs = { { "SHC1", "고객센터에 전화해서 환불 요청했습니다." }, { "SHC2", "카드를 분실해서 신고했어요. 환불 요청합니다." } };
		for (String[] doc : docs) {
			Document document = new Document(doc[1], "KO", true);
			document.setId(doc[0]);
			document.setCollectCode("S002001");
			document.setTitle("상담");
			// The data time becomes the leading field of each master row, as the assertion on SHC1
			// below checks; the registration time is now.
			document.setRegDataDateTime(DateUtil.getDateTime("20010501093000", "yyyyMMddHHmmss"));
			document.setRegDateTime(System.currentTimeMillis());
			// Mining fills in the sentences, ontology and taxonomy hits and word relations that
			// the inserts after it write.
			TextMining.mining(document);
			dao.insertMstData(document);
			dao.insertMstSentence(document);
			dao.insertMstSenOntology(document);
			dao.insertMstSenTaxonomy(document);
			dao.insertMstSenWordRelation(document);
		}

		ShcFileUtil.main(new String[0]);

		List<String> mst = lines(dir, "EDW00794");
		assertEquals(4, mst.size());
		assertTrue(mst.get(1).startsWith("20010501093000SHC1"), mst.get(1));
		assertEquals(String.format("%-10s%-10s", "4", "2"), mst.get(3).substring(0, 20));
		// 제목 문장과 본문 문장: 2 + 3
		List<String> sentences = lines(dir, "EDW00793");
		// The trailer is at index 6, after the header and five sentence rows.
		assertEquals(String.format("%-10s%-10s", "7", "5"), sentences.get(6).substring(0, 20));
		assertTrue(sentences.get(5).contains("환불 요청합니다."), sentences.get(5));
		// 환불 + 요청: the seed ontology and taxonomy, once a document
		assertTrue(lines(dir, "EDW00789").get(1).contains("O000006007001"));
		assertTrue(lines(dir, "EDW00788").get(1).contains("T000001"));
		// a word with more than one related word keeps a row for each: more rows than words on the lines
		List<String> relations = lines(dir, "EDW00791");
		// Drops the header and the trailer.
		relations = relations.subList(1, relations.size() - 1);
		// The slice from 14 to 224 follows the 14-character time field; with runs of spaces
		// collapsed, fewer distinct values than rows shows that one word is repeated across
		// relation rows.
		assertTrue(relations.stream().map(row -> row.substring(14, 224).replaceAll(" +", " ")).distinct().count() < relations.size(), relations.toString());
	}
}
