/*
 * Runs taxonomy learning (TLD) on orders built in the test and checks the TLD tables, the learning
 * state and the work status. Each test inserts a taxonomy beside T000001, taking over its parent
 * and level, together with learning documents, then uploads metadata and calls learnTaxonomy. A
 * third test shows that an order with an empty taxonomy code list leaves the work status as it
 * was.
 */
package org.ixrilix.ara.taxonomy.learn;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.ixrilix.common.data.database.jdbc.JDBCUtil;
import org.ixrilix.common.packages.classes.ClassJsonUtil;
import org.ixrilix.meta.MetaDataSync;
import org.junit.jupiter.api.Test;

class LearnTaxonomyTest {

	@Test
	void wordsOfTheTaxonomysDisuseCategoriesAreLeftOut() {
		// The new taxonomy copies the parent and level of T000001; INSERT IGNORE keeps reruns from
		// failing on its existing key.
		JDBCUtil.execute("INSERT IGNORE INTO TB_ARA_TAXONOMY_CATEGORY (CD_TAXONOMY, NM_TAXONOMY, CD_TAXONOMY_UP, LV_TAXONOMY, FG_PARENTS, FG_DEL) "
				+ "SELECT 'T000903', '주문 문의', CD_TAXONOMY_UP, LV_TAXONOMY, 'N', 'N' FROM TB_ARA_TAXONOMY_CATEGORY WHERE CD_TAXONOMY = 'T000001'");
		JDBCUtil.execute("INSERT IGNORE INTO TB_ARA_TAXONOMY_MAKE_DOC (CD_TAXONOMY_MAKE_DOC, CD_TAXONOMY, VAL_TITLE, VAL_CONTENTS, TP_DOC) VALUES "
				+ "('MD9003', 'T000903', '주문', '주문한 상품이 안 옵니다.', 'NEWS')");
		// Registers TD9 as a disuse category of the taxonomy under test.
		JDBCUtil.execute("INSERT IGNORE INTO TB_ARA_TAXONOMY_DISUSE_CATE (CD_TAXONOMY, CD_CATEGORY) VALUES ('T000903', 'TD9')");
		MetaDataSync.metaUpload();
		// The word map row for TD9 is added after the metadata upload and removed in the finally
		// block, so later tests never see it, even if learning throws.
		JDBCUtil.execute("INSERT IGNORE INTO TB_IXRILIX_CATEGORY_WORD_MAP (CD_CATEGORY, CD_WORD) VALUES ('TD9', 'SK10016')");
		try {
			TldOrderInfo order = new TldOrderInfo();
			order.setTaxonomyCodeArrayValue("T000903");
			order.setIsTruncate(true);
			order.setUserId("admin");
			new LearnTaxonomy().learnTaxonomy(order);
		} finally {
			JDBCUtil.execute("DELETE FROM TB_IXRILIX_CATEGORY_WORD_MAP WHERE CD_CATEGORY = 'TD9'");
		}

		// The word SK10015 is still counted for the learning document, while SK10016, mapped only
		// to the disuse category TD9, is not.
		assertEquals("1", JDBCUtil.getResultOne("SELECT COUNT(*) FROM TB_ARA_TLD_WORD_STATISTICS WHERE CD_TAXONOMY_MAKE_DOC = 'MD9003' AND CD_WORD = 'SK10015'"));
		assertEquals("0", JDBCUtil.getResultOne("SELECT COUNT(*) FROM TB_ARA_TLD_WORD_STATISTICS WHERE CD_TAXONOMY_MAKE_DOC = 'MD9003' AND CD_WORD = 'SK10016'"));
	}

	/**
	 * A TAXO0014 order in the form TLDLearnWorker sends: the taxonomy's learning documents are
	 * mined into the TLD tables, scored against the taxonomy, and the work status completes.
	 */
	@Test
	void learnsATaxonomyFromAnOrder() {
		JDBCUtil.execute("INSERT IGNORE INTO TB_ARA_TAXONOMY_CATEGORY (CD_TAXONOMY, NM_TAXONOMY, CD_TAXONOMY_UP, LV_TAXONOMY, FG_PARENTS, FG_DEL) "
				+ "SELECT 'T000902', '배송 문의', CD_TAXONOMY_UP, LV_TAXONOMY, 'N', 'N' FROM TB_ARA_TAXONOMY_CATEGORY WHERE CD_TAXONOMY = 'T000001'");
		// Registers SK10005 as a NOUN taxonomy word with the syllable 배송, so it is the word scored
		// against this taxonomy.
		JDBCUtil.execute("INSERT IGNORE INTO TB_ARA_TAXONOMY_WORD (CD_TAXONOMY, CD_WORD, WORD_SYLLABLE_KO, WORD_CLASS, PT_NTF1) VALUES ('T000902', 'SK10005', '배송', 'NOUN', 1)");
		// Only MD9001 mentions 배송; MD9002 is unrelated and serves as the document that should get
		// no tax point.
		JDBCUtil.execute("INSERT IGNORE INTO TB_ARA_TAXONOMY_MAKE_DOC (CD_TAXONOMY_MAKE_DOC, CD_TAXONOMY, VAL_TITLE, VAL_CONTENTS, TP_DOC) VALUES "
				+ "('MD9001', 'T000902', '배송 지연', '주문한 상품 배송이 안 옵니다. 배송 조회도 안 됩니다.', 'NEWS'), "
				+ "('MD9002', 'T000902', '날씨', '오늘 서울 날씨가 좋습니다.', 'NEWS')");
		MetaDataSync.metaUpload();

		TldOrderInfo order = new TldOrderInfo();
		order.setTaxonomyCodeArrayValue("T000902");
		order.setIsTruncate(true);
		order.setDisuseCategoryGroupUse(true);
		order.setUserId("admin");
		// The order makes a round trip through ClassJsonUtil's JSON, so a field that failed to
		// serialize would change the result here.
		new LearnTaxonomy().learnTaxonomy((TldOrderInfo) ClassJsonUtil.makeVo(ClassJsonUtil.voToJsonString(order)));

		// MD9001's title and contents hold three sentence-ending units, and 배송 appears three times
		// across them, which matches the CNT_WORD of 3 below.
		assertEquals("3", JDBCUtil.getResultOne("SELECT COUNT(*) FROM TB_ARA_TLD_SENTENCE WHERE CD_TAXONOMY_MAKE_DOC = 'MD9001'"));
		// Exactly one tax point row exists, and the next line shows it belongs to MD9001, not to
		// the unrelated MD9002.
		assertEquals("1", JDBCUtil.getResultOne("SELECT COUNT(*) FROM TB_ARA_TLD_TAX_POINT WHERE CD_TAXONOMY = 'T000902'"));
		assertEquals("MD9001", JDBCUtil.getResultOne("SELECT CD_TAXONOMY_MAKE_DOC FROM TB_ARA_TLD_TAX_POINT WHERE CD_TAXONOMY = 'T000902'"));
		assertEquals("3", JDBCUtil.getResultOne("SELECT CNT_WORD FROM TB_ARA_TLD_WORD_STATISTICS WHERE CD_TAXONOMY_MAKE_DOC = 'MD9001' AND CD_WORD = 'SK10005'"));
		assertEquals("COMPLETE", JDBCUtil.getResultOne("SELECT VAL_LEARN_STATE FROM TB_ARA_TAXONOMY_CATEGORY WHERE CD_TAXONOMY = 'T000902'"));
		assertEquals("Y", JDBCUtil.getResultOne("SELECT FG_COMPLETE FROM TB_ARA_WORK_STATUS WHERE CD_WORK = 'TAXONOMY_TLD'"));
		// Both learning documents are counted as contents, although only one of them was scored.
		assertEquals("2", JDBCUtil.getResultOne("SELECT CNT_TOTAL_CONTENTS FROM TB_ARA_TLD_STATUS WHERE CD_TAXONOMY = 'T000902'"));
	}

	@Test
	void anOrderWithoutTaxonomyCodesLeavesTheWorkStatus() {
		// The prior value is captured, so the test holds whatever state earlier tests left behind.
		String before = JDBCUtil.getResultOne("SELECT FG_COMPLETE FROM TB_ARA_WORK_STATUS WHERE CD_WORK = 'TAXONOMY_TLD'");
		TldOrderInfo order = new TldOrderInfo();
		order.setTaxonomyCodeArrayValue("");
		order.setUserId("admin");
		new LearnTaxonomy().learnTaxonomy(order);
		assertEquals(before, JDBCUtil.getResultOne("SELECT FG_COMPLETE FROM TB_ARA_WORK_STATUS WHERE CD_WORK = 'TAXONOMY_TLD'"));
	}
}
