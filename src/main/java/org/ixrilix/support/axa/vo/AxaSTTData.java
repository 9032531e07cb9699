package org.ixrilix.support.axa.vo;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * AXA STT 한 건: 고유 키, 유사 모델 코드, 화자 변환한 STT 글, 고객 값("CD_SIM§CD_OBJECT" 마다 말해져야 할 값)과
 * 유사 모델마다의 결과.
 */
public class AxaSTTData {
	private String UNIQUEKEY;
	private String SIMILARITY_CODE;
	private String STT_TEXT;
	private final Map<String, List<String>> objectValueMap = new LinkedHashMap<String, List<String>>();
	private final List<JSONObject> resultList = new ArrayList<JSONObject>();

	public String getUNIQUEKEY() {
		return UNIQUEKEY;
	}
	public void setUNIQUEKEY(String uNIQUEKEY) {
		UNIQUEKEY = uNIQUEKEY;
	}
	public String getSIMILARITY_CODE() {
		return SIMILARITY_CODE;
	}
	public void setSIMILARITY_CODE(String sIMILARITY_CODE) {
		SIMILARITY_CODE = sIMILARITY_CODE;
	}
	public String getSTT_TEXT() {
		return STT_TEXT;
	}
	public void setSTT_TEXT(String sTT_TEXT) {
		STT_TEXT = sTT_TEXT;
	}
	public Map<String, List<String>> getObjectValueMap() {
		return objectValueMap;
	}
	public List<JSONObject> getResultList() {
		return resultList;
	}
}
