package org.ixrilix.ara.datamining.evaluation.sqi;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.ixrilix.ara.datamining.evaluation.sqi.document.SQIDocument;
import org.ixrilix.ara.datamining.evaluation.sqi.meta.SQIAbnormal;
import org.ixrilix.ara.datamining.evaluation.sqi.meta.SQICategory;
import org.ixrilix.ara.datamining.evaluation.sqi.meta.SQIModelValidationResult;
import org.ixrilix.ara.datamining.evaluation.sqi.meta.SQIPhraseIntention;
import org.ixrilix.ara.datamining.evaluation.sqi.meta.SQIRuleGroupValidationResult;
import org.ixrilix.ara.datamining.evaluation.sqi.meta.SQIWorkCategory;
import org.ixrilix.ara.datamining.evaluation.sqi.validate.SQIDocumentValidator;
import org.ixrilix.ara.datamining.textmining.TextMining;

/**
 * SQI (call quality) evaluation of documents against the SQI meta (SQIMeta): the codes' rule groups,
 * the abnormal items and the phrase intentions. Nothing is evaluated while SQI is off (SQIMeta.sqiUse).
 */
public class SQIQualityEvaluation {

	/**
	 * Tags the document's phrases with each SQI phrase intention whose scores pass
	 * (SQIPhraseIntention.evaluation), when SQI is on.
	 */
	public static void phraseIntentEvaluation(SQIDocument sqiDocument) {
		if (!SQIMeta.sqiUse()) {
			return;
		}
		for (SQIPhraseIntention phraseIntention : SQIMeta.getInstance().getSqiPhraseIntentionList()) {
			phraseIntention.evaluation(sqiDocument);
		}
	}

	public static List<SQIRuleGroupValidationResult> qualityEvaluation(SQIDocument sqiDocument, List<String> validCodeList,
			List<String> validRuleIdList, List<String> validRuleModelIdList, boolean isWorkCategory) {
		return qualityEvaluation(sqiDocument, validCodeList, validRuleIdList, validRuleModelIdList, isWorkCategory, false);
	}

	/**
	 * Scores the document's codes (SQICategory.evaluation), in meta order. validCodeList, validRuleIdList and
	 * validRuleModelIdList limit the codes, rule groups and rule models (null: all); isWorkCategory limits the codes to
	 * those of the work categories the document falls in (getWorkCategorySet; all codes when no work category has
	 * codes); isAbnormal then scores the abnormal items from the code scores. Returns the rule group results.
	 */
	public static List<SQIRuleGroupValidationResult> qualityEvaluation(SQIDocument sqiDocument, List<String> validCodeList,
			List<String> validRuleIdList, List<String> validRuleModelIdList, boolean isWorkCategory, boolean isAbnormal) {
		List<SQIRuleGroupValidationResult> resultList = new ArrayList<SQIRuleGroupValidationResult>();
		if (!SQIMeta.sqiUse()) {
			return resultList;
		}
		TextMining.mining(sqiDocument.getDocument());
		SQIMeta sqiMeta = SQIMeta.getInstance();
		Set<String> workCodeSet = null;
		if (isWorkCategory) {
			Set<String> workCategorySet = getWorkCategorySet(sqiDocument);
			for (SQIWorkCategory workCategory : sqiMeta.getWorkCategoryList()) {
				if (workCategory.getSimList().isEmpty()) {
					continue;
				}
				if (workCodeSet == null) {
					workCodeSet = new LinkedHashSet<String>();
				}
				if (workCategorySet.contains(workCategory.getCode())) {
					workCodeSet.addAll(workCategory.getSimList());
				}
			}
		}
		for (SQICategory sqiCategory : sqiMeta.getSqiCategoryList()) {
			String code = sqiCategory.getCode();
			if ((validCodeList != null && !validCodeList.contains(code)) || (workCodeSet != null && !workCodeSet.contains(code))
					|| !SQIDocumentValidator.categoryValidate(sqiCategory, sqiDocument)) {
				continue;
			}
			resultList.addAll(sqiCategory.evaluation(sqiDocument, validRuleIdList, validRuleModelIdList));
		}
		if (isAbnormal) {
			for (SQIAbnormal sqiAbnormal : sqiMeta.getSqiAbnormalList()) {
				sqiAbnormal.evaluation(sqiDocument);
			}
		}
		return resultList;
	}

	/**
	 * The full evaluation of a call: the codes of its work categories, then the abnormal items.
	 */
	public static List<SQIRuleGroupValidationResult> evaluation(SQIDocument sqiDocument) {
		return qualityEvaluation(sqiDocument, null, null, null, true, true);
	}

	/**
	 * Scores every code and gives one result per scored code, in meta order.
	 */
	public static List<SQIModelValidationResult> getModelValidationResultList(SQIDocument sqiDocument) {
		qualityEvaluation(sqiDocument, null, null, null, false);
		List<SQIModelValidationResult> resultList = new ArrayList<SQIModelValidationResult>();
		for (String code : sqiDocument.getSqiResult().getSqiCodeResultMap().keySet()) {
			resultList.add(new SQIModelValidationResult(code, sqiDocument.getSqiResult().getSqiCodeResultMap().get(code)));
		}
		return resultList;
	}

	/**
	 * The codes of the work categories the document falls in (SQIWorkCategory.isMatch).
	 */
	public static Set<String> getWorkCategorySet(SQIDocument sqiDocument) {
		Set<String> workCategorySet = new LinkedHashSet<String>();
		if (!SQIMeta.sqiUse()) {
			return workCategorySet;
		}
		for (SQIWorkCategory workCategory : SQIMeta.getInstance().getWorkCategoryList()) {
			if (workCategory.isMatch(sqiDocument.getDocument())) {
				workCategorySet.add(workCategory.getCode());
			}
		}
		return workCategorySet;
	}
}
