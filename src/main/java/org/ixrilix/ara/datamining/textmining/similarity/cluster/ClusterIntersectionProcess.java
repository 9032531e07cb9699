/*
 * Finds passages shared by a group's documents. extract reads the array file, then worker threads
 * take the split files one at a time from a shared counter. Each line of a split file is compared
 * with every later line of the array. A common substring is learned and added under the next
 * numeric id when it is long enough, passes the word filters and matches no passage already found.
 * A separate thread joins the workers and then calls endHandler, so extract returns before the
 * work ends. isError tells the handler whether any worker failed.
 */
package org.ixrilix.ara.datamining.textmining.similarity.cluster;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import org.ixrilix.ara.datamining.textmining.TextMining;
import org.ixrilix.ara.datamining.textmining.dictionary.word.extract.ExtractWord;
import org.ixrilix.ara.datamining.textmining.document.Document;
import org.ixrilix.ara.datamining.textmining.document.sentence.Sentence;
import org.ixrilix.ara.datamining.textmining.similarity.compare.SimilarityDocumentCompare;
import org.ixrilix.ara.datamining.textmining.similarity.document.SimilarityDocument;
import org.ixrilix.ara.datamining.textmining.similarity.learn.SimilarityLearnType;
import org.ixrilix.common.handler.EndHandler;
import org.ixrilix.common.util.ExceptionUtil;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 그룹 문서들의 교집합 찾기: 나눠진 파일 (split_line) 의 문서마다 배열 파일의 뒤 문서들과 가장 긴 공통 부분을 구해, minLength
 * 이상이고 이미 찾은 교집합과 (minPercent 로) 유사하지 않은 것을 DATA_EQUALS 로 학습해 similarityIndex 에 1, 2, ... 아이디로
 * 더한다. inWordSet 이 있으면 그 단어가 있는 것만, outWordSet 의 단어가 있는 것은 빼고. 파일마다 스레드가 나눠 처리하고,
 * 끝나면 endHandler 를 부른다.
 */
public class ClusterIntersectionProcess {
	private static final Logger logger = LoggerFactory.getLogger(ClusterIntersectionProcess.class);

	final Map<String, SimilarityDocument> similarityIndex = new LinkedHashMap<String, SimilarityDocument>();

	private Set<String> inWordSet;
	private Set<String> outWordSet;
	private File documentArrayFile;
	private String splitDirPath;
	private int minLength = 10;
	private double minPercent = 0.7;
	private boolean isInMemory = true;
	private int threadCount = 2;
	private EndHandler endHandler;
	private volatile boolean isError = false;
	private List<String> contentsList;

	/**
	 * documentArrayFile, splitDirPath and endHandler must be set before this runs, because they
	 * are read here directly.
	 */
	public void extract() throws Exception {
		if (isInMemory) contentsList = readContents(documentArrayFile);
		File[] files = new File(splitDirPath).listFiles();
		if (files == null) files = new File[0];
		// Sorting only sets the order in which threads take the files. A line's array position
		// still comes from the numeric suffix of its file's name.
		Arrays.sort(files);
		final File[] splitFiles = files;
		// 마지막 파일만 줄이 적으므로 파일 번호와 첫 파일의 줄 수로 배열 안의 위치를 구한다
		final int splitLineCount = files.length == 0 ? 0 : readContents(new File(splitDirPath, documentArrayFile.getName() + "_1")).size();
		// The shared counter gives each split file index to exactly one thread.
		final AtomicInteger next = new AtomicInteger();
		List<Thread> threadList = new ArrayList<Thread>();
		// At least one worker runs, even when threadCount is zero or negative.
		for (int i = 0; i < Math.max(1, threadCount); i++) {
			Thread thread = new Thread(() -> {
				try {
					// Outside in-memory mode, each thread reads its own copy of the array file.
					List<String> allList = isInMemory ? contentsList : readContents(documentArrayFile);
					int index;
					// Once any thread fails, the others take no new files, though each one
					// finishes the file it is on.
					while (!isError && (index = next.getAndIncrement()) < splitFiles.length) {
						String name = splitFiles[index].getName();
						// Suffixes start at 1. A file named with suffix _3 and 100 lines in the
						// first file gives offset 2, so its line j sits at array position 200 + j.
						int offset = Integer.parseInt(name.substring(name.lastIndexOf('_') + 1)) - 1;
						List<String> splitList = readContents(splitFiles[index]);
						for (int j = 0; j < splitList.size(); j++) {
							intersection(splitList.get(j), allList, offset * splitLineCount + j);
						}
					}
				} catch (Exception e) {
					logger.error(ExceptionUtil.getStackTrace(e));
					isError = true;
				}
			}, "cluster-intersection-" + i);
			threadList.add(thread);
			thread.start();
		}
		// The end thread joins every worker. An interrupted join marks an error, but the thread
		// still joins the rest and calls endHandler.
		new Thread(() -> {
			for (Thread thread : threadList) {
				try {
					thread.join();
				} catch (InterruptedException e) {
					isError = true;
				}
			}
			endHandler.end(this);
		}, "cluster-intersection-end").start();
	}

	/**
	 * Comparing a line only with later positions means each pair of lines is examined once across
	 * all threads.
	 */
	private void intersection(String contents, List<String> allList, int position) {
		for (int i = position + 1; i < allList.size(); i++) {
			// The substring is trimmed before the length check, so surrounding spaces do not count
			// toward minLength.
			String common = longestCommon(contents, allList.get(i)).trim();
			if (common.length() < minLength) continue;
			Document document = new Document();
			document.setLangCode("KO");
			document.setContents(common);
			// Mining runs outside the lock, so candidates are analysed in parallel. Only the
			// duplicate check and the insert are serialized.
			TextMining.mining(document);
			if (!isWordValid(document)) continue;
			// The duplicate check and the insertion share one lock, so two threads cannot add the
			// same passage or take the same id.
			synchronized (similarityIndex) {
				boolean isExist = false;
				for (SimilarityDocument similarityDocument : similarityIndex.values()) {
					if (SimilarityDocumentCompare.compare(similarityDocument, document).isResult()) {
						isExist = true;
						break;
					}
				}
				if (isExist) continue;
				// Ids follow the map size: 1, 2, and so on. Entries are never removed here, so
				// each new id is unused.
				SimilarityDocument similarityDocument = new SimilarityDocument(Integer.toString(similarityIndex.size() + 1));
				similarityDocument.setMinPercent(minPercent);
				similarityDocument.setLearnType(SimilarityLearnType.DATA_EQUALS);
				// A candidate is kept only when learning succeeds and yields learn data. Otherwise
				// its id is left for the next candidate.
				if (similarityDocument.learn(document) && similarityDocument.isLearnData()) {
					similarityIndex.put(similarityDocument.getId(), similarityDocument);
				}
			}
		}
	}

	/**
	 * The check fails on the first word found in outWordSet. With inWordSet set, at least one of
	 * its words must appear. With neither set, every document passes.
	 */
	private boolean isWordValid(Document document) {
		if (inWordSet == null && outWordSet == null) return true;
		boolean isIn = inWordSet == null;
		for (Sentence sentence : document.getSentenceList()) {
			for (ExtractWord extractWord : sentence.getWordExtractResult().getExtractWordList()) {
				if (outWordSet != null && outWordSet.contains(extractWord.getWordCode())) return false;
				if (inWordSet != null && inWordSet.contains(extractWord.getWordCode())) isIn = true;
			}
		}
		return isIn;
	}

	/**
	 * 두 글의 가장 긴 공통 부분 문자열
	 */
	static String longestCommon(String a, String b) {
		int[] previous = new int[b.length() + 1];
		int max = 0;
		int end = 0;
		for (int i = 1; i <= a.length(); i++) {
			// A fresh row for each i keeps unmatched cells at zero, which the continue relies on.
			int[] current = new int[b.length() + 1];
			for (int j = 1; j <= b.length(); j++) {
				if (a.charAt(i - 1) != b.charAt(j - 1)) continue;
				current[j] = previous[j - 1] + 1;
				if (current[j] > max) {
					max = current[j];
					end = i;
				}
			}
			previous = current;
		}
		return a.substring(end - max, end);
	}

	/**
	 * Blank lines are skipped, and a line without contents gives an empty string. List positions
	 * therefore follow the non-blank lines of the file.
	 */
	private static List<String> readContents(File file) throws Exception {
		List<String> list = new ArrayList<String>();
		for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
			if (line.trim().isEmpty()) continue;
			list.add(new JSONObject(line).optString("contents", ""));
		}
		return list;
	}

	public boolean isError() {
		return isError;
	}

	public String getFileName() {
		return documentArrayFile.getAbsolutePath();
	}

	public void setInWordSet(Set<String> inWordSet) {
		this.inWordSet = inWordSet;
	}

	public void setOutWordSet(Set<String> outWordSet) {
		this.outWordSet = outWordSet;
	}

	public void setDocumentArrayFile(File documentArrayFile) {
		this.documentArrayFile = documentArrayFile;
	}

	public void setSplitDirPath(String splitDirPath) {
		this.splitDirPath = splitDirPath;
	}

	public void setMinLength(int minLength) {
		this.minLength = minLength;
	}

	public void setMinPercent(double minPercent) {
		this.minPercent = minPercent;
	}

	public void setInMemory(boolean isInMemory) {
		this.isInMemory = isInMemory;
	}

	public void setThreadCount(int threadCount) {
		this.threadCount = threadCount;
	}

	public void setEndHandler(EndHandler endHandler) {
		this.endHandler = endHandler;
	}
}
