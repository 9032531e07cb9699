/*
 * Scores one abnormal-condition rule against a document's already computed SQI code scores and
 * records the total under this rule's id. evaluation looks up each detail's code in the result map
 * and compares the detail's threshold with that code's score using the detail's symbol. It adds up
 * the scores of the codes that pass. It records the sum only when it is positive.
 */
package org.ixrilix.ara.datamining.evaluation.sqi.meta;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.ixrilix.ara.datamining.evaluation.sqi.SQIResult;
import org.ixrilix.ara.datamining.evaluation.sqi.document.SQIDocument;

public class SQIAbnormal {

	private String abnormalId;
	/**
	 * Starts empty, so calling evaluation before any details are set records nothing.
	 */
	private List<SQIAbnormalDetail> detailList = new ArrayList<SQIAbnormalDetail>();

	public void evaluation(SQIDocument sqiDocument) {
		SQIResult sqiResult = sqiDocument.getSqiResult();
		Map<String, Double> sqiCodeResultMap = sqiResult.getSqiCodeResultMap();
		sqiCodeResultMap.keySet();

		Double sumScore = 0.0;

		for(SQIAbnormalDetail detail : detailList) {
			String code = detail.getCode();
			Double score = detail.getScore();
			String compareSymbol = detail.getCompareSymbol();

			// Codes that have no computed score are skipped, so they neither pass nor fail.
			Double sqiScore = sqiCodeResultMap.get(code);
			if(sqiScore == null) {
				continue;
			}

			boolean lower = false;
			boolean bigger = false;
			boolean eqLower = false;
			boolean eqBigger = false;
			boolean equal = false;

			// A symbol outside these six leaves every flag false, so that detail never
			// contributes.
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
			// The threshold is on the left, so "<" passes when the code's score exceeds the
			// threshold. For example, threshold 50 with ">=" and a code score of 40 passes (50 >=
			// 40), and 40 is added to the sum.
			if(lower && score < sqiScore) {
				sumScore += sqiScore;
			} else if(bigger && score > sqiScore) {
				sumScore += sqiScore;
			} else if(eqLower && score <= sqiScore) {
				sumScore += sqiScore;
			} else if(eqBigger && score >= sqiScore) {
				sumScore += sqiScore;
			} else if(equal && score != null && score.doubleValue() == sqiScore.doubleValue()) {
				sumScore += sqiScore;
			}
		}

		// A sum of zero or less is not recorded, including the case where every passing code
		// scored 0.
		if(sumScore > 0) {
			sqiDocument.getSqiAbnormalResult().addScore(abnormalId, sumScore);
		}
	}

	public String getAbnormalId() {
		return abnormalId;
	}
	public void setAbnormalId(String abnormalId) {
		this.abnormalId = abnormalId;
	}

	public List<SQIAbnormalDetail> getDetailList() {
		return detailList;
	}
	public void setDetailList(List<SQIAbnormalDetail> detailList) {
		this.detailList = detailList;
	}
}
