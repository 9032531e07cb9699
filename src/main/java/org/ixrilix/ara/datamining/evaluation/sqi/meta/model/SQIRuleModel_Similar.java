/*
 * Scores a call against learned similarity scripts. The script ids for this model come from
 * SQIMeta's similarity document list keyed by ruleModelId. evaluation walks the document's
 * similarity results whose key begins with similarityCode and keeps only those scripts.
 * getSentence maps each scored region to the first speaker sentence it overlaps. Regions whose
 * similarity is in the percent range are counted and their lines recorded, optionally once per
 * script, and notUse inverts the count's range check.
 */
package org.ixrilix.ara.datamining.evaluation.sqi.meta.model;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.ixrilix.ara.datamining.evaluation.sqi.SQIMeta;
import org.ixrilix.ara.datamining.evaluation.sqi.document.SQIDocument;
import org.ixrilix.ara.datamining.textmining.document.Document;
import org.ixrilix.ara.datamining.textmining.document.sentence.Sentence;
import org.ixrilix.ara.datamining.textmining.similarity.compare.SimilarityDocumentResult;
import org.ixrilix.ara.datamining.textmining.similarity.compare.SimilarityPercent;
import org.ixrilix.ara.datamining.textmining.similarity.compare.SimilarityResult;
import org.ixrilix.ara.datamining.textmining.similarity.vo.SimLearnDocumentLoadVo;

/**
 * 스크립트 유사 모델: 문서의 유사 분석 결과(Document.getSimilarityResultMap) 가운데 유사 코드 CD_SIM 과 그 하위 코드의 학습
 * 스크립트(SQIMeta 의 이 모델의 유사 문서)에 맞은 영역을 본다. 영역이 화자의 줄에 걸치고 유사도(0~1)가 PCT_SIM 범위 안이면
 * 그 줄이 맞는다. 맞은 수(FG_SINGLE_SCRIPT_USE 면 스크립트 하나는 한 번만 센다)가 CNT_SIM 범위 안이면 유효하고, FG_NOT_USE 면
 * 반대다.
 */
public class SQIRuleModel_Similar extends SQIRuleModel {
	private final String similarityCode;
	private final Double minPercent;
	private final Double maxPercent;
	private final Integer minCount;
	private final Integer maxCount;
	private final boolean singleScriptUse;
	private final boolean notUse;

	public SQIRuleModel_Similar(String ruleModelId, String userType, String similarityCode, Double minPercent,
			Double maxPercent, Integer minCount, Integer maxCount, boolean singleScriptUse, boolean notUse) {
		super(ruleModelId, userType);
		this.similarityCode = similarityCode;
		this.minPercent = minPercent;
		this.maxPercent = maxPercent;
		this.minCount = minCount;
		this.maxCount = maxCount;
		this.singleScriptUse = singleScriptUse;
		this.notUse = notUse;
	}

	public String getSimilarityCode() {
		return similarityCode;
	}

	@Override
	public SQIRuleModelType getType() {
		return SQIRuleModelType.SIMILAR;
	}

	@Override
	public SQIRuleModelValidationResult evaluation(SQIDocument sqiDocument) {
		Document document = sqiDocument.getDocument();
		SQIRuleModelValidationResult result = newResult();
		// Stays null when SQIMeta has no scripts for this model, and then every script passes the
		// filter below, not none.
		Set<String> scriptIdSet = null;
		List<SimLearnDocumentLoadVo> scriptList = SQIMeta.getInstance().getSimDocListMap().get(ruleModelId);
		if (scriptList != null) {
			scriptIdSet = new HashSet<String>();
			for (SimLearnDocumentLoadVo script : scriptList) {
				scriptIdSet.add(script.getID_SIM_DOC());
			}
		}
		List<Sentence> sentenceList = getSentenceList(document);
		Set<String> usedScriptSet = new HashSet<String>();
		int count = 0;
		for (Map.Entry<String, SimilarityResult> entry : document.getSimilarityResultMap().entrySet()) {
			// A prefix match takes the code and every code that extends it; e.g. code "A1" also
			// takes "A10" and "A1B".
			if (!entry.getKey().startsWith(similarityCode)) {
				continue;
			}
			for (SimilarityDocumentResult documentResult : entry.getValue().getSimilarityDocumentResultList()) {
				String scriptId = documentResult.getSimilarityDocument().getId();
				if (scriptIdSet != null && !scriptIdSet.contains(scriptId)) {
					continue;
				}
				for (SimilarityPercent percent : documentResult.getPercentList()) {
					// Sentences come from getSentenceList, so a region lying only on other
					// speakers' sentences finds no sentence and is skipped.
					Sentence sentence = getSentence(sentenceList, percent.getStartIndex(), percent.getEndIndex());
					if (sentence == null || !valueIn(percent.getPercent(), minPercent, maxPercent)) {
						continue;
					}
					// usedScriptSet.add returns false for a script already counted, and break then
					// skips that script's remaining regions; without singleScriptUse every
					// qualifying region counts.
					if (singleScriptUse && !usedScriptSet.add(scriptId)) {
						break;
					}
					count++;
					result.addLine(sentence.getLine());
				}
			}
		}
		result.setMatchedCount(count);
		// With notUse set, a count inside the range makes the rule invalid and a count outside it
		// makes the rule valid.
		boolean in = countIn(count, minCount, maxCount);
		result.setValidate(notUse ? !in : in);
		return result;
	}

	/**
	 * 영역(startIndex~endIndex)에 걸친 첫 줄.
	 */
	private static Sentence getSentence(List<Sentence> sentenceList, int startIndex, int endIndex) {
		for (Sentence sentence : sentenceList) {
			// The test is an inclusive overlap, true when region and sentence share at least one
			// index; list order decides which of several overlapping sentences is returned.
			if (startIndex <= sentence.getEndIndex() && endIndex >= sentence.getStartIndex()) {
				return sentence;
			}
		}
		return null;
	}
}
