package org.ixrilix.ara.bulk.benchmark;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicInteger;

import org.ixrilix.ara.bulk.in.DataIn;
import org.ixrilix.ara.bulk.store.StringDataStore;
import org.ixrilix.common.data.file.FileUtil;

/**
 * Measures how fast this engine analyses documents: the benchmark file (one JSON document a line)
 * is read into a store and analysed by threadCount BulkBenchmarkWorker threads, whose CSV
 * outputs go to a temporary folder.
 */
public class BulkBenchmarkDataOut {

	private volatile boolean isInComplete = false;

	private int runCount;

	/**
	 * @return the documents analysed a second
	 */
	public double benchmark(File dataFile, int threadCount) throws Exception {
		StringDataStore dataStore = new StringDataStore();
		AtomicInteger documentCount = new AtomicInteger();
		DataIn dataIn = new DataIn();
		dataIn.setInFileList(Collections.singletonList(dataFile));
		dataIn.setDataProcessor((parts, context) -> {
			documentCount.incrementAndGet();
			return parts[0];
		});
		dataIn.setCompleteListener(() -> isInComplete = true);
		dataIn.setErrorListener(() -> isInComplete = true);
		File outDir = Files.createTempDirectory("benchmark").toFile();
		try {
			long startTime = System.currentTimeMillis();
			runCount = threadCount;
			isInComplete = false;
			dataIn.start(dataStore);
			for(int i=0;i<threadCount;i++) {
				new BulkBenchmarkWorker(this, dataStore, outDir.getPath(), Integer.toString(i)).start();
			}
			synchronized(this) {
				while(runCount > 0) wait(100);
			}
			long time = Math.max(1, System.currentTimeMillis() - startTime);
			return documentCount.get() * 1000d / time;
		}
		finally {
			FileUtil.delete(outDir);
		}
	}

	boolean isInComplete() {
		return isInComplete;
	}

	synchronized void workComplete() {
		runCount--;
		notifyAll();
	}
}
