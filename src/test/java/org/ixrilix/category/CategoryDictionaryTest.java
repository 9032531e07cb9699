/*
 * Checks that CategoryDictionary follows category and rule changes once
 * CategoryDictionarySynchronizer.update runs. Each test reloads metadata, waits briefly, changes
 * rows, and updates before it mines a sample document through the categories helper, which returns
 * the document's category set.
 */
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
		// The short pause puts the following row changes after the metadata load that update()
		// must catch up with.
		Thread.sleep(10);
		// D90 is inserted with FG_DEL 'Y', so it is deleted before the dictionary ever loads it.
		JDBCUtil.execute("INSERT INTO TB_IXRILIX_CATEGORY (CD_CATEGORY, CD_CATEGORY_UP, NM_CATEGORY, LV_CATEGORY, TP_CATEGORY, FG_PARENTS, FG_DEL) VALUES ('D90', NULL, '서울', 1, 'DOMAIN_CATEGORY', 'N', 'Y')");
		JDBCUtil.execute("INSERT INTO TB_IXRILIX_CATEGORY_WORD_MAP (CD_CATEGORY, CD_WORD) VALUES ('D90', 'SK10012')");
		new CategoryDictionarySynchronizer().update();

		// The sentence contains 서울, the name of D90, yet only 001 is expected among the
		// categories.
		Set<String> categories = categories("서울에서 대출 문의합니다.");
		assertTrue(categories.contains("001"));
		assertFalse(categories.contains("D90"));
	}

	/**
	 * Mines the contents as a DEFAULT document in KO, then asks the dictionary for its category
	 * set.
	 */
	static Set<String> categories(String contents) {
		Document document = new Document();
		document.setDocType("DEFAULT");
		document.setLangCode("KO");
		document.setContents(contents);
		TextMining.mining(document);
		return CategoryDictionary.getInstance().getCategoryDocumentResult(document, false).getCategorySet();
	}

	/** A rule made only of not-conditions adds its category to every other document until the rule is deleted. */
	@Test
	void aDeletedAllNotRuleAddsItsCategoryNoMore() throws Exception {
		Ixrilix.initMeta();
		Thread.sleep(10);
		JDBCUtil.execute("INSERT INTO TB_IXRILIX_CATE_TAX_RULE (ID_TAX_RULE, CD_CATEGORY, NM_TAX_RULE) VALUES ('R90', '001', '환불 아님')");
		// The rule's only data row has FG_EQUAL 'N', which makes it a rule made only of
		// not-conditions on T000001.
		JDBCUtil.execute("INSERT INTO TB_IXRILIX_CATE_TAX_RULE_DATA (ID_TAX_RULE, CD_TAXONOMY, FG_EQUAL) VALUES ('R90', 'T000001', 'N')");
		new CategoryDictionarySynchronizer().update();
		assertTrue(categories("오늘 날씨가 좋다.").contains("001"));

		Thread.sleep(10);
		// The rule is soft-deleted through FG_DEL; after the update, the same sentence no longer
		// gets 001.
		JDBCUtil.execute("UPDATE TB_IXRILIX_CATE_TAX_RULE SET FG_DEL = 'Y' WHERE ID_TAX_RULE = 'R90'");
		new CategoryDictionarySynchronizer().update();
		assertFalse(categories("오늘 날씨가 좋다.").contains("001"));
	}
}
