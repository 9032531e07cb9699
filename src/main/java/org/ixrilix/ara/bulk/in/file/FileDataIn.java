/*
 * Wraps DataIn by keeping the caller's listeners here and giving the base class listeners that
 * only mark success and release a one-shot latch. The end thread waits on that latch, checking
 * every 200 ms for a stop. On success it deletes the read files when asked, then tells the
 * caller's complete listener; on failure it tells the error listener.
 */
package org.ixrilix.ara.bulk.in.file;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.ixrilix.ara.bulk.in.DataIn;
import org.ixrilix.ara.bulk.store.StringDataStore;
import org.ixrilix.common.listener.CompleteListener;
import org.ixrilix.common.listener.ErrorListener;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 디렉터리의 파일들(확장자가 맞는 것, 이름 순)을 읽는 DataIn. InFileOption.DELETE 면 다 읽은 뒤 파일을 지운다. DataIn 의 읽기
 * 스레드는 데몬이므로, 데몬이 아닌 스레드 하나가 읽기가 끝나기를 기다렸다가 리스너를 부른다: 읽기만 시작하고 끝나는 main 도 읽기와
 * 그 뒤의 일이 끝날 때까지 살아 있다.
 */
public class FileDataIn extends DataIn {
	private static final Logger logger = LoggerFactory.getLogger(FileDataIn.class);

	private String inDirPath;
	private String inFileExtension;
	private InFileOption inFileOption = InFileOption.KEEP;
	private CompleteListener completeListener;
	private ErrorListener errorListener;
	/**
	 * Released once, by whichever base listener DataIn calls.
	 */
	private final CountDownLatch endLatch = new CountDownLatch(1);
	private volatile boolean isComplete = false;

	public FileDataIn() {
		super.setCompleteListener(() -> {
			isComplete = true;
			endLatch.countDown();
		});
		super.setErrorListener(endLatch::countDown);
	}

	public void setInDirPath(String inDirPath) {
		this.inDirPath = inDirPath;
	}

	public void setInFileExtension(String inFileExtension) {
		this.inFileExtension = inFileExtension;
	}

	public void setInFileOption(InFileOption inFileOption) {
		this.inFileOption = inFileOption;
	}

	/**
	 * 디렉터리가 있고 읽을 파일이 하나 이상이면 true, 그 파일들을 읽을 목록으로 둔다.
	 */
	public boolean valid() {
		// listFiles gives null when the path is not a readable directory.
		File[] files = inDirPath == null ? null : new File(inDirPath).listFiles();
		if (files == null) {
			logger.error("in dir not found: " + inDirPath);
			return false;
		}
		// File sorts by pathname, and the files share one directory, so this is name order.
		Arrays.sort(files);
		List<File> fileList = new ArrayList<File>();
		for (File file : files) {
			// A null extension takes every plain file; "txt" takes names ending in ".txt".
			if (file.isFile() && (inFileExtension == null || file.getName().endsWith("." + inFileExtension))) {
				fileList.add(file);
			}
		}
		if (fileList.isEmpty()) {
			logger.error("in file not found: " + inDirPath + " *." + inFileExtension);
			return false;
		}
		setInFileList(fileList);
		return true;
	}

	@Override
	public void setCompleteListener(CompleteListener completeListener) {
		this.completeListener = completeListener;
	}

	@Override
	public void setErrorListener(ErrorListener errorListener) {
		this.errorListener = errorListener;
	}

	@Override
	public void start(StringDataStore dataStore) {
		super.start(dataStore);
		Thread endThread = new Thread(() -> {
			try {
				// After a stop DataIn calls neither listener, so the latch is never released; this
				// check is what ends the thread.
				while (!endLatch.await(200, TimeUnit.MILLISECONDS)) {
					if (isStop()) return;
				}
			} catch (InterruptedException e) {
				return;
			}
			// Only the error path releases the latch without setting isComplete.
			if (!isComplete) {
				if (errorListener != null) errorListener.error();
				return;
			}
			// Files are deleted only after every file was read without error.
			if (inFileOption == InFileOption.DELETE) {
				for (File file : inFileList) {
					file.delete();
				}
			}
			if (completeListener != null) completeListener.complete();
		}, "file-data-in-end");
		// Keeps the JVM alive until the listener has run.
		endThread.setDaemon(false);
		endThread.start();
	}
}
