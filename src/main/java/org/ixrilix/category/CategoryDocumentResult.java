package org.ixrilix.category;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.ixrilix.ara.datamining.textmining.document.Document;

/**
 * The categories CategoryDocument found for a document: the document's category codes and, by
 * sentence index, the codes found in each sentence. A detail result also keeps, per category, what
 * found it (an extracted word, a syllable, an ontology or taxonomy result, a taxonomy rule).
 */
public class CategoryDocumentResult {

	/**
	 * One finding of a category: its source and, for a word, the word's syllable text.
	 */
	private static class DetailCase {
		private final Object source;
		private final String syllableValue;

		DetailCase(Object source, String syllableValue) {
			this.source = source;
			this.syllableValue = syllableValue;
		}
	}

	private final Document document;
	private final boolean isDetailResult;
	private Set<String> categorySet;
	private Map<Integer, Set<String>> sentenceCategorySetMap;
	private Map<String, List<DetailCase>> detailCaseMap;

	public CategoryDocumentResult(Document document, boolean isDetailResult) {
		this.document = document;
		this.isDetailResult = isDetailResult;
	}

	public Document getDocumnet() {
		return document;
	}

	public Set<String> getCategorySet() {
		return categorySet;
	}

	public void setCategorySet(Set<String> categorySet) {
		this.categorySet = categorySet;
	}

	public Map<Integer, Set<String>> getSentenceCategorySetMap() {
		return sentenceCategorySetMap;
	}

	public void setSentenceCategorySetMap(Map<Integer, Set<String>> sentenceCategorySetMap) {
		this.sentenceCategorySetMap = sentenceCategorySetMap;
	}

	/**
	 * Records what found the category; only a detail result keeps it.
	 */
	public void addDetailCase(String categoryCode, Object source, String syllableValue) {
		if (!isDetailResult) {
			return;
		}
		if (detailCaseMap == null) {
			detailCaseMap = new HashMap<String, List<DetailCase>>();
		}
		List<DetailCase> detailCaseList = detailCaseMap.get(categoryCode);
		if (detailCaseList == null) {
			detailCaseList = new ArrayList<DetailCase>();
			detailCaseMap.put(categoryCode, detailCaseList);
		}
		detailCaseList.add(new DetailCase(source, syllableValue));
	}
}
