/*
 * Worker thread that drains batches of JSON document lines from the owner's store. It mines each
 * line into a Document and learns a SimilarityDocument with the learn type and minimum ratio the
 * owner supplies. Results go into this maker's own list, which only its own thread fills while it
 * runs. When the store yields null, the thread hands itself back to the owner, which reads the
 * list and may clear it.
 */
package org.ixrilix.ara.datamining.textmining.similarity.parallel;

import java.util.ArrayList;
import java.util.List;

import org.ixrilix.ara.bulk.store.StringDataStore;
import org.ixrilix.ara.datamining.textmining.TextMining;
import org.ixrilix.ara.datamining.textmining.api.document.JsonDocument;
import org.ixrilix.ara.datamining.textmining.document.Document;
import org.ixrilix.ara.datamining.textmining.similarity.document.SimilarityDocument;
import org.ixrilix.common.util.ExceptionUtil;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 저장소의 JSON 문서 줄들을 분석해 SimilarityDocumentMake 의 학습 유형과 최소 비율로 학습한다 (grouping 의 maker 와 달리
 * 학습 유형을 받는다). 분석하지 못한 줄은 로그를 남기고 건너뛰며, 다 끝나면 similarityDocumentMakeComplete 를 부른다.
 */
public class SimilarityDocumentMaker extends Thread {
	private static final Logger logger = LoggerFactory.getLogger(SimilarityDocumentMaker.class);

	private final SimilarityDocumentMake similarityDocumentMake;
	/**
	 * Filled only by run on this thread; read it after the completion call, not while the thread
	 * is still working.
	 */
	private final List<SimilarityDocument> simDocList = new ArrayList<SimilarityDocument>();

	public SimilarityDocumentMaker(SimilarityDocumentMake similarityDocumentMake) {
		this.similarityDocumentMake = similarityDocumentMake;
	}

	@Override
	public void run() {
		StringDataStore dataStore = similarityDocumentMake.getDataStore();
		String[] dataArray;
		// A null batch means no work is left and ends the loop.
		while ((dataArray = dataStore.get()) != null) {
			for (String data : dataArray) {
				try {
					Document document = JsonDocument.makeDocument(data);
					TextMining.mining(document);
					// Each line becomes a separate SimilarityDocument, identified by the mined
					// document's id.
					SimilarityDocument similarityDocument = new SimilarityDocument(document.getId());
					similarityDocument.setDocument(document);
					similarityDocument.setMinPercent(similarityDocumentMake.getMinGroupRelationRate());
					similarityDocument.setLearnType(similarityDocumentMake.getLearnType());
					similarityDocument.learn();
					simDocList.add(similarityDocument);
				} catch (Exception e) {
					logger.error(ExceptionUtil.getStackTrace(e));
				}
			}
		}
		// Reached after the last batch even when no line succeeded, so the owner is always
		// notified, with a list that may be empty.
		similarityDocumentMake.similarityDocumentMakeComplete(this);
	}

	public List<SimilarityDocument> getSimDocList() {
		return simDocList;
	}

	public void clear() {
		simDocList.clear();
	}
}
