/*
 * Tests how getDisuseWordCodeSet gathers word codes from the category-word map. Both overloads
 * read rows seeded under category codes starting with DU9 and DU8.
 */
package org.ixrilix.ara.datamining.textmining.dictionary.word.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.Set;

import org.ixrilix.common.data.database.jdbc.JDBCUtil;
import org.junit.jupiter.api.Test;

class DisuseWordUtilTest {

	/** Group use takes in the sub categories' words; deleted maps and other categories stay out. */
	@Test
	void disuseWordsOfCategoriesWithAndWithoutTheirSubCategories() {
		// Removes earlier DU9 rows, so the sets asserted below come only from this insert.
		JDBCUtil.execute("DELETE FROM TB_IXRILIX_CATEGORY_WORD_MAP WHERE CD_CATEGORY LIKE 'DU9%'");
		JDBCUtil.execute("INSERT INTO TB_IXRILIX_CATEGORY_WORD_MAP (CD_CATEGORY, CD_WORD, FG_DEL) VALUES "
				+ "('DU9', 'SK10001', 'N'), ('DU9001', 'SK10002', 'N'), ('DU9001', 'SK10003', 'Y'), ('DU8', 'SK10004', 'N')");
		assertEquals(Set.of("SK10001", "SK10002"), DisuseWordUtil.getDisuseWordCodeSet("DU9", "Y"));
		assertEquals(Set.of("SK10001"), DisuseWordUtil.getDisuseWordCodeSet(new String[] { "DU9" }, false));
		// A code with surrounding spaces and a trailing comma still finds the one undeleted word
		// of DU9001.
		assertEquals(Set.of("SK10002"), DisuseWordUtil.getDisuseWordCodeSet(" DU9001 ,", "N"));
		assertNull(DisuseWordUtil.getDisuseWordCodeSet((String) null, "Y"));
	}
}
