/*
 * Evaluates one SQI category by running its rule groups against a document and turning their
 * results into a category score. Groups are limited to the allowed id list, where null allows all.
 * Each group's result is tagged with this category's code and name and collected for return. For
 * each validated group, its script results are un-flagged as removed according to the lines of its
 * sentence-type models. Scoring goes in list order: SCORE_ADD groups accumulate, and the first
 * MATCH_END group's score is recorded alone. Any later group is still evaluated, but it is no
 * longer scored.
 */
package org.ixrilix.ara.datamining.evaluation.sqi.meta;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.ixrilix.ara.datamining.evaluation.sqi.document.SQIDocument;
import org.ixrilix.ara.datamining.evaluation.sqi.meta.model.SQIRuleModelType;
import org.ixrilix.ara.datamining.evaluation.sqi.meta.model.SQIRuleModelValidationResult;

public class SQICategory {

	private String code;
	private String name;
	private double maxScore;
	private List<SQIRuleGroup> sqiRuleGroupList;

	public String getCode() {
		return code;
	}
	public String getName() {
		return name;
	}

	public SQICategory(String code, String name, double maxScore, List<SQIRuleGroup> sqiRuleGroupList) {
		this.code = code;
		this.name = name;
		this.maxScore = maxScore;
		this.sqiRuleGroupList = sqiRuleGroupList;
	}

	public List<SQIRuleGroupValidationResult> evaluation(SQIDocument sqiDocument, List<String> validRuleIdList, List<String> validRuleModelIdList) {
		double totalScore = 0.0;
		List<SQIRuleGroupValidationResult> resultList = new ArrayList<SQIRuleGroupValidationResult>();
		// Set once the first validated MATCH_END group is reached. Any later groups are still
		// evaluated and returned but add no score.
		boolean matchFinded = false;
		
		List<String> calculableRuleGroupIdList = new ArrayList<String>(); // validationResult가 true일 경우 점수에 포함되는 ruleGroupId
		for(SQIRuleGroup sqiRuleGroup : sqiRuleGroupList) {
			String ruleGroupId =sqiRuleGroup.getRuleGroupId(); 
			if(validRuleIdList == null || validRuleIdList.contains(ruleGroupId)) {
				SQIRuleGroupValidationResult validationResult = sqiRuleGroup.evaluation(sqiDocument, validRuleModelIdList);
				validationResult.setSqiCode(code);
				validationResult.setSqiName(name);
				resultList.add(validationResult);
				
				if(validationResult.isValidate()) {
					// sentence type 모델의 검증 line만 script 결과에 적용 (sentence 검증 line이 없으면 모든 검증 결과 유지)
					Map<String, SQIRuleModelValidationResult> ruleModelResultMap = validationResult.getRuleModelResultMap();
					// Collects the document lines matched by sentence-type models of this group.
					// These lines decide which script results are kept.
					Set<Integer> validateLineSet = new HashSet<Integer>();
					for(String ruleModelId : ruleModelResultMap.keySet()) {
						SQIRuleModelValidationResult sqiRuleModelValidationResult = ruleModelResultMap.get(ruleModelId);
						if(sqiRuleModelValidationResult.getType().equals( SQIRuleModelType.SENTENCE)) {
							validateLineSet.addAll(sqiRuleModelValidationResult.getValidateLineList());
						}
					}
					for(String ruleModelId : ruleModelResultMap.keySet()) {
						SQIRuleModelValidationResult sqiRuleModelValidationResult = ruleModelResultMap.get(ruleModelId);
						SQIScriptValidationResult scriptValidationResult = sqiRuleModelValidationResult.getScriptValidationResult();
						List<SQIScriptResult> scriptResultList = scriptValidationResult.getScriptResultList();
						
						// Only validated script results are touched. They are un-removed if they
						// lie on a sentence line, or if no sentence lines exist at all. Results on
						// other lines keep whatever removed flag they already had.
						for(SQIScriptResult sqiScriptResult : scriptResultList) {
							if(!sqiScriptResult.isValidate()) {
								continue;
							} 
							if(validateLineSet.contains(sqiScriptResult.getDocLine())) {
								sqiScriptResult.setRemoved(false);
								continue;
							} else {
								if(validateLineSet.size() == 0) {
									sqiScriptResult.setRemoved(false);	
								} 								
							}
						}
						
					}
				}


				// Example with all groups valid: SCORE_ADD 10, then MATCH_END 5, then SCORE_ADD 3.
				// The first adds 10 to totalScore. The second passes 5 to addScore and stops
				// scoring, so the 3 and the accumulated total are never recorded.
				if(!matchFinded && validationResult.isValidate()) {
					Double score = validationResult.getValidationScore();

					// The id is added before the type check, so groups of other types are listed
					// as calculable even though they add no score.
					calculableRuleGroupIdList.add(validationResult.getRuleGroupId());
					
					switch(sqiRuleGroup.getRuleGroupType()) {
					case SCORE_ADD: {
						break;
					} case MATCH_END: {
						sqiDocument.getSqiResult().addScore(code, score);
						matchFinded = true;
						break;
					} default: {
						// This continue applies to the for loop, which skips the totalScore
						// addition for group types other than SCORE_ADD and MATCH_END.
						continue;
					}
					}
					totalScore += score;
				}
			}
		}

		// Without a MATCH_END, the summed SCORE_ADD scores are recorded, and this is 0.0 when
		// nothing validated.
		if(matchFinded == false) { // 매칭된 '기준'이 하나도 없을 경우
			sqiDocument.getSqiResult().addScore(code, totalScore);
		}
		
		// Called even when no group validated, so the result then receives an empty list.
		sqiDocument.getSqiResult().setCalculableRuleGroupIdList(calculableRuleGroupIdList);
		return resultList;
	}
}
