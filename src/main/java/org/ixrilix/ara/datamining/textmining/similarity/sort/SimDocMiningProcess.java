/*
 * Turns stored document lines into word-learned SimilarityDocuments on several threads and returns
 * them in line order. mining starts the threads, and each pulls batches from the shared store
 * until it is empty. Results are added under a lock to one list, tagged with their line index.
 * runCount tracks threads still working; the last to finish sorts by index, builds the array and
 * calls endCallback. Read getSimilarityDocumentArray only after that callback; before then it
 * holds an empty array.
 */
package org.ixrilix.ara.datamining.textmining.similarity.sort;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.ixrilix.ara.datamining.textmining.TextMining;
import org.ixrilix.ara.datamining.textmining.api.document.JsonDocument;
import org.ixrilix.ara.datamining.textmining.document.Document;
import org.ixrilix.ara.datamining.textmining.similarity.document.SimilarityDocument;
import org.ixrilix.ara.datamining.textmining.similarity.learn.SimilarityLearnType;
import org.ixrilix.common.callback.ObjectCallback;
import org.ixrilix.common.util.ExceptionUtil;
import org.ixrilix.common.util.ThreadCount;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 저장소의 문서 줄들을 여러 스레드로 분석하고 단어로 학습해 SimilarityDocument 로 만든다. 배열은 줄 순번 순이며, 모든 스레드가
 * 끝나면 endCallback 이 불린다. 분석하지 못한 줄은 로그를 남기고 건너뛴다.
 */
public class SimDocMiningProcess {
	private static final Logger logger = LoggerFactory.getLogger(SimDocMiningProcess.class);

	private final SimStringDataStore dataStore;
	private double minPercent = SimilarityDocument.DEFAULT_MIN_PERCENT;
	private ObjectCallback endCallback;
	private final List<IndexSimilarityDocument> resultList = new ArrayList<IndexSimilarityDocument>();
	private SimilarityDocument[] similarityDocumentArray = SimilarityDocument.EMPTY_ARRAY;
	private int runCount;

	/**
	 * Pairs a result with its line index so that the original order can be restored after threads
	 * finish out of order.
	 */
	private static class IndexSimilarityDocument {
		int index;
		SimilarityDocument similarityDocument;
	}

	public SimDocMiningProcess(SimStringDataStore dataStore) {
		this.dataStore = dataStore;
	}

	public void setMinPercent(double minPercent) {
		this.minPercent = minPercent;
	}

	public void setEndCallback(ObjectCallback endCallback) {
		this.endCallback = endCallback;
	}

	public SimilarityDocument[] getSimilarityDocumentArray() {
		return similarityDocumentArray;
	}

	public void mining() {
		int threadCount = ThreadCount.getAutoThreadCount();
		// Set before any thread starts, so a fast thread cannot bring the count to zero while
		// others have not begun.
		runCount = threadCount;
		for (int i = 0; i < threadCount; i++) {
			new Thread(this::run, "SimDocMining-" + i).start();
		}
	}

	private void run() {
		IndexStringData[] dataArray;
		while ((dataArray = dataStore.get()) != null) {
			for (IndexStringData data : dataArray) {
				try {
					Document document = JsonDocument.makeDocument(data.getData());
					if (document.getId() == null) document.setId(String.valueOf(data.getIndex()));
					TextMining.mining(document);
					SimilarityDocument similarityDocument = new SimilarityDocument(document.getId());
					similarityDocument.setMinPercent(minPercent);
					similarityDocument.setLearnType(SimilarityLearnType.WORD);
					similarityDocument.learn(document);
					IndexSimilarityDocument indexDocument = new IndexSimilarityDocument();
					indexDocument.index = data.getIndex();
					indexDocument.similarityDocument = similarityDocument;
					// Threads add at the same time and ArrayList has no locking of its own, so
					// every add holds the list's lock.
					synchronized (resultList) {
						resultList.add(indexDocument);
					}
				} catch (Exception e) {
					logger.error("line " + data.getIndex() + " " + ExceptionUtil.getStackTrace(e));
				}
			}
		}
		synchronized (resultList) {
			// The decrement and the check share the lock used by adds, so exactly one thread sees
			// zero; with 4 threads, the fourth to finish builds the array.
			runCount--;
			if (runCount > 0) return;
			// Sorting by line index restores input order; failed lines are just absent, so the
			// array can be shorter than the input.
			resultList.sort(Comparator.comparingInt(d -> d.index));
			similarityDocumentArray = resultList.stream().map(d -> d.similarityDocument).toArray(SimilarityDocument[]::new);
		}
		// Runs outside the lock and only in the last thread to finish, with this process as the
		// argument.
		if (endCallback != null) endCallback.callback(this);
	}
}
