/*
 * Tags phrases in a document with an intention when every detail condition of this intention
 * holds. For each detail, it runs a quality evaluation for that detail's single code and sums the
 * validation scores of the returned rule groups. It also collects the phrase ids those rule models
 * validated. If all details pass, each extracted phrase whose UUID was collected gets the
 * intention element appended.
 */
package org.ixrilix.ara.datamining.evaluation.sqi.meta;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.ixrilix.ara.datamining.evaluation.sqi.SQIQualityEvaluation;
import org.ixrilix.ara.datamining.evaluation.sqi.document.SQIDocument;
import org.ixrilix.ara.datamining.evaluation.sqi.meta.model.SQIRuleModelValidationResult;
import org.ixrilix.ara.datamining.textmining.dictionary.phrase.element.Phrase;
import org.ixrilix.ara.datamining.textmining.dictionary.phrase.element.PhraseIntentionElement;
import org.ixrilix.ara.datamining.textmining.dictionary.phrase.extract.ExtractPhrase;
import org.ixrilix.ara.datamining.textmining.dictionary.phrase.util.PhraseUtil;
import org.ixrilix.ara.datamining.textmining.document.Document;

public class SQIPhraseIntention {

	private String phraseIntentId;
	private PhraseIntentionElement phraseIntentionElement;
	private List<SQIPhraseIntentionDetail> detailList = new ArrayList<>();

	public List<SQIPhraseIntentionDetail> getDetailList() {
		return detailList;
	}

	public SQIPhraseIntention(String phraseIntentId, String phraseIntention) {
		this.phraseIntentId = phraseIntentId;
		// Enum valueOf throws if the given name matches no PhraseIntentionElement constant.
		this.phraseIntentionElement = PhraseIntentionElement.valueOf(phraseIntention);
	}
	
	public PhraseIntentionElement getPhraseIntentionElement() {
		return phraseIntentionElement;
	}

	public void evaluation(SQIDocument sqiDocument) {
		Document document = sqiDocument.getDocument();

		int validationCount = 0;
		// Shared across all details, so phrase ids gathered for a detail that fails still count
		// when tagging.
		List<String> validatePhraseIdList = new ArrayList<String>();
		for(SQIPhraseIntentionDetail sqiPhraseIntentionDetail : detailList) {
			List<String> simCodeList = new ArrayList<String>();
			simCodeList.add(sqiPhraseIntentionDetail.getCode());
			sqiPhraseIntentionDetail.getCode();
			Double score = sqiPhraseIntentionDetail.getScore();
			String compareSymbol = sqiPhraseIntentionDetail.getCompareSymbol();
			
			double sqiScore = 0;
			
			// Only the single-element code list and the document are passed. The returned group
			// results are the only source of the summed score and the phrase ids.
			List<SQIRuleGroupValidationResult> sqiRuleGroupValidationResultList 
			= SQIQualityEvaluation.qualityEvaluation(sqiDocument, simCodeList, null, null, false, false);
			
			for(SQIRuleGroupValidationResult sqiRuleGroupValidationResult : sqiRuleGroupValidationResultList) {
				sqiScore += sqiRuleGroupValidationResult.getValidationScore();
				
				Map<String, SQIRuleModelValidationResult> ruleModelResultMap = sqiRuleGroupValidationResult.getRuleModelResultMap();
				for(String ruleModelResult : ruleModelResultMap.keySet()) {
					SQIRuleModelValidationResult validationResult = ruleModelResultMap.get(ruleModelResult);
					
					validatePhraseIdList.addAll(validationResult.getValidatePhraseIdList());
				}
			}
			// 점수 비교
			boolean lower = false;
			boolean bigger = false;
			boolean eqLower = false;
			boolean eqBigger = false;
			boolean equal = false;

			switch(compareSymbol) {
			case "<" : {
				lower = true;
				break;
			} case ">" : {
				bigger = true;
				break;
			} case "<=" : {
				eqLower = true;
				break;
			} case ">=" : {
				eqBigger = true;
				break;
			} case "==" : {
				equal = true;
				break;
			} case "=" : {
				equal = true;
				break;
			}
			}
			
			// The threshold sits on the left. For example, ">=" with 30 passes for a summed score
			// of 20, since 30 >= 20. A symbol other than these six never passes.
			if(lower && score < sqiScore) {
				validationCount++;
			} else if(bigger && score > sqiScore) {
				validationCount++;
			} else if(eqLower && score <= sqiScore) {
				validationCount++;
			} else if(eqBigger && score >= sqiScore) {
				validationCount++;
			} else if(equal && score == sqiScore) {
				validationCount++;
			}
		}
		
		// The count > 0 check prevents an empty detail list from passing, since 0 would otherwise
		// equal size 0. With 3 details where 2 pass, nothing is tagged.
		if(validationCount > 0 && validationCount == detailList.size()) {
			List<ExtractPhrase> extractPhraseList = PhraseUtil.getExtractPhraseList(document);
			for(ExtractPhrase extractPhrase : extractPhraseList) {
				Phrase phrase = extractPhrase.getPhrase();
				// Matching is by phrase UUID against the collected ids, and the element is
				// appended to the phrase's own intention list.
				if(validatePhraseIdList.contains(phrase.getUUID())) {
					phrase.getPhraseIntentionElementList().add(phraseIntentionElement);
				}
			}
		}
	}
}
