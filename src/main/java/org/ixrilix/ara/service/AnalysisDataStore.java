package org.ixrilix.ara.service;

import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * The queue of documents an analysis service works on: getAnalysisData hands out the next one
 * (null when empty), complete reports one done.
 */
public class AnalysisDataStore {
	private final ConcurrentLinkedQueue<AnalysisData> queue = new ConcurrentLinkedQueue<AnalysisData>();
	private long completeCount = 0;

	public void add(AnalysisData analysisData) {
		queue.add(analysisData);
	}

	public AnalysisData getAnalysisData() {
		return queue.poll();
	}

	public synchronized void complete(AnalysisData analysisData) {
		completeCount++;
	}

	public synchronized long getCompleteCount() {
		return completeCount;
	}
}
