package org.ixrilix.ara.datamining.evaluation.sqi.meta.model;

import java.util.List;

import org.ixrilix.ara.datamining.evaluation.sqi.document.SQIDocument;
import org.ixrilix.ara.datamining.textmining.document.Document;
import org.ixrilix.ara.datamining.textmining.document.sentence.Sentence;

/**
 * 문장 위치 모델: 화자의 문장 가운데 순번(TP_CHECK_LINE 이 LAST 면 끝에서부터, 그 밖은 처음부터, 1부터)이 NB_LINE 범위, 위치 백분율이 PER_LINE 범위인 줄을 찾는다. 찾은 줄이 있으면 유효하고, 그 줄이 규칙 그룹의 스크립트 결과를 한정한다.
 */
public class SQIRuleModel_Sen extends SQIRuleModel {
	private final String checkLineType;
	private final Integer minLine;
	private final Integer maxLine;
	private final Double minPercent;
	private final Double maxPercent;

	public SQIRuleModel_Sen(String ruleModelId, String userType, String checkLineType, Integer minLine, Integer maxLine, Double minPercent, Double maxPercent) {
		super(ruleModelId, userType);
		this.checkLineType = checkLineType;
		this.minLine = minLine;
		this.maxLine = maxLine;
		this.minPercent = minPercent;
		this.maxPercent = maxPercent;
	}

	@Override
	public SQIRuleModelType getType() {
		return SQIRuleModelType.SENTENCE;
	}

	@Override
	public SQIRuleModelValidationResult evaluation(SQIDocument sqiDocument) {
		Document document = sqiDocument.getDocument();
		SQIRuleModelValidationResult result = newResult();
		List<Sentence> sentenceList = getSentenceList(document);
		int size = sentenceList.size();
		for (int i = 0; i < size; i++) {
			int order = "LAST".equals(checkLineType) ? size - i : i + 1;
			double percent = 100.0 * order / size;
			if (countIn(order, minLine, maxLine) && valueIn(percent, minPercent, maxPercent)) {
				result.addLine(sentenceList.get(i).getLine());
			}
		}
		result.setMatchedCount(result.getValidateLineList().size());
		result.setValidate(result.getMatchedCount() > 0);
		return result;
	}
}
