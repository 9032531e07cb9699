package org.ixrilix.ara.service.refine.word;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.ixrilix.ara.datamining.textmining.document.Document;

/**
 * The mined documents of one category, by channel: only documents of the given channels (collect
 * codes) are kept. Not the category dictionary's CategoryDocument, which finds categories.
 */
public class CategoryDocument {
	private final String categoryCode;
	private final Map<String, CollectDocument> collectDocumentMap = new LinkedHashMap<String, CollectDocument>();

	public CategoryDocument(String categoryCode, String[] collectCodeArray) {
		this.categoryCode = categoryCode;
		for (String collectCode : collectCodeArray) {
			if (!collectDocumentMap.containsKey(collectCode)) collectDocumentMap.put(collectCode, new CollectDocument(collectCode));
		}
	}

	public String getCategoryCode() {
		return categoryCode;
	}

	public void addDocument(Document document) {
		CollectDocument collectDocument = collectDocumentMap.get(document.getCollectCode());
		if (collectDocument != null) collectDocument.addDocument(document);
	}

	public List<CollectDocument> getCollectDocumentList() {
		return new ArrayList<CollectDocument>(collectDocumentMap.values());
	}
}
