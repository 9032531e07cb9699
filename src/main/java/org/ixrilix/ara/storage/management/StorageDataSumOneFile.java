package org.ixrilix.ara.storage.management;

import org.ixrilix.ara.bulk.job.executer.extract.ExtractData;
import org.ixrilix.ara.datamining.textmining.document.Document;
import org.json.JSONObject;

/**
 * EXTRACT 작업으로 스토리지들의 문서를 한 파일 (storage_file) 에 모은다: 문서마다 JSON 한 줄 (id, storage_id, title, contents).
 */
public class StorageDataSumOneFile extends ExtractData {
	public static final String FILE_NAME = "storage_file";

	@Override
	public void extract(Document document) {
		JSONObject jsonObject = new JSONObject();
		jsonObject.put("id", document.getId());
		jsonObject.put("storage_id", document.getStorageId());
		jsonObject.put("title", document.getTitle());
		jsonObject.put("contents", document.getContents());
		put(FILE_NAME, jsonObject.toString() + "\n");
	}
}
