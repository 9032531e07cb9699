/*
 * Worker thread that drains batches of JSON strings from the grouping's data store. Each string
 * becomes a text-mined document, wrapped in a word-based similarity document that learns using the
 * grouping's minimum percent. The results collect in this thread's own simDocList, and the thread
 * then hands itself to the grouping through simDocComplete.
 */
package org.ixrilix.ara.datamining.textmining.similarity.cluster.grouping;

import java.util.ArrayList;
import java.util.List;

import org.ixrilix.ara.bulk.store.StringDataStore;
import org.ixrilix.ara.datamining.textmining.TextMining;
import org.ixrilix.ara.datamining.textmining.api.document.JsonDocument;
import org.ixrilix.ara.datamining.textmining.document.Document;
import org.ixrilix.ara.datamining.textmining.similarity.document.SimilarityDocument;
import org.ixrilix.ara.datamining.textmining.similarity.learn.SimilarityLearnType;
import org.ixrilix.common.util.ExceptionUtil;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 문서의 Relation을 분석하는 스레드
 * 
 *
 */
public class SimilarityDocumentMaker extends Thread {
	private static Logger logger = LoggerFactory.getLogger(SimilarityDocumentMaker.class);
	
	List<SimilarityDocument> simDocList = new ArrayList<>();
	SimilarityDocumentGrouping similarityDocumentGrouping;
	
	SimilarityDocumentMaker(SimilarityDocumentGrouping similarityDocumentGrouping) {
		this.similarityDocumentGrouping = similarityDocumentGrouping;
	}
	
	@Override
	public void run() {
		StringDataStore dataStore = similarityDocumentGrouping.dataStore;
		try {
			String[] dataArray;
			// A null batch from the store ends the loop; each non-null batch is processed string
			// by string.
			while((dataArray = dataStore.get()) != null) {
				for(String data:dataArray) {
					Document document = JsonDocument.makeDocument(data);
					TextMining.mining(document);
					
					SimilarityDocument similarityDocument = new SimilarityDocument();
					similarityDocument.setDocument(document);
					similarityDocument.setMinPercent(similarityDocumentGrouping.relationMinPercent);
					similarityDocument.setLearnType(SimilarityLearnType.WORD);
					similarityDocument.learn();
					simDocList.add(similarityDocument);
				}
			}
		} catch(Exception e) {
			// One failing string ends this thread's whole loop, but documents already added to
			// simDocList stay there.
			logger.error(ExceptionUtil.getStackTrace(e));
		}

		// Reached after a normal finish or a caught exception, so the grouping is notified in both
		// cases.
		similarityDocumentGrouping.simDocComplete(this);
	}
}
