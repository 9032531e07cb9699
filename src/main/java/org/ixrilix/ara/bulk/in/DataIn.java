/*
 * Each read thread takes whole files from one shared queue, so a file is read by only one thread
 * while different files are read at once. The stop and error flags are shared by all threads: stop
 * ends reading at the next character, and an error stops other threads from taking new files. A
 * file is cut into records one character at a time, and each batch is flushed to the store when it
 * fills or the file ends. runCount counts the threads still alive, and the last one to end decides
 * which listener is told.
 */
package org.ixrilix.ara.bulk.in;

import java.io.BufferedReader;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.ixrilix.ara.bulk.in.file.FileDataProcessor;
import org.ixrilix.ara.bulk.store.StringDataStore;
import org.ixrilix.common.io.ReaderContext;
import org.ixrilix.common.listener.CompleteListener;
import org.ixrilix.common.listener.ErrorListener;
import org.ixrilix.common.util.ExceptionUtil;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Reads the records of the input files (UTF-8, split on the data separator, empty records
 * skipped) with threadCount threads, passes each through the data processor and adds them to the
 * store in batches. When all threads have ended the input is complete: the complete listener is
 * told, or the error listener when a file or the processor failed.
 */
public class DataIn {

	private static final Logger logger = LoggerFactory.getLogger(DataIn.class);

	/**
	 * Largest batch handed to the store at once; a file's last, smaller batch is flushed when that
	 * file ends.
	 */
	private static final int BATCH_SIZE = 100;

	protected int threadCount = 1;

	protected char dataSeparator = '\n';

	protected List<File> inFileList = new ArrayList<File>();

	private FileDataProcessor dataProcessor;

	private CompleteListener completeListener;

	private ErrorListener errorListener;

	private volatile boolean isStop = false;

	private volatile boolean isInComplete = false;

	private volatile boolean isError = false;

	/**
	 * Set in start, then lowered under synchronized(this) in readEnd.
	 */
	private int runCount;

	public void setThreadCount(int threadCount) {
		this.threadCount = threadCount;
	}

	public int getThreadCount() {
		return threadCount;
	}

	public void setDataSeparator(char dataSeparator) {
		this.dataSeparator = dataSeparator;
	}

	public void setInFileList(List<File> inFileList) {
		this.inFileList = inFileList;
	}

	public void setDataProcessor(FileDataProcessor dataProcessor) {
		this.dataProcessor = dataProcessor;
	}

	public void setCompleteListener(CompleteListener completeListener) {
		this.completeListener = completeListener;
	}

	public void setErrorListener(ErrorListener errorListener) {
		this.errorListener = errorListener;
	}

	public void start(StringDataStore dataStore) {
		Queue<File> fileQueue = new ConcurrentLinkedQueue<File>(inFileList);
		runCount = threadCount;
		for(int i=0;i<threadCount;i++) {
			Thread thread = new Thread(() -> read(fileQueue, dataStore), "data-in-" + i);
			thread.setDaemon(true);
			thread.start();
		}
	}

	private void read(Queue<File> fileQueue, StringDataStore dataStore) {
		File file;
		try {
			// isError is checked only here, so a thread already inside a file finishes that file
			// after another thread fails.
			while(!isStop && !isError && (file = fileQueue.poll()) != null) {
				ReaderContext context = new ReaderContext();
				List<String> batch = new ArrayList<String>();
				try (BufferedReader reader = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
					StringBuilder sb = new StringBuilder();
					// Counts separators, empty records included, so the index keeps its place in
					// the file: for "a\n\nb", a gets 0 and b gets 2.
					long index = 0;
					int c;
					while(!isStop && (c = reader.read()) != -1) {
						if(c != dataSeparator) {
							sb.append((char)c);
							continue;
						}
						context.setLineIndex(index++);
						addRecord(sb, context, batch, dataStore);
					}
					// The tail after the last separator is a record too; a file ending in a
					// separator leaves sb empty, and addRecord skips it.
					context.setLineIndex(index);
					addRecord(sb, context, batch, dataStore);
					// This also runs after a stop, so the record and batch already read still
					// reach the store.
					if(batch.size() > 0) dataStore.add(batch.toArray(new String[0]));
				}
			}
		}
		catch(Exception e) {
			logger.error(ExceptionUtil.getStackTrace(e));
			isError = true;
		}
		readEnd();
	}

	private void addRecord(StringBuilder sb, ReaderContext context, List<String> batch, StringDataStore dataStore) throws Exception {
		if(sb.length() == 0) return;
		String record = sb.toString();
		sb.setLength(0);
		String data = dataProcessor == null ? record : dataProcessor.processFileData(new String[] {record}, context);
		if(data == null) return;
		batch.add(data);
		if(batch.size() >= BATCH_SIZE) {
			dataStore.add(batch.toArray(new String[0]));
			batch.clear();
		}
	}

	private void readEnd() {
		synchronized(this) {
			// Only the last thread goes on: with threadCount 3, the first two ends leave 2 and 1
			// and return.
			if(--runCount > 0) return;
		}
		// Set on error and on stop too, not only on success.
		isInComplete = true;
		if(isError) {
			if(errorListener != null) errorListener.error();
		}
		else if(!isStop && completeListener != null) completeListener.complete();
	}

	public boolean isInComplete() {
		return isInComplete;
	}

	public boolean isStop() {
		return isStop;
	}

	public void stopService() {
		isStop = true;
	}
}
