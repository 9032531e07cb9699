/*
 * Runs analysis documents against HBase with ara.anal.doc.hbase.analysis.flag set to Y, and
 * restores N in a finally block. The first test clears the DT9 and collected rows, writes two
 * collected master rows cell by cell and registers DT9 for document making. It then builds,
 * analyses and reads back the documents and their fact rows. The second runs analysis on an id
 * with no stored document.
 */
package org.ixrilix.ara.service.doc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.ixrilix.Ixrilix;
import org.ixrilix.ara.service.doc.dao.AnalysisDocumentDao;
import org.ixrilix.ara.service.doc.vo.AnalDocVo;
import org.ixrilix.common.config.Config;
import org.ixrilix.common.data.database.jdbc.JDBCDaoFactory;
import org.ixrilix.common.data.database.jdbc.JDBCUtil;
import org.ixrilix.hadoop.hbase.util.HBaseJDBCUtil;
import org.junit.jupiter.api.Test;

class AnalysisDocumentHbaseTest {

	/**
	 * A collected row in HBase becomes an analysis document of a category, is mined, and its
	 * sentences, ontologies and taxonomies are stored in the document's rows; the document reads
	 * back analysed. Each document keeps its collected row, which a second store replaces.
	 */
	@Test
	void analysesACollectedDocumentThroughHbase() {
		Ixrilix.initMeta();
		Config.putConfig("ara.anal.doc.hbase.analysis.flag", "Y");
		try {
			// Deleting by row key prefix removes DT9 documents and collected rows left from
			// earlier runs before new ones are written.
			JDBCUtil.execute(Config.getHbaseConnection(), "DELETE FROM IXRILIX.TB_ARA_ANAL_DOC WHERE ROW_KEY LIKE 'DT9%'");
			JDBCUtil.execute(Config.getHbaseConnection(), "DELETE FROM IXRILIX.TB_MOA_COLLECT_DATA_MST WHERE ROW_KEY LIKE '19990102%'");
			JDBCUtil.execute(Config.getHbaseConnection(), "DELETE FROM IXRILIX.TB_MOA_COLLECT_DATA_DOC WHERE ROW_KEY LIKE '19990102%'");
			for (String id : new String[] { "C9001", "C9002" }) {
				String[][] cells = { { "ID_COLLECT_DATA_MST", id }, { "SUBJECT", "환불 요청" }, { "CONTEXT", "고객센터에 전화해서 환불 요청했습니다." },
						{ "CD_COLLECT", "S009001" }, { "TP_DOC", "NEWS" }, { "DT_REG_FST", "1999-01-02 09:00:00" }, { "DT_DATA_REG", "1999-01-02 09:00:00" } };
				// Each row key joins the shared prefix, the collect code, K01 and the master id.
				// Every cell goes to family MN through its own insertOrUpdate.
				for (String[] cell : cells) HBaseJDBCUtil.insertOrUpdate("19990102090000:S009001:K01:" + id, "TB_MOA_COLLECT_DATA_MST", "MN", cell[0], cell[1]);
			}
			JDBCUtil.execute("INSERT IGNORE INTO TB_ARA_ANAL_DOC_MAKE (CD_DOC_CATEGORY) VALUES ('DT9')");

			// insertDocByCollectMst must report success before analysisCategory processes the DT9
			// documents.
			assertTrue(AnalysisDocument.insertDocByCollectMst("DT9", "S009001", "19990102", ""));
			AnalysisDocument.analysisCategory("DT9");

			List<AnalDocVo> docList = JDBCDaoFactory.getDao(AnalysisDocumentDao.class, "Hbase").getCategoryAnalDocList("DT9");
			assertEquals(2, docList.size());
			assertEquals("Y", docList.get(0).getFG_ANALYSIS());
			// The analysis document row key is the category, a colon, then the document id.
			String rowKey = "DT9:" + docList.get(0).getID_ARA_ANAL_DOC();
			JDBCDaoFactory.getDao(AnalysisDocumentDao.class, "Hbase").updateFgAnalysis(rowKey);
			String updated = JDBCUtil.getResultOne(Config.getHbaseConnection(),
					"SELECT CONVERT_FROM(T.MN.DT_UPT_LAST,'UTF8') FROM IXRILIX.TB_ARA_ANAL_DOC T WHERE ROW_KEY = '" + rowKey + "'");
			// DT_UPT_LAST must hold a yyyy-MM-dd HH:mm:ss value after updateFgAnalysis. The value
			// itself is the failure message.
			assertTrue(updated.matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}"), updated);
			// Fact row keys reuse the collected row key prefix, with DT9 and the document id in
			// place of K01 and the master id.
			String factRowKey = "19990102090000:S009001:DT9:" + docList.get(0).getID_ARA_ANAL_DOC();
			String sentences = JDBCUtil.getResultOne(Config.getHbaseConnection(),
					"SELECT CONVERT_FROM(T.MN.SENTENCE,'UTF8') FROM IXRILIX.TBF_ARA_DOC_FACT T WHERE ROW_KEY = '" + factRowKey + "'");
			assertTrue(sentences.contains("\"SENTENCE\":\"고객센터에 전화해서 환불 요청했습니다.\""), sentences);
			// 환불 + 요청 (the seed ontology) and the seed taxonomy of 환불 are in the dimension row
			String dimensions = JDBCUtil.getResultOne(Config.getHbaseConnection(),
					"SELECT CONCAT(CONVERT_FROM(T.MN.ONTOLOGY,'UTF8'), CONVERT_FROM(T.MN.TAXO,'UTF8')) FROM IXRILIX.TBS_ARA_DOC_FACT T WHERE ROW_KEY = '" + factRowKey + "'");
			assertTrue(dimensions.contains("\"CD_ONTOLOGY\":\"O000006007001\"") && dimensions.contains("\"CD_TAXONOMY\":\"T000001\""), dimensions);

			String docSql = "SELECT COUNT(*) FROM IXRILIX.TB_MOA_COLLECT_DATA_DOC T WHERE ROW_KEY LIKE '19990102090000:S009001:DT9:%'";
			// Two documents give two collected document rows under the DT9 key prefix, and the
			// count is read as a string.
			assertEquals("2", JDBCUtil.getResultOne(Config.getHbaseConnection(), docSql));
			docList.get(0).setVAL_TITLE("환불 재요청");
			AnalysisDocument.analysisHbase(docList.get(0), null);
			// Analysing again with a changed title keeps the count at 2 and overwrites SUBJECT.
			assertEquals("2", JDBCUtil.getResultOne(Config.getHbaseConnection(), docSql));
			assertEquals("환불 재요청", JDBCUtil.getResultOne(Config.getHbaseConnection(),
					"SELECT CONVERT_FROM(T.MN.SUBJECT,'UTF8') FROM IXRILIX.TB_MOA_COLLECT_DATA_DOC T WHERE ROW_KEY = '" + factRowKey + "'"));
		} finally {
			Config.putConfig("ara.anal.doc.hbase.analysis.flag", "N");
		}
	}

	/** An id with no stored document is skipped. */
	@Test
	void anIdWithNoDocumentIsSkipped() {
		Config.putConfig("ara.anal.doc.hbase.analysis.flag", "Y");
		try {
			// No assertion follows: the test passes when analysis returns without an exception.
			AnalysisDocument.analysis("DT9:NONE");
		} finally {
			Config.putConfig("ara.anal.doc.hbase.analysis.flag", "N");
		}
	}
}
