/*
 * Reads the same storages in two passes. In the counting pass each KeywordWorker thread fills its
 * own keywordMap, and workComplete merges those maps into interestKeywordMap under completeLock.
 * When the last worker of the pass completes, each keyword's relation counts are ranked and the
 * master, or a slave made then, takes over. searchSentence then sets sentenceMap, which switches
 * every worker's analysisDocument to writeSentence, builds new workers and reloads the storage;
 * the last completion of that pass ends the job. workLock guards replacing and starting
 * workerArray, and setEnd skips its work once isEnd is set.
 */
package org.ixrilix.ara.bulk.job.executer.keyword.interest.daily;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.ixrilix.ara.bulk.job.executer.BulkJobCommunicationWork;
import org.ixrilix.ara.bulk.job.executer.BulkJobExecutor;
import org.ixrilix.ara.bulk.job.executer.BulkJobWorker;
import org.ixrilix.ara.bulk.job.executer.DailyMart;
import org.ixrilix.ara.datamining.statistics.count.CodeCount;
import org.ixrilix.ara.datamining.statistics.ranking.Ranking;
import org.ixrilix.ara.datamining.textmining.dictionary.word.element.WordClass;
import org.ixrilix.ara.datamining.textmining.dictionary.word.extract.ExtractWord;
import org.ixrilix.ara.datamining.textmining.document.Document;
import org.ixrilix.ara.datamining.textmining.document.sentence.Sentence;
import org.ixrilix.ara.storage.StorageLoad;
import org.ixrilix.common.util.ExceptionUtil;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 일별 관심 키워드 작업 (INTEREST_KEYWORD_DAILY).
 * 1. 문서의 문장마다 관심 키워드(interest.keyword.code.array, 없으면 모든 명사)의 언급 수와, 같은 문장의 다른 명사를
 *    연관 단어로 센다. 연관 단어는 언급 수 순위 30위까지 남긴다.
 * 2. 마스터(InterestKeywordDailyMaster)는 다른 엔진(InterestKeywordDailySlave)의 결과를 합하여 MT_KEYWORD, MT_KEYWORD_REL
 *    (fg.bmt=Y 이면 BMT_) 에 쓰고, 관심 키워드별 연관 단어를 다른 엔진으로 보낸다 (BULK0306).
 * 3. 각 엔진은 저장소를 다시 읽어 키워드가 나온 문장과 문서(_SEN, _REL_SEN, _DOC)를 쓰고 끝난다.
 */
public class InterestKeywordDailyWork implements BulkJobCommunicationWork {

	private static final Logger logger = LoggerFactory.getLogger(InterestKeywordDailyWork.class);

	/**
	 * Rank count given to Ranking.getRankingList for each keyword; only the ranked list is kept as
	 * the keyword's relation list.
	 */
	private static final int RELATION_RANK_COUNT = 30;

	private final BulkJobExecutor bulkJobExecutor;
	/**
	 * Where both locks are taken, workLock is taken before completeLock (loadComplete,
	 * searchSentence), and workComplete takes only completeLock, so the order never reverses.
	 */
	private final Object workLock = new Object();
	private final Object completeLock = new Object();
	private StorageLoad storageLoad;
	private KeywordWorker[] workerArray;
	/**
	 * From the executor's out thread count; both passes start with this many workers.
	 */
	private int workThreadCount;
	/**
	 * Workers finished in the current pass; searchSentence resets it to 0 for the second pass.
	 */
	private int workCompleteCount = 0;
	private volatile boolean isStop = false;
	private volatile boolean isEnd = false;

	/**
	 * Stays null when interest.keyword.code.array is unset or blank, and then every noun or object
	 * word long enough counts as a keyword.
	 */
	private Set<String> interestCodeSet = null;
	private int minSyllableLength = 2;
	private int sentenceMaxCount = 100;
	private final DailyMart dailyMart;

	/**
	 * Merged counts of this engine's workers, changed only under completeLock while counting and
	 * cleared when the sentence search starts.
	 */
	private final Map<String, InterestKeyword> interestKeywordMap = new HashMap<String, InterestKeyword>();
	private InterestKeywordDailyMaster master = null;
	private InterestKeywordDailySlave slave = null;

	/** null while counting, the keywords to search once the sentence search starts */
	private volatile Map<String, InterestKeywordSentence> sentenceMap = null;

	public InterestKeywordDailyWork(BulkJobExecutor bulkJobExecutor) {
		this.bulkJobExecutor = bulkJobExecutor;
		this.dailyMart = new DailyMart(bulkJobExecutor);
	}

	@Override
	public void workStart() {
		if(isStop) {
			setEnd();
			return;
		}
		// For example, "W1, W2" splits at the commas and is trimmed to the codes W1 and W2.
		String value = getConfig("interest.keyword.code.array");
		if(value != null && value.trim().length() > 0) {
			interestCodeSet = new HashSet<String>();
			for(String code : value.split(",")) interestCodeSet.add(code.trim());
		}
		value = getConfig("syllable.min.length");
		// A value that is not a whole number throws NumberFormatException out of workStart.
		if(value != null) minSyllableLength = Integer.parseInt(value.trim());
		value = getConfig("sentence.max.count");
		if(value != null) sentenceMaxCount = Integer.parseInt(value.trim());
		workThreadCount = bulkJobExecutor.getOutThreadCount();
		storageLoad = bulkJobExecutor.getStorageLoad();
		// The array is built and started under workLock, so loadComplete and stopWork see either
		// none of it or all of it.
		synchronized(workLock) {
			workerArray = new KeywordWorker[workThreadCount];
			for(int i = 0; i < workThreadCount; i++) workerArray[i] = new KeywordWorker(this, storageLoad);
			for(KeywordWorker worker : workerArray) worker.start();
		}
	}


	/**
	 * The load threads become workers of the phase that runs.
	 */
	@Override
	public void loadComplete(int loadThreadCount) {
		if(isStop || isEnd) return;
		synchronized(workLock) {
			synchronized(completeLock) {
				// Once every worker of the pass has completed, the last one has already acted on
				// the pass's end, so no worker is added after that.
				if(workerArray == null || workCompleteCount >= workerArray.length) return;
				// For example, 4 workers and 2 load threads give an array of 6, and workers 4 and
				// 5 are started here.
				KeywordWorker[] array = new KeywordWorker[workerArray.length + loadThreadCount];
				System.arraycopy(workerArray, 0, array, 0, workerArray.length);
				for(int i = workerArray.length; i < array.length; i++) array[i] = new KeywordWorker(this, storageLoad);
				int start = workerArray.length;
				workerArray = array;
				for(int i = start; i < array.length; i++) array[i].start();
			}
		}
	}

	@Override
	public void workComplete(BulkJobWorker bulkJobWorker) {
		KeywordWorker keywordWorker = (KeywordWorker)bulkJobWorker;
		boolean isLast;
		synchronized(completeLock) {
			if(keywordWorker.isError()) bulkJobExecutor.setError();
			// Merging happens only while counting; in the search pass analysisDocument returns
			// before filling keywordMap.
			if(sentenceMap == null) sumKeyword(keywordWorker.keywordMap);
			workCompleteCount++;
			// Compared with the current array length, so workers that loadComplete added must also
			// finish before the pass ends.
			isLast = workCompleteCount == workerArray.length;
		}
		if(isLast == false) return;
		// If the job was stopped or any worker set an error, the counts are not passed on and the
		// job ends.
		if(isStop || bulkJobExecutor.isError()) {
			setEnd();
			return;
		}
		// A non-null sentenceMap means the second pass has just finished.
		if(sentenceMap != null) {
			setEnd();
			return;
		}
		try {
			// For example, a keyword with 50 related words keeps only those ranked within the top
			// 30 by count.
			for(InterestKeyword interestKeyword : interestKeywordMap.values()) {
				Collection<CodeCount> values = interestKeyword.values();
				interestKeyword.setRankRelationList(Ranking.getRankingList(values.toArray(new CodeCount[values.size()]), RELATION_RANK_COUNT));
			}
			if(bulkJobExecutor.isMaster()) {
				master.startRelation();
			}
			else {
				// Only a non-master engine makes a slave here; the master object already exists
				// because setMaster made it.
				slave = new InterestKeywordDailySlave(this);
				slave.startRelation();
			}
		}
		catch(Exception e) {
			logger.error(ExceptionUtil.getStackTrace(e));
			bulkJobExecutor.setError();
			setEnd();
		}
	}

	/**
	 * The first worker's InterestKeyword for a code is adopted as it is, and later workers' counts
	 * are added into it; the caller holds completeLock.
	 */
	private void sumKeyword(Map<String, InterestKeyword> sumMap) {
		for(InterestKeyword sumKeyword : sumMap.values()) {
			InterestKeyword interestKeyword = interestKeywordMap.get(sumKeyword.getWordCode());
			if(interestKeyword == null) {
				interestKeywordMap.put(sumKeyword.getWordCode(), sumKeyword);
				continue;
			}
			interestKeyword.plusCount(sumKeyword.getCount());
			interestKeyword.sumMap(sumKeyword.getRelationCountMap());
		}
	}

	InterestKeyword[] getInterestKeywordArray() {
		return interestKeywordMap.values().toArray(new InterestKeyword[interestKeywordMap.size()]);
	}

	/**
	 * From BULK0306 on an engine other than the master: "ymd" on the first line, then
	 * "wordCode,relationCode,..." for each keyword.
	 */
	public void receiveRelation(String value) {
		// After the ymd on the first line, a line "W1,R1,R2" gives keyword W1 with relation words
		// R1 and R2, and a line "W3" gives W3 with none.
		String[] lines = value.split("\n");
		Map<String, InterestKeywordSentence> map = new HashMap<String, InterestKeywordSentence>();
		for(int i = 1; i < lines.length; i++) {
			String[] codes = lines[i].split(",");
			InterestKeywordSentence interestKeywordSentence = new InterestKeywordSentence(codes[0]);
			for(int j = 1; j < codes.length; j++) interestKeywordSentence.addRelationWord(codes[j]);
			map.put(codes[0], interestKeywordSentence);
		}
		// The day is set before the search, so the mart rows written by the workers carry it.
		setYmd(lines[0].trim());
		searchSentence(map);
	}

	/**
	 * Reads the storages again and writes the sentences and documents of the keywords.
	 */
	void searchSentence(Map<String, InterestKeywordSentence> interestKeywordSentenceMap) {
		if(isStop) {
			setEnd();
			return;
		}
		interestKeywordMap.clear();
		synchronized(workLock) {
			synchronized(completeLock) {
				// The count is reset and sentenceMap is set before any new worker starts, so their
				// completions count toward this pass and they write sentences instead of counting.
				workCompleteCount = 0;
				sentenceMap = interestKeywordSentenceMap;
				workerArray = new KeywordWorker[workThreadCount];
				for(int i = 0; i < workThreadCount; i++) workerArray[i] = new KeywordWorker(this, storageLoad);
			}
			// The storage's load threads join the search pass as extra workers through
			// loadComplete, using the in thread count.
			storageLoad.setCompleteListener(() -> loadComplete(bulkJobExecutor.getInThreadCount()));
			storageLoad.reload();
			for(KeywordWorker worker : workerArray) worker.start();
		}
	}

	/**
	 * Sentences written so far per keyword, shared by all workers of this engine and updated under
	 * its own lock.
	 */
	private final Map<String, Integer> sentenceCountMap = new HashMap<String, Integer>();

	/**
	 * The rows of one document's sentences of the keywords, at most sentence.max.count sentences a
	 * keyword on this engine.
	 */
	private void writeSentence(Document document) {
		List<Object[]> senList = new ArrayList<Object[]>();
		List<Object[]> relSenList = new ArrayList<Object[]>();
		Set<String> docWordSet = new LinkedHashSet<String>();
		List<Sentence> sentenceList = document.getSentenceList();
		for(int s = 0; s < sentenceList.size(); s++) {
			Set<String> codeSet = getWordCodeSet(sentenceList.get(s));
			String text = sentenceList.get(s).getValue().trim();
			for(String code : codeSet) {
				InterestKeywordSentence interestKeywordSentence = sentenceMap.get(code);
				if(interestKeywordSentence == null) continue;
				// The keyword is recorded for the document even when its sentence cap is reached,
				// so its KEYWORD_DOC row is still written.
				docWordSet.add(code);
				synchronized(sentenceCountMap) {
					int count = sentenceCountMap.getOrDefault(code, 0);
					// With sentenceMaxCount 100, the 101st sentence of a keyword on this engine
					// writes neither a sentence row nor relation rows.
					if(count >= sentenceMaxCount) continue;
					sentenceCountMap.put(code, count + 1);
				}
				// s is the sentence's zero-based position in the document's sentence list.
				senList.add(new Object[] {code, document.getId(), s, text});
				for(String relationCode : interestKeywordSentence.getRelationWordSet()) {
					// A relation row is written only when the relation word is among the same
					// sentence's word codes.
					if(codeSet.contains(relationCode)) relSenList.add(new Object[] {code, relationCode, document.getId(), s, text});
				}
			}
		}
		List<Object[]> docList = new ArrayList<Object[]>();
		for(String code : docWordSet) docList.add(new Object[] {code, document.getId(), document.getTitle()});
		dailyMart.insert("KEYWORD_SEN", "CD_WORD, ID_DOC, NO_SEN, TXT_SEN", senList);
		dailyMart.insert("KEYWORD_REL_SEN", "CD_WORD, CD_WORD_REL, ID_DOC, NO_SEN, TXT_SEN", relSenList);
		dailyMart.insert("KEYWORD_DOC", "CD_WORD, ID_DOC, TXT_TITLE", docList);
	}

	/**
	 * The codes of the sentence's noun and object words of at least syllable.min.length syllables.
	 */
	Set<String> getWordCodeSet(Sentence sentence) {
		Set<String> codeSet = new LinkedHashSet<String>();
		// A sentence with no word extract result yields an empty set.
		if(sentence.getWordExtractResult() == null) return codeSet;
		for(ExtractWord extractWord : sentence.getWordExtractResult().getExtractWordList()) {
			if(extractWord.getWordClass() != WordClass.NOUN && extractWord.getWordClass() != WordClass.OBJECT) continue;
			// With the default 2, a one-syllable word is left out.
			if(extractWord.getSyllableValue().length() < minSyllableLength) continue;
			codeSet.add(extractWord.getWordCode());
		}
		return codeSet;
	}

	/**
	 * 관심 키워드를 세는 워커: 키워드는 문장에 나올 때마다 언급 수를 더하고, 같은 문장의 다른 단어는 연관 단어로 한 번 센다.
	 * 문장 검색 단계에서는 키워드가 나온 문장을 쓴다.
	 */
	private static class KeywordWorker extends BulkJobWorker {

		private final InterestKeywordDailyWork work;
		/**
		 * Filled only by this worker's thread while counting and read by workComplete after the
		 * worker completes.
		 */
		private final Map<String, InterestKeyword> keywordMap = new HashMap<String, InterestKeyword>();

		KeywordWorker(InterestKeywordDailyWork work, StorageLoad storageLoad) {
			super(work, storageLoad);
			this.work = work;
		}

		@Override
		public void analysisDocument(Document document) {
			if(work.sentenceMap != null) {
				work.writeSentence(document);
				return;
			}
			for(Sentence sentence : document.getSentenceList()) {
				if(sentence.getWordExtractResult() == null) continue;
				Set<String> codeSet = work.getWordCodeSet(sentence);
				// Walks the extract list rather than the set, so a keyword appearing twice in one
				// sentence adds 2 to its mention count.
				for(ExtractWord extractWord : sentence.getWordExtractResult().getExtractWordList()) {
					String code = extractWord.getWordCode();
					if(codeSet.contains(code) == false) continue;
					if(work.interestCodeSet != null && work.interestCodeSet.contains(code) == false) continue;
					InterestKeyword interestKeyword = keywordMap.get(code);
					if(interestKeyword == null) {
						interestKeyword = new InterestKeyword(code);
						keywordMap.put(code, interestKeyword);
					}
					interestKeyword.plusCount();
				}
				// For a sentence with codes {A, B, C} where A and B are keywords, A gets B and C
				// counted once each, and B gets A and C.
				for(String code : codeSet) {
					InterestKeyword interestKeyword = keywordMap.get(code);
					if(interestKeyword == null) continue;
					for(String relationCode : codeSet) {
						if(relationCode.equals(code) == false) interestKeyword.plusRelationWord(relationCode, 1);
					}
				}
			}
		}
	}

	String getDocumentYmd() {
		return bulkJobExecutor.getDocumentYmd();
	}

	void setYmd(String ymd) {
		dailyMart.setYmd(ymd);
	}

	String getConfig(String key) {
		return bulkJobExecutor.getConfig(key);
	}

	void setEnd() {
		if(isEnd) return;
		isEnd = true;
		bulkJobExecutor.setEnd();
	}

	@Override
	public void endEngine(String engineCode) {
		master.endEngine(engineCode);
	}

	@Override
	public void plusReceiveCount(int receiveCount) {
		master.plusReceiveCount(receiveCount);
	}

	@Override
	public void stopWork() {
		// isStop is set first so workStart, workComplete and searchSentence, if called after this,
		// end instead of going on.
		isStop = true;
		synchronized(workLock) {
			if(workerArray != null) {
				for(KeywordWorker worker : workerArray) worker.stopWork();
			}
		}
		if(master != null) master.stopWork();
		if(slave != null) slave.stopWork();
		setEnd();
	}

	/**
	 * The job's storages must be of one day; otherwise the job ends at once.
	 */
	@Override
	public void setMaster() {
		// If the executor cannot set one document day, the job stops here and no master is made.
		if(bulkJobExecutor.setDocumentYmd() == false) {
			isStop = true;
			setEnd();
			return;
		}
		master = new InterestKeywordDailyMaster(this);
	}

	@Override
	public String getJobId() {
		return bulkJobExecutor.getJobId();
	}

	@Override
	public String getEngineCode() {
		return bulkJobExecutor.getEngineCode();
	}

	@Override
	public BulkJobExecutor getBulkJobExecutor() {
		return bulkJobExecutor;
	}
}
