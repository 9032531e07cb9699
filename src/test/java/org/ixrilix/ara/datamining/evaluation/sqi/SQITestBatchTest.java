/*
 * Seeds the taxonomy TEST-SQI-BATCH with two STT documents, a master row showing one of two
 * documents done at progress 0.5, and one stale result row. It then runs SQITestBatchRestart and
 * polls the master row until DT_END is set. It turns SQI on and loads the meta through
 * SQIRuleGroupTest.sqiOn. It deletes its own rows first so it can be rerun with the same counts.
 */
package org.ixrilix.ara.datamining.evaluation.sqi;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import org.ixrilix.ara.datamining.evaluation.sqi.batch.SQITestBatchManager;
import org.ixrilix.ara.datamining.evaluation.sqi.batch.SQITestBatchRestart;
import org.ixrilix.common.data.database.jdbc.JDBCUtil;
import org.junit.jupiter.api.Test;

/** An unfinished SQI test registered in the test tables is run by SQITestBatchRestart, as at engine start. */
class SQITestBatchTest {

	@Test
	void anUnfinishedTestIsResumedAndWritesItsResults() throws Exception {
		SQIRuleGroupTest.sqiOn();
		JDBCUtil.execute("DELETE FROM TB_ARA_TAXONOMY_MAKE_DOC WHERE CD_TAXONOMY = 'TEST-SQI-BATCH'");
		JDBCUtil.execute("DELETE FROM TB_CQM_SQI_TEST_MST WHERE CD_TAXONOMY = 'TEST-SQI-BATCH'");
		JDBCUtil.execute("DELETE FROM TB_CQM_SQI_TEST_RESULT WHERE CD_TAXONOMY = 'TEST-SQI-BATCH'");
		JDBCUtil.execute("INSERT INTO TB_ARA_TAXONOMY_MAKE_DOC (CD_TAXONOMY_MAKE_DOC, CD_TAXONOMY, VAL_CONTENTS, TP_DOC) VALUES "
				+ "('TEST-SQI-BATCH-1', 'TEST-SQI-BATCH', 'A: 안녕하세요 고객센터입니다.\nQ: 불만이 있어요.\nA: 감사합니다.', 'STT'), "
				+ "('TEST-SQI-BATCH-2', 'TEST-SQI-BATCH', 'A: 네.\nQ: 해지할게요.\nA: 처리했습니다.', 'STT')");
		JDBCUtil.execute("INSERT INTO TB_CQM_SQI_TEST_MST (CD_TAXONOMY, ID_EMP_REG, CNT_TEST_DOC, CNT_COMPLETE_DOC, PCT_PROGRESS, DT_START) "
				+ "VALUES ('TEST-SQI-BATCH', 'AGT001', 2, 1, 0.5, NOW())");
		JDBCUtil.execute("INSERT INTO TB_CQM_SQI_TEST_RESULT (CD_TAXONOMY, CD_TAXONOMY_MAKE_DOC, CD_SIM, PT_SCORE) VALUES ('TEST-SQI-BATCH', 'OLD', 'SQI001', 1)");

		// The loop waits for the run to set DT_END, polling every 100 ms up to 300 times, about 30
		// seconds. The assertNotNull after it fails if that time runs out.
		new SQITestBatchRestart().init();
		for (int i = 0; i < 300 && JDBCUtil.getResultOne("SELECT DT_END FROM TB_CQM_SQI_TEST_MST WHERE CD_TAXONOMY = 'TEST-SQI-BATCH'") == null; i++) {
			Thread.sleep(100);
		}
		assertNotNull(JDBCUtil.getResultOne("SELECT DT_END FROM TB_CQM_SQI_TEST_MST WHERE CD_TAXONOMY = 'TEST-SQI-BATCH'"));
		// Both documents complete, so the count goes from 1 to 2 and the progress from 0.5 to 1.
		assertEquals("2 1", JDBCUtil.getResultOne("SELECT CONCAT(CNT_COMPLETE_DOC, ' ', PCT_PROGRESS) FROM TB_CQM_SQI_TEST_MST WHERE CD_TAXONOMY = 'TEST-SQI-BATCH'"));
		// the old results are replaced: four codes for each of the two documents
		assertEquals("8", JDBCUtil.getResultOne("SELECT COUNT(*) FROM TB_CQM_SQI_TEST_RESULT WHERE CD_TAXONOMY = 'TEST-SQI-BATCH'"));
		// Document 1 is expected to score 10, after rounding, for code SQI003.
		assertEquals("10", JDBCUtil.getResultOne("SELECT ROUND(PT_SCORE) FROM TB_CQM_SQI_TEST_RESULT WHERE CD_TAXONOMY_MAKE_DOC = 'TEST-SQI-BATCH-1' AND CD_SIM = 'SQI003'"));
		assertEquals(SQITestBatchManager.SUCCESS, SQITestBatchManager.getInstance().getTestStatus("TEST-SQI-BATCH"));
	}
}
