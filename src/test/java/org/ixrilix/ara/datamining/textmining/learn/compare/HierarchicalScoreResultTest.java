/*
 * Tests the two hierarchical compare-learning score results on hand-built topics, and a
 * compare-learning model on seeded database rows. The codes helper feeds level-2 root topics and
 * level-3 leaf topics into a result. It then calls calculateScore with a limit and 0.2 and returns
 * the chosen category codes in order. The model test seeds categories, maps and topics and reloads
 * metadata and the category dictionary. Only then does it update and remove models and predict a
 * mined document.
 */
package org.ixrilix.ara.datamining.textmining.learn.compare;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.ixrilix.Ixrilix;
import org.ixrilix.ara.classification.model.cl.CompareLearningScoreResult;
import org.ixrilix.ara.classify.model.vo.ClassifyModelVo;
import org.ixrilix.ara.datamining.textmining.TextMining;
import org.ixrilix.ara.datamining.textmining.document.Document;
import org.ixrilix.category.CategoryDictionarySynchronizer;
import org.ixrilix.category.learn.CompareLearningTopic;
import org.ixrilix.common.data.database.jdbc.JDBCUtil;
import org.ixrilix.common.data.database.jdbc.JDBCVoUtil;
import org.junit.jupiter.api.Test;

/** How the compare-learning results pick leaf categories under the level-2 roots. */
class HierarchicalScoreResultTest {

	/** Roots R1 and R2 (level 2); leaves A 5, B 4, E 3 under R1 and C 6 under R2. */
	static List<String> codes(CompareLearningScoreResult result, double r1, double r2, int limit) {
		// Root topics carry level 2 and parent R, and the limit sharing compares their scores r1
		// and r2.
		result.addCompareLearningTopic(new CompareLearningTopic("m", 2, "R1", r1, "R", true, 0d, Double.MAX_VALUE));
		result.addCompareLearningTopic(new CompareLearningTopic("m", 2, "R2", r2, "R", true, 0d, Double.MAX_VALUE));
		result.addCompareLearningTopic(new CompareLearningTopic("m", 3, "A", 5d, "R1", false, 0d, Double.MAX_VALUE));
		result.addCompareLearningTopic(new CompareLearningTopic("m", 3, "B", 3d, "R1", false, 0d, Double.MAX_VALUE));
		// a second topic of B adds to its score
		result.addCompareLearningTopic(new CompareLearningTopic("m", 3, "B", 1d, "R1", false, 0d, Double.MAX_VALUE));
		result.addCompareLearningTopic(new CompareLearningTopic("m", 3, "E", 3d, "R1", false, 0d, Double.MAX_VALUE));
		result.addCompareLearningTopic(new CompareLearningTopic("m", 3, "C", 6d, "R2", false, 0d, Double.MAX_VALUE));
		// Only the category codes are kept, in the order the result lists them, so each assertion
		// checks both the choice and the rank.
		return result.calculateScore(limit, 0.2).getClassifyScoreList().stream().map(s -> s.getCategoryCode())
				.collect(Collectors.toList());
	}

	@Test
	void aCloseNextRootSharesTheLimitByScore() {
		// R2 is within 20% of R1: R1 is capped at ceil(10 / 19.5 * 3) = 2 leaves, R2 fills the rest
		assertEquals(List.of("A", "B", "C"), codes(new HierarchicalLimitRootScoreResult(), 10, 9.5, 3));
		// R2 is far below: R1 fills the limit with its best leaves
		assertEquals(List.of("A", "B", "E"), codes(new HierarchicalLimitRootScoreResult(), 10, 5, 3));
	}

	@Test
	void theBestRootFillsTheLimitWithoutSharing() {
		assertEquals(List.of("A", "B", "E"), codes(new HierarchicalLimitScoreResult(), 10, 9.5, 3));
		// R2 scores 10 over R1's 9, so R2's only leaf C comes first and the limit of 2 leaves room
		// for R1's best leaf A.
		assertEquals(List.of("C", "A"), codes(new HierarchicalLimitScoreResult(), 9, 10, 2));
	}

	/** Two models learned the same category; removing one keeps the other's topics of that category. */
	@Test
	void removingAModelKeepsAnotherModelsTopicsOfTheSameCategory() throws Exception {
		JDBCUtil.execute("INSERT IGNORE INTO TB_IXRILIX_CATEGORY (CD_CATEGORY, CD_CATEGORY_UP, NM_CATEGORY, LV_CATEGORY, TP_CATEGORY, FG_PARENTS, FG_DEL) VALUES ('M30', NULL, '상담', 1, 'CLASSIFY', 'Y', 'N'), ('M30001', 'M30', '카드 분실', 2, 'CLASSIFY', 'N', 'N')");
		JDBCUtil.execute("DELETE FROM TB_IXRILIX_CATE_CL_MAP WHERE ID_CL IN ('CLA', 'CLB')");
		JDBCUtil.execute("DELETE FROM TB_ARA_CL_TOPIC WHERE ID_CL IN ('CLA', 'CLB')");
		JDBCUtil.execute("INSERT INTO TB_IXRILIX_CATE_CL_MAP (ID_CL, CD_CATEGORY, KEY_STORAGE_GP) VALUES ('CLA', 'M30001', 'KA'), ('CLB', 'M30001', 'KB')");
		JDBCUtil.execute("INSERT INTO TB_ARA_CL_TOPIC (ID_CL, KEY_STORAGE_GP, CD_WORD, SC_CL) VALUES ('CLA', 'KA', 'SK10003', 1), ('CLB', 'KB', 'SK10003', 1)");
		// Reloading runs after the inserts, so the seeded categories, maps and topics are in place
		// when metadata and the dictionary are read.
		Ixrilix.initMeta();
		new CategoryDictionarySynchronizer().update();
		CompareLearningModel model = new CompareLearningModel();
		ClassifyModelVo a = model("MA", "CLA");
		model.update(a);
		model.update(model("MB", "CLB"));
		// Both models are added before MA is removed, so the removal runs while another model
		// still uses the same category.
		model.remove(a);

		Document document = new Document();
		document.setDocType("DEFAULT");
		document.setLangCode("KO");
		document.setContents("카드를 분실했어요.");
		// The document is mined before prediction. The prediction map is keyed by model id, so
		// only MB should remain.
		TextMining.mining(document);
		assertEquals(Set.of("MB"), model.predict(document).keySet());
	}

	/**
	 * Replaces the classify-model row of the given id with one under category M30, with a limit of
	 * 1 and FG_USE 'N', whose value is the compare-learning id. Reads that row back as a
	 * ClassifyModelVo.
	 */
	static ClassifyModelVo model(String id, String compareLearningId) {
		JDBCUtil.execute("DELETE FROM TB_ARA_CLASSIFY_MODEL WHERE ID_CLASSIFY_MODEL = '" + id + "'");
		JDBCUtil.execute("INSERT INTO TB_ARA_CLASSIFY_MODEL (ID_CLASSIFY_MODEL, CD_CATEGORY, TP_CLASSIFY_MODEL, CNT_LIMIT, VAL_CLASSIFY_MODEL, FG_USE, FG_DEL) VALUES ('"
				+ id + "', 'M30', 'COMPARE_LEARNING', 1, '" + compareLearningId + "', 'N', 'N')");
		return JDBCVoUtil.getResultVo(ClassifyModelVo.class, "ID_CLASSIFY_MODEL = '" + id + "'");
	}

	@Test
	void withoutALevel2TopicTheResultIsEmpty() {
		// Both result types get the same single leaf topic, whose root R1 never arrives as a
		// level-2 topic.
		for (CompareLearningScoreResult result : new CompareLearningScoreResult[] {new HierarchicalLimitRootScoreResult(), new HierarchicalLimitScoreResult()}) {
			result.addCompareLearningTopic(new CompareLearningTopic("m", 3, "A", 5d, "R1", false, 0d, Double.MAX_VALUE));
			assertEquals(0, result.calculateScore(3, 0.2).getClassifyScoreList().size());
		}
	}
}
