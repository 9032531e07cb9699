package org.ixrilix.category;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Set;

import org.ixrilix.Ixrilix;
import org.ixrilix.ara.datamining.textmining.TextMining;
import org.ixrilix.ara.datamining.textmining.document.Document;
import org.ixrilix.common.data.database.jdbc.JDBCUtil;
import org.junit.jupiter.api.Test;

class CategoryDictionaryTest {

	/** A domain category row that is already deleted when the dictionary first meets it finds no document. */
	@Test
	void aCategoryDeletedBeforeItIsLoadedFindsNoDocument() throws Exception {
		Ixrilix.initMeta();
		Thread.sleep(10);
		JDBCUtil.execute("INSERT INTO TB_IXRILIX_CATEGORY (CD_CATEGORY, CD_CATEGORY_UP, NM_CATEGORY, LV_CATEGORY, TP_CATEGORY, FG_PARENTS, FG_DEL) VALUES ('D90', NULL, '서울', 1, 'DOMAIN_CATEGORY', 'N', 'Y')");
		JDBCUtil.execute("INSERT INTO TB_IXRILIX_CATEGORY_WORD_MAP (CD_CATEGORY, CD_WORD) VALUES ('D90', 'SK10012')");
		new CategoryDictionarySynchronizer().update();

		Document document = new Document();
		document.setDocType("DEFAULT");
		document.setLangCode("KO");
		document.setContents("서울에서 대출 문의합니다.");
		TextMining.mining(document);
		Set<String> categories = CategoryDictionary.getInstance().getCategoryDocumentResult(document, false).getCategorySet();
		assertTrue(categories.contains("001"));
		assertFalse(categories.contains("D90"));
	}
}
