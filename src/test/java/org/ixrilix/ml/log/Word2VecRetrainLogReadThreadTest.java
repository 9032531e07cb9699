package org.ixrilix.ml.log;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.nio.file.Files;
import java.nio.file.Path;

import org.ixrilix.common.data.database.jdbc.JDBCUtil;
import org.junit.jupiter.api.Test;

class Word2VecRetrainLogReadThreadTest {

	/**
	 * A retrain process that writes more standard output than a pipe holds before it ends (here
	 * 100000 lines) is read to its end, and the train row is marked failed as it left no info.json.
	 */
	@Test
	void aRetrainWithLongOutputEndsAndMarksItsTrainRow() throws Exception {
		JDBCUtil.execute("DELETE FROM TB_ARA_DEEP_LRN_WORD_DIC_TRAIN WHERE ID_DEEP_LRN_TRAIN = 'RT1'");
		JDBCUtil.execute("INSERT INTO TB_ARA_DEEP_LRN_WORD_DIC_TRAIN (ID_DEEP_LRN_TRAIN, ID_DEEP_LRN_WORD_DIC) VALUES ('RT1', 'RW1')");
		Path dir = Files.createTempDirectory("w2v");
		Process process = new ProcessBuilder("seq", "1", "100000").start();
		try {
			Word2VecRetrainLogReadThread thread = new Word2VecRetrainLogReadThread(process.getInputStream(), process.getErrorStream(), "RT1", "RW1", "u1", dir.toString(), "1");
			thread.start();
			thread.join(20000);
			assertFalse(thread.isAlive());
			assertEquals("F", JDBCUtil.getResultOne("SELECT FG_TRAIN FROM TB_ARA_DEEP_LRN_WORD_DIC_TRAIN WHERE ID_DEEP_LRN_TRAIN = 'RT1'"));
		} finally {
			process.destroy();
			JDBCUtil.execute("DELETE FROM TB_ARA_DEEP_LRN_WORD_DIC_TRAIN WHERE ID_DEEP_LRN_TRAIN = 'RT1'");
		}
	}
}
