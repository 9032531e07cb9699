/*
 * Counts documents and word mentions per collect code for the documents given to one worker,
 * grouping documents without a collect code under the empty string. analysisDocument adds to
 * in-memory maps. When memory checking is on and the entries created since the last flush pass
 * maxMemoryCount, writeFile appends every collect code's counts to that code's file under the job
 * path and empties the maps. The statistics step reads both the remaining maps and those files, so
 * a word's total is the sum of memory and all appended lines. getWordCodeList is shared with the
 * relation worker, so both stages count the same words.
 */
package org.ixrilix.ara.bulk.job.executer.collect.daily;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.ixrilix.ara.bulk.job.executer.BulkJobWorker;
import org.ixrilix.ara.datamining.statistics.count.CodeCount;
import org.ixrilix.ara.datamining.textmining.dictionary.word.element.WordClass;
import org.ixrilix.ara.datamining.textmining.dictionary.word.extract.ExtractWord;
import org.ixrilix.ara.datamining.textmining.document.Document;
import org.ixrilix.ara.datamining.textmining.document.sentence.Sentence;
import org.ixrilix.ara.storage.StorageLoad;
import org.ixrilix.common.data.file.FileUtil;

/**
 * 수집원(문서의 수집 코드)별 문서 수와 단어 언급 수를 센다. 메모리 검사를 하면, 센 단어가 maxMemoryCount 를 넘을 때 단어 수를
 * 수집원 파일(작업 경로/collect/수집코드.txt, "단어코드,수" 줄)에 덧붙이고 비운다.
 */
public class CollectDailyStateWorker extends BulkJobWorker {

	private final CollectDailyStateWork work;
	private final boolean isMemoryCheck;
	/**
	 * Volatile because setMaxMemoryCount can change the threshold while the worker thread reads
	 * it.
	 */
	private volatile int maxMemoryCount;
	/**
	 * Word entries created since the last flush; repeated mentions of an existing entry do not add
	 * to it.
	 */
	private int memoryCount = 0;
	private final Map<String, Map<String, CodeCount>> collectWordMap = new HashMap<String, Map<String, CodeCount>>();
	private final Map<String, CodeCount> documentCountMap = new HashMap<String, CodeCount>();
	/**
	 * Stays null until the first flush, which is how isFileWrite tells whether anything was
	 * written.
	 */
	private Set<String> writeFileNameSet = null;

	CollectDailyStateWorker(CollectDailyStateWork work, StorageLoad storageLoad, int maxMemoryCount, boolean isMemoryCheck) {
		super(work, storageLoad);
		this.work = work;
		this.maxMemoryCount = maxMemoryCount;
		this.isMemoryCheck = isMemoryCheck;
	}

	void setMaxMemoryCount(int maxMemoryCount) {
		this.maxMemoryCount = maxMemoryCount;
	}

	static String getCollectCode(Document document) {
		return document.getCollectCode() == null ? "" : document.getCollectCode();
	}

	@Override
	public void analysisDocument(Document document) {
		String collectCode = getCollectCode(document);
		// Every document counts, even one without words, so its collect code is in
		// getCollectCodeSet once one of its documents has been seen.
		documentCountMap.computeIfAbsent(collectCode, k -> new CodeCount(k)).plusCount();
		Map<String, CodeCount> wordCountMap = collectWordMap.computeIfAbsent(collectCode, k -> new HashMap<String, CodeCount>());
		for(Sentence sentence : document.getSentenceList()) {
			for(String wordCode : getWordCodeList(work, sentence)) {
				CodeCount codeCount = wordCountMap.get(wordCode);
				if(codeCount == null) {
					codeCount = new CodeCount(wordCode);
					wordCountMap.put(wordCode, codeCount);
					memoryCount++;
				}
				codeCount.plusCount();
			}
		}
		// Checked once per document, so one document can push the count well past the limit; with
		// a limit of 1000, 1001 new entries trigger one flush of all collect codes.
		if(isMemoryCheck && memoryCount > maxMemoryCount) writeFile();
	}

	/**
	 * The sentence's noun and object words (each time they stand) of at least syllable.min.length
	 * syllables, without the disuse words and, unless compound.in.extract.flag is Y, the words inside
	 * a compound.
	 */
	static List<String> getWordCodeList(CollectDailyStateWork work, Sentence sentence) {
		// Sentences without an extraction result yield an empty list that callers only read.
		if(sentence.getWordExtractResult() == null) return Collections.emptyList();
		List<String> codeList = new java.util.ArrayList<String>();
		for(ExtractWord extractWord : sentence.getWordExtractResult().getExtractWordList()) {
			if(extractWord.getWordClass() != WordClass.NOUN && extractWord.getWordClass() != WordClass.OBJECT) continue;
			if(extractWord.getSyllableValue().length() < work.minSyllableLength) continue;
			if(work.disuseCodeSet.contains(extractWord.getWordCode())) continue;
			if(work.isCompoundInExtract == false && extractWord.isCompoundIn()) continue;
			codeList.add(extractWord.getWordCode());
		}
		return codeList;
	}

	static String getFilePath(String jobPath, String collectCode) {
		return jobPath + File.separator + "collect" + File.separator + collectCode + ".txt";
	}

	private void writeFile() {
		if(writeFileNameSet == null) writeFileNameSet = new HashSet<String>();
		// mkdirs on each flush is harmless when the directory already exists.
		new File(work.getJobPath() + File.separator + "collect").mkdirs();
		for(Map.Entry<String, Map<String, CodeCount>> entry : collectWordMap.entrySet()) {
			StringBuilder sb = new StringBuilder();
			for(CodeCount codeCount : entry.getValue().values()) sb.append(codeCount.getCode()).append(",").append(codeCount.getCount()).append("\n");
			// Workers can append to the same collect file, so each write holds the work's lock for
			// that collect code.
			synchronized(work.getLockObject(entry.getKey())) {
				// Appended lines can repeat a word code across flushes and workers; readers must
				// add them up.
				FileUtil.fileOutput(sb.toString(), "UTF-8", getFilePath(work.getJobPath(), entry.getKey()), true);
			}
			writeFileNameSet.add(entry.getKey());
			// Empties the counts but keeps the collect code's map in collectWordMap.
			entry.getValue().clear();
		}
		memoryCount = 0;
	}

	Set<String> getCollectCodeSet() {
		// A live view of the document counts' keys.
		return documentCountMap.keySet();
	}

	Map<String, CodeCount> getWordCountMap(String collectCode) {
		return collectWordMap.get(collectCode);
	}

	long getDocumentCount(String collectCode) {
		CodeCount codeCount = documentCountMap.get(collectCode);
		return codeCount == null ? 0 : codeCount.getCount();
	}

	boolean isFileWrite() {
		return writeFileNameSet != null;
	}

	Set<String> getWriteFileNameSet() {
		return writeFileNameSet;
	}
}
