package org.ixrilix.ara.datamining.textmining.dictionary.word.learn;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.ixrilix.common.data.database.jdbc.JDBCUtil;
import org.junit.jupiter.api.Test;

class WordLearnTest {

	/**
	 * The learning main's document (61277162): words found are counted, a quoted unknown word is a
	 * noun candidate that is not registered, and the same document is not learned twice.
	 */
	@Test
	void learnsWordsOfACollectedDocumentOnce() {
		JDBCUtil.execute("DELETE FROM TB_MOA_COLLECT_DATA_MST WHERE ID_COLLECT_DATA_MST = '61277162'");
		JDBCUtil.execute("DELETE FROM TB_ARA_WORD_LEARN_MST WHERE ID_COLLECT_DATA_MST = '61277162'");
		JDBCUtil.execute("DELETE FROM TB_ARA_WORD_LEARN WHERE WORD_SYLLABLE IN ('배송', '새벽배송')");
		JDBCUtil.execute("DELETE FROM TB_ARA_WORD_LEARN_DOC_STAT WHERE YMD_DATE = '20240102'");
		JDBCUtil.execute("INSERT INTO TB_MOA_COLLECT_DATA_MST (ID_COLLECT_DATA_MST, CD_COLLECT, SUBJECT, CONTEXT, DT_DATA_REG) VALUES "
				+ "('61277162', 'S001001', '배송 문의', '배송이 늦어요. \"새벽배송\"이라고 했는데 배송 조회가 안 됩니다.', TO_DATE('20240102','YYYYMMDD'))");
		learn();
		String count = JDBCUtil.getResultOne("SELECT CNT_LEARN FROM TB_ARA_WORD_LEARN WHERE WORD_SYLLABLE = '배송'");
		learn();
		// 배송 in the title, 배송이, 배송 조회 and inside 새벽배송
		assertEquals("4", count);
		assertEquals(count, JDBCUtil.getResultOne("SELECT CNT_LEARN FROM TB_ARA_WORD_LEARN WHERE WORD_SYLLABLE = '배송'"));
		assertEquals("1", JDBCUtil.getResultOne("SELECT CNT_LEARN_DOC FROM TB_ARA_WORD_LEARN WHERE WORD_SYLLABLE = '배송'"));
		assertEquals("1", JDBCUtil.getResultOne("SELECT CNT_QUOTATION FROM TB_ARA_WORD_LEARN WHERE WORD_SYLLABLE = '새벽배송'"));
		assertEquals("N", JDBCUtil.getResultOne("SELECT FG_REGISTER FROM TB_ARA_WORD_LEARN WHERE WORD_SYLLABLE = '새벽배송'"));
		assertNull(JDBCUtil.getResultOne("SELECT CD_WORD FROM TB_ARA_WORD_LEARN WHERE WORD_SYLLABLE = '새벽배송'"));
		assertEquals("1", JDBCUtil.getResultOne("SELECT CNT_DOC FROM TB_ARA_WORD_LEARN_DOC_STAT WHERE YMD_DATE = '20240102'"));
	}

	private static void learn() {
		WordLearn_KO wordLearn = new WordLearn_KO();
		wordLearn.setDicNounLearn();
		wordLearn.setActionWordLearn();
		wordLearn.setNounTypeLearn();
		wordLearn.init();
		wordLearn.start();
	}
}
