package org.ixrilix.ara.datamining.textmining.api.util;

import org.ixrilix.ara.datamining.textmining.document.Document;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * API 입출력: builds the Document an API call describes in JSON.
 */
public class ApiInOutUtil {

	/**
	 * Reads "contents", "langCode" and "documentType", and "id" and "title" when given. The
	 * document is marked for phrase extraction, since the NLU APIs report phrases.
	 */
	public static Document makeDocument(JSONObject object) throws JSONException {
		Document document = new Document();
		if (object.has("id")) {
			document.setId(object.getString("id"));
		}
		if (object.has("title")) {
			document.setTitle(object.getString("title"));
		}
		document.setContents(object.getString("contents"));
		document.setLangCode(object.getString("langCode"));
		document.setDocType(object.getString("documentType"));
		document.setPhraseExtract(true);
		return document;
	}
}
