/*
 * Classifies each document, counts it per collect code and per accepted category code, and buffers
 * its JSON form per category until a size limit sends the buffer to
 * ClassifyDailyWork.writeFileToDocument. Ontology analysis codes from each document are gathered
 * into a set. ClassifyDailyWork merges counts and codes across workers through the getters and
 * sumOntologyAnalysisCode, and endWorker flushes what remains in the buffers before the base
 * worker ends.
 */
package org.ixrilix.ara.bulk.job.executer.classify.daily;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;
import org.ixrilix.ara.bulk.job.executer.BulkJobWorker;
import org.ixrilix.ara.classification.model.DocumentClassificationResult;
import org.ixrilix.ara.classification.model.output.ClassificationPredictedValue;
import org.ixrilix.ara.datamining.statistics.count.CodeCount;
import org.ixrilix.ara.datamining.textmining.dictionary.ontology.OntologyResult;
import org.ixrilix.ara.datamining.textmining.dictionary.ontology.element.OntologyAnalysisResult;
import org.ixrilix.ara.datamining.textmining.document.Document;
import org.ixrilix.ara.storage.StorageLoad;
import org.ixrilix.category.CategoryDictionary;
import org.ixrilix.category.CategoryDocument;
import org.ixrilix.common.util.ExceptionUtil;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ClassifyDailyWorker extends BulkJobWorker {
	private static final Logger logger = LoggerFactory.getLogger(ClassifyDailyWorker.class);
	
	private Map<String, CodeCount> collectCountMap;
	private Map<String, CodeCount> categoryCountMap;
	private Set<String> ontologyAnalysisCodeSet;
	
	/**
	 * One category buffer is written out once it reaches this many characters.
	 */
	private static final long CATEGORY_CONTENTS_MAX_LENGTH = 500000; 
	/**
	 * When the buffered total over all categories reaches this, every buffer is flushed.
	 */
	private static final long CONTENTS_MAX_LENGTH = 10000000;
	
	/**
	 * Each record adds its JSON length plus one separator for each category it is stored under,
	 * and a single-category flush subtracts that buffer's length.
	 */
	private long contentsLengthSum = 0;
	Map<String, StringBuilder> categoryDocumentMap;
	private ClassifyDailyWork work;

	public ClassifyDailyWorker(ClassifyDailyWork work, StorageLoad storageLoad) {
		super(work, storageLoad);
		this.work = work;
		
		collectCountMap = new HashMap<>();
		categoryCountMap = new HashMap<>();
		ontologyAnalysisCodeSet = new HashSet<>();
		
		categoryDocumentMap = new HashMap<>();
	}
	
	Map<String, CodeCount> getCollectCountMap() {
		return collectCountMap;
	}
	
	Map<String, CodeCount> getCategoryCountMap() {
		return categoryCountMap;
	}
	
	Set<String> getOntologyAnalysisCodeSet() {
		return ontologyAnalysisCodeSet;
	}
	
	/**
	 * Used when merging a finished worker's codes into this one.
	 */
	void sumOntologyAnalysisCode(ClassifyDailyWorker sumWorker) {
		ontologyAnalysisCodeSet.addAll(sumWorker.getOntologyAnalysisCodeSet());
	}
	
	public void clearClassify() {
		collectCountMap.clear();
		categoryCountMap.clear();
		ontologyAnalysisCodeSet.clear();
	}
	
	public void clearDocument() {
		categoryDocumentMap.clear();
	}

	@Override
	public void analysisDocument(Document document) {
		DocumentClassificationResult documentClassificationResult = document.classify();
		Map<String, ClassificationPredictedValue> classificationResult = documentClassificationResult.getAllClassificationResult();
		
		Set<String> categoryCodeSet = classificationResult.keySet();
		// A document with no classification result is neither counted nor stored.
		if (categoryCodeSet.size() == 0) return;
		
		boolean isNotUnclassfi = false;
		// The flag stays false only when the result codes equal the unclassified set: same size
		// and every code contained. Such a document is not counted for its collect code but is
		// still stored below. A result that also holds one extra code differs in size and is
		// counted.
		categoryCheck : {
			CategoryDictionary categoryDictionary = CategoryDictionary.getInstance();
			CategoryDocument categoryDocument = categoryDictionary.getCategoryDocument();
			Set<String> unclassfiSet = categoryDocument.getUnclassfiSet();
			if (categoryCodeSet.size() == unclassfiSet.size()) {
				for (String categoryCode : categoryCodeSet) {
					if (unclassfiSet.contains(categoryCode) == false) {
						isNotUnclassfi = true;
						break categoryCheck;
					}
				}
			}
			else {
				isNotUnclassfi = true;
			}
		}
		
		if (isNotUnclassfi) {
			String collectCode = document.getCollectCode();
			CodeCount collectCount = collectCountMap.get(collectCode);
			if (collectCount == null) {
				collectCount = new CodeCount(collectCode);
				collectCountMap.put(collectCode, collectCount);
			}
			collectCount.plusCount();
		}
		
		String dataString = null;
		// The separator is replaced in text fields so that stored records can be split on it.
		try {
			JSONObject jSONObject = new JSONObject();
			String title = document.getTitle();
			if(title != null) {
				title = title.replace(ClassifyDailyWork.DATA_SEPARATOR, ' ');
			}
			String contents = document.getContents();
			if(contents != null) {
				contents = contents.replace(ClassifyDailyWork.DATA_SEPARATOR, ' ');
			}
			jSONObject.put("title", title);
			jSONObject.put("contents", contents);
			jSONObject.put("docType", document.getDocType());
			jSONObject.put("langCode", document.getLangCode());
			
			dataString = jSONObject.toString();
		}
		catch(Exception e) {
			logger.error(ExceptionUtil.getStackTrace(e));
			work.setError();
			stopWork();
			work.stopWork();
			return;
		}
		
		for (String categoryCode :categoryCodeSet) {
			if (isInCategory(categoryCode) == false) continue;
			
			CodeCount categoryCount = categoryCountMap.get(categoryCode);
			if (categoryCount == null) {
				categoryCount = new CodeCount(categoryCode);
				categoryCountMap.put(categoryCode, categoryCount);
			}
			categoryCount.plusCount();
			
			// Added before the size check so the overall total includes this record.
			contentsLengthSum += (dataString.length() + 1);
			
			StringBuilder doucmentBuilder = categoryDocumentMap.get(categoryCode);
			if (doucmentBuilder == null) {
				doucmentBuilder = new StringBuilder();
				categoryDocumentMap.put(categoryCode, doucmentBuilder);
			}
			
			// Each record is prefixed with the separator, and substring(1) drops the leading one
			// on write. Example: records a and b buffer as "‡a‡b" and are written as "a‡b".
			doucmentBuilder.append(ClassifyDailyWork.DATA_SEPARATOR  + dataString);
			
			if (doucmentBuilder.length() >= CATEGORY_CONTENTS_MAX_LENGTH) {
				work.writeFileToDocument(categoryCode, doucmentBuilder.substring(1));
				contentsLengthSum -= doucmentBuilder.length();
				doucmentBuilder.setLength(0);
			}
		}
		
		if (contentsLengthSum >= CONTENTS_MAX_LENGTH) {
			writeFileToDocumentAll();
		}
		
		Map<String, OntologyResult> ontologyResultMap = document.getOntologyResultMap();
		Collection<OntologyResult> ontologyResultColl = ontologyResultMap.values();
		for (OntologyResult ontologyResult :ontologyResultColl) {
			List<OntologyAnalysisResult> ontologyAnalysisResultList = ontologyResult.getOntologyAnalysisResultList();
			for (OntologyAnalysisResult ontologyAnalysisResult : ontologyAnalysisResultList) {
				ontologyAnalysisCodeSet.add(ontologyAnalysisResult.getOntologyAnalysisCode());
			}
		}
	}
	
	private void writeFileToDocumentAll() {
		Set<String> categoryCodeSet = categoryDocumentMap.keySet();
		for (String categoryCode : categoryCodeSet) {
			StringBuilder doucmentBuilder = categoryDocumentMap.get(categoryCode);
			// Buffers emptied by an earlier flush are skipped, so no empty file is written.
			if (doucmentBuilder.length() == 0) continue;
			work.writeFileToDocument(categoryCode, doucmentBuilder.substring(1));
			doucmentBuilder.setLength(0);
		}
		contentsLengthSum = 0;
	}
	
	/**
	 * Example: with inCodeSet {01} and lengths {2}, code 0105 matches on its prefix "01", while a
	 * one-character code is shorter than 2 and is skipped.
	 */
	private boolean isInCategory(String categoryCode) {
		if (work.inCodeSet == null) return true;
		
		for (int length :work.inCodeLengthSet) {
			if (categoryCode.length() < length) continue;
			if (work.inCodeSet.contains(categoryCode.substring(0, length))) {
				return true;
			}
		}
		
		return false;
	}
	
	@Override
	public void endWorker() {
		writeFileToDocumentAll();
		super.endWorker();
	}
}
