/*
 * Counts how often each filtered noun or object word occurs in the documents stored under one
 * category's directory of the job path, on its own thread. run reads every stored document through
 * readDocument, which parses each separator-delimited JSON record into a Document and text-mines
 * it before handing it on. It then filters words with getWordCodeList and tallies every
 * occurrence. The resulting map, or null when any step throws, goes to the end listener, so
 * setEndListener must be called before start. Subclasses reuse readDocument and the word filters
 * to build other statistics.
 */
package org.ixrilix.ara.bulk.job.executer.classify.daily.statistics;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;

import org.json.JSONObject;
import org.ixrilix.ara.bulk.job.executer.classify.daily.ClassifyDailyWork;
import org.ixrilix.ara.bulk.job.executer.classify.daily.ClassifyDocumentFileWrite;
import org.ixrilix.ara.datamining.statistics.count.CodeCount;
import org.ixrilix.ara.datamining.textmining.TextMining;
import org.ixrilix.ara.datamining.textmining.dictionary.word.element.WordClass;
import org.ixrilix.ara.datamining.textmining.dictionary.word.extract.ExtractWord;
import org.ixrilix.ara.datamining.textmining.document.Document;
import org.ixrilix.ara.datamining.textmining.document.sentence.Sentence;
import org.ixrilix.common.data.file.FileUtil;
import org.ixrilix.common.listener.ReceiveObjectListener;
import org.ixrilix.common.util.ExceptionUtil;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 분류 카테고리의 주제어: 이 엔진에 기록된 카테고리 문서(ClassifyDailyWorker 가 쓴 파일)의 단어 언급 수.
 * 끝나면 endListener 에 Map(단어코드, CodeCount) 을 준다 (실패하면 null).
 */
public class ClassifyCategoryTopic extends Thread {

	private static final Logger logger = LoggerFactory.getLogger(ClassifyCategoryTopic.class);

	protected final ClassifyDailyWork work;
	protected final String categoryCode;
	/**
	 * Must be set before the thread starts, because run calls receive on it without a null check.
	 */
	private ReceiveObjectListener endListener;

	public ClassifyCategoryTopic(ClassifyDailyWork work, String categoryCode) {
		this.work = work;
		this.categoryCode = categoryCode;
	}

	public void setEndListener(ReceiveObjectListener endListener) {
		this.endListener = endListener;
	}

	protected ReceiveObjectListener getEndListener() {
		return endListener;
	}

	@Override
	public void run() {
		// Stays null unless reading completes, so a failure reports null rather than a partial
		// count.
		Object result = null;
		try {
			Map<String, CodeCount> wordCountMap = new HashMap<String, CodeCount>();
			readDocument(document -> {
				for(Sentence sentence : document.getSentenceList()) {
					for(String code : getWordCodeList(sentence)) {
						// Counts each occurrence, so a word repeated in one sentence adds more
						// than one, unlike the per-sentence counting in the relation subclass.
						CodeCount codeCount = wordCountMap.get(code);
						if(codeCount == null) {
							codeCount = new CodeCount(code);
							wordCountMap.put(code, codeCount);
						}
						codeCount.plusCount();
					}
				}
			});
			result = wordCountMap;
		}
		catch(Exception e) {
			logger.error(ExceptionUtil.getStackTrace(e));
		}
		endListener.receive(result);
	}

	/**
	 * Each document of the category's files, text-mined.
	 */
	protected void readDocument(Consumer<Document> consumer) throws Exception {
		// listFiles returns null when the directory is missing or cannot be read; the method then
		// reads nothing, and run reports an empty map.
		File[] files = new File(ClassifyDocumentFileWrite.getDirPath(categoryCode, work.getBulkJobExecutor().getJobPath())).listFiles();
		if(files == null) return;
		for(File file : files) {
			String value = FileUtil.getFileContents(file, "UTF-8");
			// A file can hold several JSON records joined by ClassifyDailyWork.DATA_SEPARATOR;
			// blank pieces, such as the one after a trailing separator, are skipped.
			for(String data : value.split(String.valueOf(ClassifyDailyWork.DATA_SEPARATOR))) {
				if(data.trim().length() == 0) continue;
				JSONObject object = new JSONObject(data);
				Document document = new Document();
				// optString with a null default leaves a missing title or contents as null;
				// docType and langCode are set only when present, so the Document keeps its own
				// values otherwise.
				document.setTitle(object.optString("title", null));
				document.setContents(object.optString("contents", null));
				if(object.has("docType")) document.setDocType(object.getString("docType"));
				if(object.has("langCode")) document.setLangCode(object.getString("langCode"));
				// Mining has to run first because the consumer's counting reads the sentence list
				// and word extraction results.
				TextMining.mining(document);
				consumer.accept(document);
			}
		}
	}

	/**
	 * The sentence's noun and object words (each time they stand) of at least syllable.min.length
	 * syllables, without the disuse words and, unless compound.in.extract.flag is Y, the words
	 * inside a compound.
	 */
	protected List<String> getWordCodeList(Sentence sentence) {
		List<String> codeList = new ArrayList<String>();
		// A sentence without an extraction result contributes no words.
		if(sentence.getWordExtractResult() == null) return codeList;
		Set<String> disuseCodeSet = work.getDisuseCodeSet();
		for(ExtractWord extractWord : sentence.getWordExtractResult().getExtractWordList()) {
			if(extractWord.getWordClass() != WordClass.NOUN && extractWord.getWordClass() != WordClass.OBJECT) continue;
			if(extractWord.getSyllableValue().length() < work.getMinSyllableLength()) continue;
			if(disuseCodeSet.contains(extractWord.getWordCode())) continue;
			if(work.isCompoundInExtract() == false && extractWord.isCompoundIn()) continue;
			codeList.add(extractWord.getWordCode());
		}
		return codeList;
	}

	/**
	 * Drops repeats while keeping first-seen order, so per-sentence counting adds one per word;
	 * for example [a, b, a] gives [a, b].
	 */
	protected Set<String> getWordCodeSet(Sentence sentence) {
		return new LinkedHashSet<String>(getWordCodeList(sentence));
	}
}
