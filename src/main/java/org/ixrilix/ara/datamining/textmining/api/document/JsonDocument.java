package org.ixrilix.ara.datamining.textmining.api.document;

import org.ixrilix.ara.datamining.textmining.document.Document;
import org.json.JSONObject;

/**
 * 한 줄의 JSON 문서를 Document 로 만든다. 키는 저장소 파일의 것과 같다: id, storageId, title, contents, collectCode, docType,
 * langCode, regDataDateTime (밀리초).
 */
public class JsonDocument {

	public static Document makeDocument(String json) {
		return makeDocument(new JSONObject(json));
	}

	public static Document makeDocument(JSONObject jsonObject) {
		Document document = new Document();
		document.setId(jsonObject.optString("id", null));
		document.setStorageId(jsonObject.optString("storageId", null));
		document.setTitle(jsonObject.optString("title", null));
		document.setContents(jsonObject.optString("contents", null));
		document.setCollectCode(jsonObject.optString("collectCode", null));
		if (jsonObject.has("docType")) document.setDocType(jsonObject.getString("docType"));
		if (jsonObject.has("langCode")) document.setLangCode(jsonObject.getString("langCode"));
		if (jsonObject.has("regDataDateTime")) document.setRegDataDateTime(jsonObject.getLong("regDataDateTime"));
		return document;
	}
}
