/*
 * Turns each document into one JSON line holding its id, storageId, title, contents, collectCode,
 * docType, langCode and regDataDateTime, and appends it through put to the storage_document
 * output.
 */
package org.ixrilix.ara.storage.api;

import org.ixrilix.ara.bulk.job.executer.extract.ExtractData;
import org.ixrilix.ara.datamining.textmining.document.Document;
import org.json.JSONObject;

/**
 * EXTRACT 작업의 문서 내보내기: 저장소의 문서마다 JSON 한 줄(JsonDocument 가 읽는 키와 storageId)을 작업의
 * storage_document 파일에 쓴다.
 */
public class StorageDocumentOut extends ExtractData {
	public static final String FILE_NAME = "storage_document";

	@Override
	public void extract(Document document) {
		JSONObject jsonObject = new JSONObject();
		jsonObject.put("id", document.getId());
		jsonObject.put("storageId", document.getStorageId());
		jsonObject.put("title", document.getTitle());
		jsonObject.put("contents", document.getContents());
		jsonObject.put("collectCode", document.getCollectCode());
		jsonObject.put("docType", document.getDocType());
		jsonObject.put("langCode", document.getLangCode());
		jsonObject.put("regDataDateTime", document.getRegDataDateTime());
		// The trailing newline keeps exactly one document per line in the output.
		put(FILE_NAME, jsonObject.toString() + "\n");
	}
}
