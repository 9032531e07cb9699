/*
 * Checks SQI rule group evaluation with stub models whose outcome is fixed. group() builds a group
 * of three models, two passing and one failing, and each test varies the link type, group type,
 * count or point type and reads the group result or the category score. Evaluation runs directly
 * on fresh SQIDocument objects. sqiOn is shared with the batch test, which calls it before
 * starting the batch.
 */
package org.ixrilix.ara.datamining.evaluation.sqi;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.ixrilix.ara.datamining.evaluation.sqi.document.SQIDocument;
import org.ixrilix.ara.datamining.evaluation.sqi.meta.SQICategory;
import org.ixrilix.ara.datamining.evaluation.sqi.meta.SQIRuleGroup;
import org.ixrilix.ara.datamining.evaluation.sqi.meta.SQIRuleGroupLinkType;
import org.ixrilix.ara.datamining.evaluation.sqi.meta.SQIRuleGroupValidationResult;
import org.ixrilix.ara.datamining.evaluation.sqi.meta.model.SQIRuleModel;
import org.ixrilix.ara.datamining.evaluation.sqi.meta.model.SQIRuleModelLink;
import org.ixrilix.ara.datamining.evaluation.sqi.meta.model.SQIRuleModelLinkType;
import org.ixrilix.ara.datamining.evaluation.sqi.meta.model.SQIRuleModelType;
import org.ixrilix.ara.datamining.evaluation.sqi.meta.model.SQIRuleModelValidationResult;
import org.ixrilix.Ixrilix;
import org.ixrilix.common.config.Config;
import org.ixrilix.common.data.database.jdbc.JDBCUtil;
import org.junit.jupiter.api.Test;

/** The rule group rules: model link types, AND lists, the group link type, the point type and MATCH_END. */
class SQIRuleGroupTest {

	/** SQI on (the seed's common config row, which other tests may have cleared) and the meta loaded. */
	static void sqiOn() {
		// INSERT IGNORE keeps an existing row, so repeated calls do not fail. Config.reLoad then
		// rereads the config table before initMeta loads the meta.
		JDBCUtil.execute("INSERT IGNORE INTO TB_IXRILIX_COMMON_CONFIG (CD_CONFIG, VAL_CONFIG, FG_DEL) VALUES ('application.sqi.analysis.use', 'Y', 'N')");
		Config.reLoad();
		Ixrilix.initMeta();
	}

	/** A model whose result is given. */
	static SQIRuleModel model(String id, boolean valid) {
		// evaluation ignores the document and returns a result from newResult() with only the
		// validate flag set to the given value, so each model's outcome is fixed by the caller.
		return new SQIRuleModel(id, "A") {
			@Override
			public SQIRuleModelType getType() {
				return SQIRuleModelType.SYLLABLE;
			}

			@Override
			public SQIRuleModelValidationResult evaluation(SQIDocument sqiDocument) {
				SQIRuleModelValidationResult result = newResult();
				result.setValidate(valid);
				return result;
			}
		};
	}

	/**
	 * The id is passed as both first arguments, with the given max score, 0.0, the link type, 1,
	 * the group type, the count and the point type. M1 and M2 pass and M3 fails, so an OR group
	 * sees 2 of 3 matched and an AND group fails. A COUNT group passes at count 2 and fails at
	 * count 3.
	 */
	static SQIRuleGroup group(String id, SQIRuleGroupLinkType linkType, String type, double max, Integer count, String point) {
		SQIRuleGroup group = new SQIRuleGroup(id, id, max, 0.0, linkType, 1, type, count, point, false);
		group.addSqiRuleModel(model("M1", true));
		group.addSqiRuleModel(model("M2", true));
		group.addSqiRuleModel(model("M3", false));
		return group;
	}

	@Test
	void theLinkTypeDecidesTheGroupAndTheRatioPointScalesItsScore() {
		// OR passes with 2 of 3 matched. With RATIO the max 9 is scaled by 2/3, giving 6.0, while
		// FIX gives the full 9.0.
		SQIRuleGroupValidationResult or = group("G", SQIRuleGroupLinkType.OR, "SCORE_ADD", 9, 0, "RATIO").evaluation(new SQIDocument(), null);
		assertTrue(or.isValidate());
		assertEquals(2, or.getMatchedCount());
		assertEquals(3, or.getCompareCount());
		assertEquals(6.0, or.getValidationScore(), 1e-9);
		assertEquals(9.0, group("G", SQIRuleGroupLinkType.OR, "SCORE_ADD", 9, 0, "FIX").evaluation(new SQIDocument(), null).getValidationScore());

		// AND fails because M3 fails, and the failing group scores 0.0.
		SQIRuleGroupValidationResult and = group("G", SQIRuleGroupLinkType.AND, "SCORE_ADD", 9, 0, "FIX").evaluation(new SQIDocument(), null);
		assertFalse(and.isValidate());
		assertEquals(0.0, and.getValidationScore());
		assertTrue(group("G", SQIRuleGroupLinkType.COUNT, "SCORE_ADD", 9, 2, "FIX").evaluation(new SQIDocument(), null).isValidate());
		assertFalse(group("G", SQIRuleGroupLinkType.COUNT, "SCORE_ADD", 9, 3, "FIX").evaluation(new SQIDocument(), null).isValidate());
		// only the listed models are compared
		assertEquals(1, group("G", SQIRuleGroupLinkType.AND, "SCORE_ADD", 9, 0, "FIX").evaluation(new SQIDocument(), List.of("M1")).getCompareCount());
	}

	@Test
	void andListsAndModelLinksDropValidModels() {
		SQIRuleGroup andList = group("G", SQIRuleGroupLinkType.OR, "SCORE_ADD", 9, 0, "RATIO");
		// The and-list L1 names M1 and M3. Since M3 fails, M1 is expected to leave the final
		// result map although it still passes in the map before. That leaves M2 alone, and a RATIO
		// score of 9 × 1/3 = 3.0.
		andList.getAndIdListMap().put("L1", List.of("M1", "M3"));
		SQIRuleGroupValidationResult result = andList.evaluation(new SQIDocument(), null);
		assertTrue(result.getRuleModelResultMapBefore().get("M1").isValidate());
		assertEquals(List.of("M2"), List.copyOf(result.getRuleModelResultMap().keySet()));
		assertEquals(3.0, result.getValidationScore(), 1e-9);

		SQIRuleGroup linked = group("G", SQIRuleGroupLinkType.OR, "SCORE_ADD", 9, 0, "FIX");
		// M1 INCLUDE M3 and M2 EXCLUDE M3, both with true. With M3 failing, only M2 is expected to
		// remain in the result map.
		linked.addModelLink(new SQIRuleModelLink("M1", "M3", SQIRuleModelLinkType.INCLUDE, true));
		linked.addModelLink(new SQIRuleModelLink("M2", "M3", SQIRuleModelLinkType.EXCLUDE, true));
		assertEquals(List.of("M2"), List.copyOf(linked.evaluation(new SQIDocument(), null).getRuleModelResultMap().keySet()));
	}

	@Test
	void aMatchEndGroupFixesTheCodeScoreAndLaterGroupsAddNothing() {
		SQIDocument document = new SQIDocument();
		// Category max 10 holds G1 (SCORE_ADD 2), G2 (MATCH_END 5) and G3 (SCORE_ADD 3). All three
		// return a result, but code C scores 5.0, the score G2 fixes, and G3 is missing from the
		// calculable list, so nothing after the MATCH_END group is added.
		SQICategory category = new SQICategory("C", "C", 10, List.of(group("G1", SQIRuleGroupLinkType.OR, "SCORE_ADD", 2, 0, "FIX"),
				group("G2", SQIRuleGroupLinkType.OR, "MATCH_END", 5, 0, "FIX"), group("G3", SQIRuleGroupLinkType.OR, "SCORE_ADD", 3, 0, "FIX")));
		assertEquals(3, category.evaluation(document, null, null).size());
		assertEquals(5.0, document.getSqiResult().getSqiCodeResultMap().get("C"));
		assertEquals(List.of("G1", "G2"), document.getSqiResult().getCalculableRuleGroupIdList());

		SQIDocument addDocument = new SQIDocument();
		// Without the MATCH_END group the two SCORE_ADD groups add up to 2 + 3 = 5.0, below the
		// category max 10.
		new SQICategory("C", "C", 10, List.of(group("G1", SQIRuleGroupLinkType.OR, "SCORE_ADD", 2, 0, "FIX"),
				group("G3", SQIRuleGroupLinkType.OR, "SCORE_ADD", 3, 0, "FIX"))).evaluation(addDocument, null, null);
		assertEquals(5.0, addDocument.getSqiResult().getSqiCodeResultMap().get("C"));
	}
}
