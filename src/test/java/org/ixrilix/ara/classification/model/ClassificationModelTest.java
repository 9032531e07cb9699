/*
 * Seeds WORD model MW1 under root M10 with four word rules mapped to two categories, loads the
 * meta, and checks what Document.classify returns for mined Korean texts. mined fills in a
 * document and runs TextMining.mining before any classify call. The later tests change rule rows
 * in the database and call UserDefinedModelMetaManager.updateModel. They check that insertions,
 * soft deletes and FG_SEARCH_WORD flips reach the loaded model without a full meta reload.
 */
package org.ixrilix.ara.classification.model;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Map;
import java.util.Set;

import org.ixrilix.Ixrilix;
import org.ixrilix.ara.classification.model.output.ClassificationPredictedValue;
import org.ixrilix.ara.datamining.textmining.TextMining;
import org.ixrilix.ara.datamining.textmining.document.Document;
import org.ixrilix.common.data.database.jdbc.JDBCUtil;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** A WORD model of its own (root M10: 카드 분실 / 배송 환불) loaded at meta start and used by Document. */
class ClassificationModelTest {

	@BeforeAll
	static void model() {
		// INSERT IGNORE lets a rerun keep rows that already exist instead of failing on duplicate
		// keys.
		for (String sql : new String[] {
				"INSERT IGNORE INTO TB_IXRILIX_CATEGORY (CD_CATEGORY, CD_CATEGORY_UP, NM_CATEGORY, LV_CATEGORY, TP_CATEGORY, FG_PARENTS, FG_DEL) VALUES ('M10', NULL, '상담 분류', 1, 'CLASSIFY', 'Y', 'N')",
				"INSERT IGNORE INTO TB_IXRILIX_CATEGORY (CD_CATEGORY, CD_CATEGORY_UP, NM_CATEGORY, LV_CATEGORY, TP_CATEGORY, FG_PARENTS, FG_DEL) VALUES ('M10001', 'M10', '카드 분실', 2, 'CLASSIFY', 'N', 'N')",
				"INSERT IGNORE INTO TB_IXRILIX_CATEGORY (CD_CATEGORY, CD_CATEGORY_UP, NM_CATEGORY, LV_CATEGORY, TP_CATEGORY, FG_PARENTS, FG_DEL) VALUES ('M10002', 'M10', '배송 환불', 2, 'CLASSIFY', 'N', 'N')",
				"INSERT IGNORE INTO TB_ARA_CLASSIFY_MODEL (ID_CLASSIFY_MODEL, NM_CLASSIFY_MODEL, CD_CATEGORY_ROOT, TP_CLASSIFY_MODEL, FG_USE, FG_DEL) VALUES ('MW1', '상담 단어 모델', 'M10', 'WORD', 'Y', 'N')",
				"INSERT IGNORE INTO TB_ARA_CLS_MDL_WORD (ID_CLS_MDL, CD_WORD, CD_CATEGORY, PCT_CLS_FIX, FG_SEARCH_WORD) VALUES ('MW1', 'SK10003', 'M10001', 0.9, 'Y'), ('MW1', 'SK10004', 'M10001', 0.6, 'Y'), ('MW1', 'SK10005', 'M10002', 0.8, 'Y'), ('MW1', 'SK10006', 'M10002', 0.7, 'Y')",
				"INSERT IGNORE INTO TB_IXRILIX_CATEGORY_MODEL_MAP (CD_CATEGORY_ROOT, ID_CLASSIFY_MODEL, FG_DEL) VALUES ('M10', 'MW1', 'N')" }) {
			JDBCUtil.execute(sql);
		}
		// The meta load comes after the inserts, so MW1 is loaded together with its rules and map
		// row.
		Ixrilix.initMeta();
	}

	/**
	 * Every text in these tests goes through this mining step before classify. The document type
	 * and language are set before mining runs.
	 */
	static Document mined(String contents) {
		Document document = new Document();
		document.setDocType("DEFAULT");
		document.setLangCode("KO");
		document.setContents(contents);
		TextMining.mining(document);
		return document;
	}

	@Test
	void documentGetsTheCategoriesOfTheLoadedWordModel() {
		Map<String, ClassificationPredictedValue> result = mined("카드를 분실해서 신고하려고 합니다.").classify().getAllClassificationResult();
		assertEquals(Set.of("M10001"), result.keySet());
		// the largest probability of the rules that hit
		assertEquals(0.9, result.get("M10001").getValue().doubleValue(), 1e-9);

		assertEquals(Set.of("M10002"), mined("배송이 늦어서 환불 요청합니다.").classify().getAllClassificationResult().keySet());
		// A text that hits no rule gives an empty result map, not null.
		assertTrue(mined("오늘 날씨가 좋다.").classify().getAllClassificationResult().isEmpty());
	}

	@Test
	void modelsAreFoundByIdAndAnUnknownIdIsRefused() {
		assertEquals(LearningModelType.WORD, ClassificationModelMetaManager.getInstance().getClassificationModel("MW1").getLearningModelType());
		// An unknown id gives null from the meta manager, while the factory throws for the same
		// id.
		assertNull(ClassificationModelMetaManager.getInstance().getClassificationModel("NONE"));
		assertThrows(IllegalArgumentException.class, () -> ClassificationModelFactory.create("NONE"));
	}

	@Test
	void ruleRowsChangedAfterTheLoadReachTheModelOnSync() throws Exception {
		// No seeded rule hits this text, so the first classify returns nothing.
		String text = "직원이 친절하다.";
		assertTrue(mined(text).classify().getAllClassificationResult().isEmpty());
		// The pause separates the row change in time from the previous load. The test relies on
		// updateModel picking up rows changed since then.
		Thread.sleep(10);
		JDBCUtil.execute("INSERT INTO TB_ARA_CLS_MDL_WORD (ID_CLS_MDL, CD_WORD, CD_CATEGORY, PCT_CLS_FIX, FG_SEARCH_WORD) VALUES ('MW1', 'SK10010', 'M10001', 0.5, 'Y')");
		UserDefinedModelMetaManager.getInstance().updateModel();
		assertEquals(Set.of("M10001"), mined(text).classify().getAllClassificationResult().keySet());

		Thread.sleep(10);
		// A soft delete (FG_DEL = 'Y') takes the rule out on the next sync.
		JDBCUtil.execute("UPDATE TB_ARA_CLS_MDL_WORD SET FG_DEL = 'Y' WHERE ID_CLS_MDL = 'MW1' AND CD_WORD = 'SK10010'");
		UserDefinedModelMetaManager.getInstance().updateModel();
		assertTrue(mined(text).classify().getAllClassificationResult().isEmpty());
	}

	@Test
	void aRuleThatIsNoSearchWordGivesNoCategory() throws Exception {
		String text = "은행에 전화했어요.";
		Thread.sleep(10);
		// The rule row exists but is flagged as no search word, so the text still gets no
		// category.
		JDBCUtil.execute("INSERT INTO TB_ARA_CLS_MDL_WORD (ID_CLS_MDL, CD_WORD, CD_CATEGORY, PCT_CLS_FIX, FG_SEARCH_WORD) VALUES ('MW1', 'SK10011', 'M10001', 0.5, 'N')");
		UserDefinedModelMetaManager.getInstance().updateModel();
		assertTrue(mined(text).classify().getAllClassificationResult().isEmpty());

		Thread.sleep(10);
		// Flipping the flag to Y and then back to N shows that the sync follows the flag both
		// ways.
		JDBCUtil.execute("UPDATE TB_ARA_CLS_MDL_WORD SET FG_SEARCH_WORD = 'Y' WHERE ID_CLS_MDL = 'MW1' AND CD_WORD = 'SK10011'");
		UserDefinedModelMetaManager.getInstance().updateModel();
		assertEquals(Set.of("M10001"), mined(text).classify().getAllClassificationResult().keySet());

		Thread.sleep(10);
		JDBCUtil.execute("UPDATE TB_ARA_CLS_MDL_WORD SET FG_SEARCH_WORD = 'N' WHERE ID_CLS_MDL = 'MW1' AND CD_WORD = 'SK10011'");
		UserDefinedModelMetaManager.getInstance().updateModel();
		assertTrue(mined(text).classify().getAllClassificationResult().isEmpty());
	}
}
