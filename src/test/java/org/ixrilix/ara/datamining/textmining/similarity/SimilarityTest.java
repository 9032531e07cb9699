/*
 * Checks that a built document gets a similarity result map keyed by similarity code, holding the
 * closest learned document and its percent. Also checks that the map follows inserts and soft
 * deletes in TB_ARA_SIM_DOC after SimilarityMetaManager.update.
 */
package org.ixrilix.ara.datamining.textmining.similarity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Map;

import org.ixrilix.Ixrilix;
import org.ixrilix.ara.datamining.textmining.document.Document;
import org.ixrilix.ara.datamining.textmining.similarity.compare.SimilarityPercent;
import org.ixrilix.ara.datamining.textmining.similarity.compare.SimilarityResult;
import org.ixrilix.common.data.database.jdbc.JDBCUtil;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Similarity on the seed of config/schema-similarity.sql (SIM001 카드 분실 신고, SIM002 배송 환불 요청). */
class SimilarityTest {

	@BeforeAll
	static void loadMeta() {
		Ixrilix.initMeta();
	}

	static Document document(String contents) {
		Document document = new Document();
		document.setDocType("SNS");
		document.setLangCode("KO");
		document.setContents(contents);
		return document;
	}

	@Test
	void minedDocumentGetsTheLearnedDocumentsItResembles() {
		Document document = document("어제 카드를 분실해서 신고하려고 고객센터에 전화했습니다");
		Map<String, SimilarityResult> resultMap = document.getSimilarityResultMap();
		assertEquals(1, resultMap.size());
		SimilarityPercent max = resultMap.get("SIM001").getMaxPercent();
		assertEquals("SD000001", max.getSimilarityDocument().getId());
		// 0.5 is only a lower bound, so the test does not rest on the exact score.
		assertTrue(max.getPercent() >= 0.5);

		assertTrue(document("오늘 날씨가 아주 좋았다").getSimilarityResultMap().isEmpty());
	}

	@Test
	void rulesSetByHandNeedTheirEssentialWord() {
		Map<String, SimilarityResult> resultMap = document("계좌 문의 드립니다").getSimilarityResultMap();
		assertEquals("SD000003", resultMap.get("SIM003").getMaxPercent().getSimilarityDocument().getId());
		// A hand-set rule whose words all match gives a percent of exactly 1.0, within 1e-9.
		assertEquals(1.0, resultMap.get("SIM003").getMaxPercent().getPercent(), 1e-9);
		// 문의 alone lacks the essential 계좌
		assertTrue(document("상품 문의 드립니다").getSimilarityResultMap().isEmpty());
	}

	@Test
	void aDocumentAddedOrDeletedInItsTableIsFollowedOnTheNextSync() {
		SimilarityMetaManager manager = SimilarityMetaManager.getInstance();
		JDBCUtil.execute("INSERT INTO TB_ARA_SIM_DOC (ID_SIM_DOC, CD_SIM, VAL_CONTENTS, PCT_MIN_SIM) VALUES ('SDT00001', 'SIM002', '휴대폰 가격이 너무 좋다', 0.5)");
		// The finally block keeps the cleanup running when an assertion fails, so SDT00001 does
		// not stay behind for later runs.
		try {
			manager.update();
			assertTrue(manager.getSimilarityDocument("SDT00001").isLearnComplete());
			// The new document differs by one word from this content and must be SIM002's closest
			// document.
			assertEquals("SDT00001", document("휴대폰 가격이 아주 좋다").getSimilarityResultMap().get("SIM002").getMaxPercent().getSimilarityDocument().getId());
		} finally {
			// The row is first marked FG_DEL 'Y' and synced, so the manager drops the document
			// before the row itself is deleted.
			JDBCUtil.execute("UPDATE TB_ARA_SIM_DOC SET FG_DEL = 'Y' WHERE ID_SIM_DOC = 'SDT00001'");
			manager.update();
			JDBCUtil.execute("DELETE FROM TB_ARA_SIM_DOC WHERE ID_SIM_DOC = 'SDT00001'");
		}
		assertNull(manager.getSimilarityDocument("SDT00001"));
		assertTrue(document("휴대폰 가격이 아주 좋다").getSimilarityResultMap().isEmpty());
	}
}
