package org.ixrilix.ara.datamining.evaluation.sqi.meta.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.ixrilix.ara.datamining.evaluation.call.CallDocumentAttribute;
import org.ixrilix.ara.datamining.evaluation.call.CallInfoAttribute;
import org.ixrilix.ara.datamining.evaluation.sqi.document.SQIDocument;
import org.ixrilix.ara.datamining.textmining.document.Document;
import org.ixrilix.ara.datamining.textmining.document.sentence.Sentence;

/**
 * SQI 규칙 모델: 문서 하나를 검증해 SQIRuleModelValidationResult 를 낸다. userType(TP_USER)은 검증할 화자(A 상담원, Q 고객)이고,
 * 없거나 ALL 이면 모든 화자다.
 */
public abstract class SQIRuleModel {
	protected final String ruleModelId;
	protected final String userType;

	protected SQIRuleModel(String ruleModelId, String userType) {
		this.ruleModelId = ruleModelId;
		this.userType = userType;
	}

	public String getRuleModelId() {
		return ruleModelId;
	}

	public abstract SQIRuleModelType getType();

	public abstract SQIRuleModelValidationResult evaluation(SQIDocument sqiDocument);

	protected SQIRuleModelValidationResult newResult() {
		return new SQIRuleModelValidationResult(ruleModelId, getType());
	}

	protected boolean isUser(String sentenceUserType) {
		return userType == null || userType.trim().isEmpty() || userType.equals("ALL") || userType.equals(sentenceUserType);
	}

	/**
	 * 검증할 화자의 문장(제목 제외), 문서 순서대로.
	 */
	protected List<Sentence> getSentenceList(Document document) {
		List<Sentence> sentenceList = new ArrayList<Sentence>();
		for (Sentence sentence : document.getSentenceList()) {
			if (!sentence.isTitle() && isUser(sentence.getUserType())) {
				sentenceList.add(sentence);
			}
		}
		return sentenceList;
	}

	/**
	 * 개수가 범위 안인지. 최소가 없으면 1, 최대가 없으면 제한 없음.
	 */
	protected static boolean countIn(int count, Integer min, Integer max) {
		return count >= (min == null ? 1 : min) && (max == null || count <= max);
	}

	/**
	 * 값이 범위 안인지. 없는 경계는 열려 있다.
	 */
	protected static boolean valueIn(double value, Double min, Double max) {
		return (min == null || value >= min) && (max == null || value <= max);
	}

	/**
	 * 문서 데이터(JSON). 읽을 수 없으면 빈 객체.
	 */
	public static JSONObject getDocumentData(Document document) {
		Object data = document.getData();
		if (data != null) {
			try {
				return new JSONObject(data.toString());
			} catch (RuntimeException e) {
				// 데이터가 JSON 이 아니면 값이 없는 것으로 본다.
			}
		}
		return new JSONObject();
	}

	/**
	 * 통화 정보 값: 문서 데이터의 통화 정보 목록(CallInfoAttribute.getJSONListKey)에서, 없으면 데이터 자체에서 찾는다.
	 */
	protected static String getCallValue(Document document, String key) {
		JSONObject data = getDocumentData(document);
		JSONObject callInfo = data.optJSONObject(CallInfoAttribute.getJSONListKey());
		if (callInfo != null && callInfo.has(key)) {
			return callInfo.opt(key).toString();
		}
		return data.has(key) ? data.opt(key).toString() : null;
	}

	protected static String getDataValue(Document document, CallDocumentAttribute attribute) {
		return getCallValue(document, attribute.getJSONKey());
	}
}
