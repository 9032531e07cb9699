package org.ixrilix.ara.datamining.evaluation.sqi.meta.model;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.ixrilix.ara.datamining.evaluation.sqi.SQIMeta;
import org.ixrilix.ara.datamining.evaluation.sqi.document.SQIDocument;
import org.ixrilix.ara.datamining.textmining.document.Document;
import org.ixrilix.ara.datamining.textmining.document.sentence.Sentence;
import org.ixrilix.ara.datamining.textmining.similarity.vo.SimLearnDocumentLoadVo;

/**
 * 스크립트 유사 모델: 화자의 줄마다 유사 코드(CD_SIM)의 학습 스크립트(SQIMeta 의 유사 문서)와 견준다. 줄의 유사도는 스크립트의
 * 어절 가운데 그 줄에 든 어절의 비율(0~1)이고, 0보다 크며 PCT_SIM 범위 안이면 줄이 맞는다. 맞는 줄의 수(FG_SINGLE_SCRIPT_USE
 * 면 스크립트 하나는 한 번만 센다)가 CNT_SIM 범위 안이면 유효하고, FG_NOT_USE 면 반대다.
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
		List<SimLearnDocumentLoadVo> scriptList = SQIMeta.getInstance().getSimDocListMap().get(ruleModelId);
		Set<String> usedScriptSet = new HashSet<String>();
		int count = 0;
		if (scriptList != null) {
			for (Sentence sentence : getSentenceList(document)) {
				for (SimLearnDocumentLoadVo script : scriptList) {
					double percent = getPercent(script.getVAL_CONTENTS(), sentence.getValue());
					if (percent > 0 && valueIn(percent, minPercent, maxPercent)) {
						if (singleScriptUse && !usedScriptSet.add(script.getID_SIM_DOC())) {
							continue;
						}
						count++;
						result.addLine(sentence.getLine());
						break;
					}
				}
			}
		}
		result.setMatchedCount(count);
		boolean in = countIn(count, minCount, maxCount);
		result.setValidate(notUse ? !in : in);
		return result;
	}

	/**
	 * 스크립트 어절 가운데 text(띄어쓰기 무시)에 든 것의 비율.
	 */
	static double getPercent(String script, String text) {
		if (script == null || text == null) {
			return 0.0;
		}
		String compact = text.replaceAll("\\s+", "");
		int total = 0;
		int matched = 0;
		for (String word : script.replaceAll("[\\p{Punct}]", " ").trim().split("\\s+")) {
			if (word.isEmpty()) {
				continue;
			}
			total++;
			if (compact.contains(word)) {
				matched++;
			}
		}
		return total == 0 ? 0.0 : (double) matched / total;
	}
}
