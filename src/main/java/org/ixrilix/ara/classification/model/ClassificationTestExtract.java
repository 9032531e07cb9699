package org.ixrilix.ara.classification.model;

import java.util.Map;

import org.ixrilix.ara.bulk.job.executer.extract.ExtractData;
import org.ixrilix.ara.datamining.textmining.document.Document;

public class ClassificationTestExtract extends ExtractData {

	@Override
	public void extract(Document document) {
		Map<String, Double> classifyResult = document.classify();
		StringBuilder sb = new StringBuilder();
		for (Map.Entry<String, Double> entry : classifyResult.entrySet()) {
			sb.append(document.getId() + "," + entry.getKey() + "," + entry.getValue()+"\n");
		}
		put("classify_result.txt", sb.toString());
	}

}
