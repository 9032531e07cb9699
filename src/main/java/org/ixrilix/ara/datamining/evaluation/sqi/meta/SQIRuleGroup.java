/*
 * Scores one rule group of an SQI code against a document. evaluation runs each registered rule
 * model into a before-map, then narrows validity through model links and AND bundles. It then
 * applies the link type and the optional equal-similar-count rule and derives a score with
 * getScore. The model list, links and AND bundles are filled through the add methods and the live
 * andIdListMap before evaluation is called.
 */
package org.ixrilix.ara.datamining.evaluation.sqi.meta;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.ixrilix.ara.datamining.evaluation.sqi.document.SQIDocument;
import org.ixrilix.ara.datamining.evaluation.sqi.meta.model.SQIRuleModel;
import org.ixrilix.ara.datamining.evaluation.sqi.meta.model.SQIRuleModelLink;
import org.ixrilix.ara.datamining.evaluation.sqi.meta.model.SQIRuleModelType;
import org.ixrilix.ara.datamining.evaluation.sqi.meta.model.SQIRuleModelValidationResult;

/**
 * SQI 코드의 규칙 그룹: 규칙 모델을 검증하고, 모델 연결과 AND 묶음(CD_AND_LINK)을 적용한 뒤 결합 방식(linkType)으로 그룹의
 * 유효 여부를, 점수 방식(TP_RULE_GROUP_POINT)으로 점수를 정한다.
 */
public class SQIRuleGroup {
	/** 점수 방식: 유효한 모델의 비율로 최소~최대 점수 사이를 나눈다. 그 밖의 값은 최대 점수(고정). */
	public static final String POINT_RATIO = "RATIO";

	/**
	 * Stored but unused by evaluation; getRuleGroupId exposes it, and it is copied into each
	 * validation result.
	 */
	private final String ruleGroupId;
	private final String ruleGroupName;
	private final Double maxScore;
	private final Double minScore;
	/**
	 * Decides how the count of surviving models turns into group validity in evaluation's switch.
	 */
	private final SQIRuleGroupLinkType linkType;
	private final int groupOrder;
	private final SQIRuleGroupType ruleGroupType;
	/**
	 * Threshold for the COUNT link type only; it is unboxed from the constructor's Integer
	 * argument.
	 */
	private final int ruleModelCount;
	private final String pointType;
	/**
	 * When true, every SIMILAR model that stays valid must report the same matched count, or the
	 * group is invalid.
	 */
	private final boolean allSimCountEqual;

	/**
	 * Models run in insertion order; a null entry is skipped, and a later model with the same id
	 * replaces an earlier one's result in the before-map.
	 */
	private final List<SQIRuleModel> sqiRuleModelList = new ArrayList<SQIRuleModel>();
	private final List<SQIRuleModelLink> modelLinkList = new ArrayList<SQIRuleModelLink>();
	/**
	 * Each value is a bundle of model ids that must all be valid together; keys only group the
	 * bundles.
	 */
	private final Map<String, List<String>> andIdListMap = new HashMap<String, List<String>>();

	public SQIRuleGroup(String ruleGroupId, String ruleGroupName, Double maxScore, Double minScore,
			SQIRuleGroupLinkType linkType, int groupOrder, String ruleGroupType, Integer ruleModelCount, String pointType,
			boolean allSimCountEqual) {
		this.ruleGroupId = ruleGroupId;
		this.ruleGroupName = ruleGroupName;
		this.maxScore = maxScore;
		this.minScore = minScore;
		this.linkType = linkType;
		this.groupOrder = groupOrder;
		// An unknown or null group type string makes valueOf throw, and the group falls back to
		// CHECK instead of failing construction.
		SQIRuleGroupType type;
		try {
			type = SQIRuleGroupType.valueOf(ruleGroupType);
		} catch (RuntimeException e) {
			type = SQIRuleGroupType.CHECK;
		}
		this.ruleGroupType = type;
		this.ruleModelCount = ruleModelCount;
		this.pointType = pointType;
		this.allSimCountEqual = allSimCountEqual;
	}

	/**
	 * validRuleModelIdList limits which models are run; null means run them all. The result's
	 * before-map keeps every model run, while the final map keeps only models that survive links
	 * and AND bundles.
	 */
	public SQIRuleGroupValidationResult evaluation(SQIDocument sqiDocument, List<String> validRuleModelIdList) {
		SQIRuleGroupValidationResult result = new SQIRuleGroupValidationResult(ruleGroupId);
		Map<String, SQIRuleModelValidationResult> beforeMap = result.getRuleModelResultMapBefore();
		for (SQIRuleModel sqiRuleModel : sqiRuleModelList) {
			if (sqiRuleModel == null) {
				continue;
			}
			String ruleModelId = sqiRuleModel.getRuleModelId();
			if (validRuleModelIdList == null || validRuleModelIdList.contains(ruleModelId)) {
				beforeMap.put(ruleModelId, sqiRuleModel.evaluation(sqiDocument));
			}
		}

		// Working copy of validity, so links and bundles can clear a model without changing its
		// own stored result.
		Map<String, Boolean> validMap = new HashMap<String, Boolean>();
		for (SQIRuleModelValidationResult modelResult : beforeMap.values()) {
			validMap.put(modelResult.getRuleModelId(), modelResult.isValidate());
		}
		// A link only affects a model that was run, and it can only clear validity. A referenced
		// model that was not run counts as invalid. For example, an INCLUDE link with matched true
		// clears the model when its reference did not run.
		for (SQIRuleModelLink link : modelLinkList) {
			SQIRuleModelValidationResult refResult = beforeMap.get(link.getRefRuleModelId());
			if (validMap.containsKey(link.getRuleModelId())
					&& !link.isKeep(refResult != null && refResult.isValidate())) {
				validMap.put(link.getRuleModelId(), false);
			}
		}
		// Runs after the links, so a model cleared by a link also clears its bundle partners. Ids
		// in a bundle that were not run are ignored, both when testing and when clearing, and each
		// bundle is checked once.
		for (List<String> andIdList : andIdListMap.values()) {
			boolean allValid = true;
			for (String ruleModelId : andIdList) {
				if (validMap.containsKey(ruleModelId) && !validMap.get(ruleModelId)) {
					allValid = false;
				}
			}
			if (!allValid) {
				for (String ruleModelId : andIdList) {
					if (validMap.containsKey(ruleModelId)) {
						validMap.put(ruleModelId, false);
					}
				}
			}
		}

		// Tracks whether the valid SIMILAR models agree on matched count. For example, counts 2
		// and 3 set simCountEqual to false, while 2 and 2 keep it true.
		Integer simCount = null;
		boolean simCountEqual = true;
		for (SQIRuleModelValidationResult modelResult : beforeMap.values()) {
			// validMap has an entry for every before-map id, so this lookup never unboxes a null.
			if (!validMap.get(modelResult.getRuleModelId())) {
				continue;
			}
			result.getRuleModelResultMap().put(modelResult.getRuleModelId(), modelResult);
			if (modelResult.getType() == SQIRuleModelType.SIMILAR) {
				if (simCount != null && simCount != modelResult.getMatchedCount()) {
					simCountEqual = false;
				}
				simCount = modelResult.getMatchedCount();
			}
		}

		// matchedCount counts surviving models and compareCount counts models run. Because
		// surviving models are a subset, matchedCount is never larger than compareCount.
		int matchedCount = result.getRuleModelResultMap().size();
		int compareCount = beforeMap.size();
		boolean validate;
		// AND needs at least one model run and every one surviving; COUNT needs at least
		// ruleModelCount survivors and at least one; OR and any other value need just one
		// survivor.
		switch (linkType) {
		case AND:
			validate = compareCount > 0 && matchedCount == compareCount;
			break;
		case COUNT:
			validate = matchedCount > 0 && matchedCount >= ruleModelCount;
			break;
		default:
			validate = matchedCount > 0;
		}
		if (allSimCountEqual && !simCountEqual) {
			validate = false;
		}
		result.setMatchedCount(matchedCount);
		result.setCompareCount(compareCount);
		result.setValidate(validate);
		// An invalid group scores 0.0. A valid one always has matchedCount and compareCount above
		// zero, so getScore never divides by zero.
		result.setValidationScore(validate ? getScore(matchedCount, compareCount) : 0.0);
		return result;
	}

	/**
	 * With RATIO, the score moves linearly from min to max by the share of surviving models. For
	 * example, min 2, max 10, with 3 of 4 models surviving, gives 2 + 8 * 3 / 4 = 8.0. Any other
	 * point type returns max, and a null bound counts as 0.0.
	 */
	private double getScore(int matchedCount, int compareCount) {
		double max = maxScore == null ? 0.0 : maxScore;
		if (POINT_RATIO.equals(pointType)) {
			double min = minScore == null ? 0.0 : minScore;
			return min + (max - min) * matchedCount / compareCount;
		}
		return max;
	}

	public String getRuleGroupId() {
		return ruleGroupId;
	}
	public String getRuleGroupName() {
		return ruleGroupName;
	}
	public Integer getGroupOrder() {
		return groupOrder;
	}
	public SQIRuleGroupType getRuleGroupType() {
		return ruleGroupType;
	}
	/**
	 * Returns the live map, so callers register AND bundles by putting lists into it.
	 */
	public Map<String, List<String>> getAndIdListMap() {
		return andIdListMap;
	}
	public void addModelLink(SQIRuleModelLink modelLink) {
		modelLinkList.add(modelLink);
	}
	public void addSqiRuleModel(SQIRuleModel sqiRuleModel) {
		sqiRuleModelList.add(sqiRuleModel);
	}
}
