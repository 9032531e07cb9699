/*
 * Writes one line for each classification result of a document, as "documentId,categoryKey,value".
 * The lines are joined and put under the name classify_result.txt.
 */
package org.ixrilix.ara.classification.model;

import java.util.Map;

import org.ixrilix.ara.bulk.job.executer.extract.ExtractData;
import org.ixrilix.ara.classification.model.output.ClassificationPredictedValue;
import org.ixrilix.ara.datamining.textmining.document.Document;

public class ClassificationTestExtract extends ExtractData {

	@Override
	public void extract(Document document) {
		Map<String, ClassificationPredictedValue> classifyResult = document.classify().getAllClassificationResult();
		StringBuilder sb = new StringBuilder();
		for (Map.Entry<String, ClassificationPredictedValue> entry : classifyResult.entrySet()) {
			// A document with no results adds no lines, so an empty string is put.
			sb.append(document.getId() + "," + entry.getKey() + "," + entry.getValue().getValue()+"\n");
		}
		put("classify_result.txt", sb.toString());
	}

}
