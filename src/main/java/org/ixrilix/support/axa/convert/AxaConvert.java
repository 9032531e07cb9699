package org.ixrilix.support.axa.convert;

import java.util.List;
import java.util.Map;

import org.ixrilix.ara.datamining.textmining.TextMining;
import org.ixrilix.ara.datamining.textmining.document.Document;
import org.ixrilix.ara.datamining.textmining.similarity.compare.SimilarityPercent;
import org.ixrilix.ara.datamining.textmining.similarity.compare.SimilarityResult;
import org.ixrilix.support.axa.vo.AxaSTTData;
import org.ixrilix.support.similarity.vo.SimilarityCustomerVo;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * AXA STT JSON 과 결과 줄 사이의 변환, 그리고 유사 모델 비교.
 */
public class AxaConvert {

	public static final String OBJECT_SEPARATOR = "§";

	/**
	 * 오류 줄: {"ERROR":code[, keyName:keyValue]}
	 */
	public static String errMessage(String code, String keyName, String keyValue) {
		JSONObject error = new JSONObject().put("ERROR", code);
		if (keyName != null && keyName.length() > 0) {
			error.put(keyName, keyValue);
		}
		return error.toString();
	}

	/**
	 * 연결된 고객 값의 키: CD_CUSTOMER(점으로 나눈 경로)의 앞 level 단계.
	 */
	public static String getCode(SimilarityCustomerVo customer, int level) {
		String[] parts = customer.getCD_CUSTOMER().split("\\.");
		return String.join(".", java.util.Arrays.copyOf(parts, Math.min(level, parts.length)));
	}

	/**
	 * STT JSON 을 한 건으로: customerMap 의 키마다 그 값(문자열이나 문자열 배열)이 연결된 "CD_SIM§CD_OBJECT" 들에
	 * 말해져야 할 값이 된다.
	 */
	public static AxaSTTData jsonToVo(JSONObject object, Map<String, List<String>> customerMap, String sttText) {
		AxaSTTData data = new AxaSTTData();
		data.setUNIQUEKEY(object.getString("UNIQUEKEY"));
		data.setSIMILARITY_CODE(object.getString("SIMILARITY_CODE"));
		data.setSTT_TEXT(sttText);
		for (Map.Entry<String, List<String>> entry : customerMap.entrySet()) {
			Object value = object.opt(entry.getKey());
			if (value == null || JSONObject.NULL.equals(value) || entry.getValue().isEmpty()) {
				continue;
			}
			JSONArray values = value instanceof JSONArray ? (JSONArray) value : new JSONArray().put(value.toString());
			for (String simObject : entry.getValue()) {
				for (int i = 0; i < values.length(); i++) {
					data.getObjectValueMap().computeIfAbsent(simObject, k -> new java.util.ArrayList<String>()).add(values.getString(i));
				}
			}
		}
		return data;
	}

	/**
	 * STT 글을 분석해 checkList 의 유사 모델마다 결과를 단다: 가장 닮은 영역의 비율(PCT_SIM), 닮았으면 모델의 점수
	 * (PT_SIM, simPointMap), 그 영역의 글, 그리고 연결된 객체마다 고객 값이 그 영역에서 말해졌는지(OBJECT_CHECK).
	 */
	public static AxaSTTData mining(AxaSTTData data, List<String> checkList, Map<String, Double> simPointMap) {
		Document document = new Document();
		document.setId(data.getUNIQUEKEY());
		document.setContents(data.getSTT_TEXT());
		document.setDocType("STT");
		document.setLangCode("KO");
		TextMining.mining(document);
		Map<String, SimilarityResult> similarityResultMap = document.getSimilarityResultMap();
		for (String code : checkList) {
			JSONObject result = new JSONObject().put("CD_SIM", code);
			SimilarityResult similarityResult = similarityResultMap.get(code);
			String contents = "";
			if (similarityResult == null) {
				result.put("FG_MATCH", "N").put("PCT_SIM", 0d).put("PT_SIM", 0d);
			} else {
				SimilarityPercent maxPercent = similarityResult.getMaxPercent();
				contents = maxPercent.getContents(document);
				Double point = simPointMap.get(code);
				result.put("FG_MATCH", "Y").put("PCT_SIM", maxPercent.getPercent()).put("PT_SIM", point == null ? 0d : point).put("VAL_CONTENTS", contents);
			}
			JSONObject objectCheck = new JSONObject();
			for (Map.Entry<String, List<String>> entry : data.getObjectValueMap().entrySet()) {
				if (entry.getKey().startsWith(code + OBJECT_SEPARATOR)) {
					boolean isSaid = false;
					for (String value : entry.getValue()) {
						isSaid |= contents.contains(value);
					}
					objectCheck.put(entry.getKey().substring(code.length() + 1), isSaid ? "Y" : "N");
				}
			}
			result.put("OBJECT_CHECK", objectCheck);
			data.getResultList().add(result);
		}
		return data;
	}

	/**
	 * 결과 줄: {"UNIQUEKEY", "SIMILARITY_CODE", "RESULT":[...]}; 결과가 없으면 null.
	 */
	public static String voToJson(AxaSTTData data) {
		if (data == null) {
			return null;
		}
		return new JSONObject().put("UNIQUEKEY", data.getUNIQUEKEY()).put("SIMILARITY_CODE", data.getSIMILARITY_CODE())
				.put("RESULT", new JSONArray(data.getResultList())).toString();
	}
}
