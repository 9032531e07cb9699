/*
 * Coordinates the daily collect-state job on the master engine in two rounds, each waiting for one
 * pushed text from every other engine of the job through JobTextReceiver. wordStart merges the
 * other engines' per-collect document and word counts into this engine's CollectInfo list and
 * writes state rows and top-ranked words. It then sends those words to the other engines with
 * BULK0310 and starts relation counting here. relationStart merges the related-word rankings from
 * all engines, re-ranks them and writes relation rows using the state ids wordStart stored in
 * stateIdMap, so the two must run in that order. stopWork makes a pending wait end with an
 * exception.
 */
package org.ixrilix.ara.bulk.job.executer.collect.daily;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.ixrilix.ara.bulk.job.executer.DailyMart;
import org.ixrilix.ara.bulk.job.receive.JobTextReceiver;
import org.ixrilix.ara.datamining.statistics.count.CodeCount;
import org.ixrilix.ara.datamining.statistics.ranking.Ranking;
import org.ixrilix.ara.datamining.textmining.dictionary.word.WordDictionary;
import org.ixrilix.common.data.database.Database;
import org.ixrilix.common.data.database.jdbc.JDBCUtil;
import org.ixrilix.engine.EngineCommunication;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 일별 수집 현황 작업의 마스터. 다른 엔진(CollectDailyStateSlave)의 수집원별 현황을 받아 합하고 기록한다.
 * 1. 수집원별 문서 수(MT_COLLECT_STATE)와 단어 순위 collect.word.rank(기본 30) 까지 (MT_COLLECT_STATE_WORD).
 *    그 단어들을 수집원의 주요 단어로 다른 엔진에 보내고 (BULK0310) 연관 단어를 센다.
 * 2. 주요 단어별 연관 단어 순위 collect.word.relation.rank(기본 10) 까지 (MT_COLLECT_STATE_WORD_REL).
 * fg.bmt=Y 이면 BMT_ 테이블에 작업 아이디와 함께 쓴다.
 */
public class CollectDailyStateMaster {

	private static final Logger logger = LoggerFactory.getLogger(CollectDailyStateMaster.class);

	private final CollectDailyStateWork work;
	private final String jobId;
	/**
	 * One link per other engine of the job; the list's size is also the number of texts each take
	 * waits for.
	 */
	private final List<EngineCommunication> communicationList = new ArrayList<EngineCommunication>();
	private final DailyMart dailyMart;
	/**
	 * Read through the supplier handed to JobTextReceiver.take, while stopWork sets it from
	 * another thread.
	 */
	private volatile boolean isStop = false;
	private List<CollectInfo> collectInfoList;
	/** 수집 코드별 MT_COLLECT_STATE 의 아이디 */
	private final Map<String, String> stateIdMap = new HashMap<String, String>();

	CollectDailyStateMaster(CollectDailyStateWork work) {
		this.work = work;
		this.jobId = work.getJobId();
		// Single quotes in the job id are doubled before it is embedded in the query; this
		// engine's own code is then removed so it never waits on itself.
		List<String> engineCodeList = JDBCUtil.getList("SELECT CD_ENGINE FROM TB_ARA_BULK_JOB_ENGINE WHERE ID_BULK_JOB='" + jobId.replace("'", "''") + "'");
		engineCodeList.remove(work.getEngineCode());
		for(String engineCode : engineCodeList) communicationList.add(new EngineCommunication(engineCode));
		dailyMart = new DailyMart(work.getBulkJobExecutor());
		dailyMart.setYmd(work.getDocumentYmd());
	}

	void setCollectInfoList(List<CollectInfo> collectInfoList) {
		this.collectInfoList = collectInfoList;
	}

	/**
	 * Adds the other engines' collect states (CollectDailyStateSlave.wordStart), writes the states
	 * and their ranked words, and starts the related words of those words on every engine.
	 */
	void wordStart() throws InterruptedException {
		Map<String, CollectInfo> collectInfoMap = new HashMap<String, CollectInfo>();
		// Local collect infos are indexed by code, so remote counts for the same code add onto
		// them; an unknown code gets a new CollectInfo.
		for(CollectInfo collectInfo : collectInfoList) collectInfoMap.put(collectInfo.getCollectCode(), collectInfo);
		for(String text : take()) {
			// Each remote text is a series of blocks that each start with '‡', so splitting leaves
			// an empty first piece, which is skipped. In a block the first line is
			// "collectCode,documentCount" and later lines are "wordCode,count"; for example
			// "‡C1,5\nW1,3" adds 5 documents and 3 mentions of W1 to C1.
			for(String collectValue : text.split("‡")) {
				if(collectValue.length() == 0) continue;
				String[] lines = collectValue.split("\n");
				// head[0] is empty for documents that had no collect code, matching the "" key
				// used locally.
				String[] head = lines[0].split(",", -1);
				CollectInfo collectInfo = collectInfoMap.computeIfAbsent(head[0], k -> new CollectInfo(k));
				collectInfo.plusDocumentCount(Long.parseLong(head[1]));
				for(int i = 1; i < lines.length; i++) {
					String[] values = lines[i].split(",");
					collectInfo.plusWord(values[0], Long.parseLong(values[1]));
				}
			}
		}

		// Defaults to 30 when collect.word.rank is not configured.
		int wordRank = Integer.parseInt(work.getBulkJobExecutor().getConfig("collect.word.rank", "30"));
		WordDictionary wordDictionary = WordDictionary.getInstance();
		List<Object[]> stateList = new ArrayList<Object[]>();
		List<Object[]> wordList = new ArrayList<Object[]>();
		// Message body: the job id, then one line per collect code of the form
		// "collectCode,word1,word2,...", for example "J\nC1,W1,W2"; it is sent after the BULK0310
		// prefix.
		StringBuilder sb = new StringBuilder(jobId);
		for(CollectInfo collectInfo : collectInfoMap.values()) {
			// A new sequence id for each collect code, kept so relationStart can link its relation
			// rows to the same state row.
			String stateId = Database.nextVal("SEQ_MT_COLLECT_STATE");
			stateIdMap.put(collectInfo.getCollectCode(), stateId);
			// The empty collect code is written to the tables as null.
			String collectCode = collectInfo.getCollectCode().length() == 0 ? null : collectInfo.getCollectCode();
			stateList.add(new Object[] {stateId, collectCode, collectInfo.getDocumentCount()});
			Collection<CodeCount> values = collectInfo.getWordCountCollection();
			List<CodeCount> rankList = Ranking.getRankingList(values.toArray(new CodeCount[values.size()]), wordRank);
			String[] mainWordCodeArray = new String[rankList.size()];
			sb.append("\n").append(collectInfo.getCollectCode());
			for(int i = 0; i < mainWordCodeArray.length; i++) {
				CodeCount word = rankList.get(i);
				mainWordCodeArray[i] = word.getCode();
				sb.append(",").append(word.getCode());
				wordList.add(new Object[] {stateId, collectCode, word.getCode(), wordDictionary.getSyllableValue(word.getCode(), "KO"), word.getCount(), word.getRanking()});
			}
			// Registers the main words on this engine too, so startRelationWord at the end counts
			// them locally.
			work.setMainWord(collectInfo.getCollectCode(), mainWordCodeArray);
			// Releases the merged word counts once ranked, since later steps use only the ranked
			// codes.
			collectInfo.wordClear();
		}
		dailyMart.insert("COLLECT_STATE", "ID_COLLECT_STATE, CD_COLLECT, CNT_COLLECT", stateList);
		dailyMart.insert("COLLECT_STATE_WORD", "ID_COLLECT_STATE, CD_COLLECT, CD_WORD, WORD_SYLLABLE, CNT_WORD, NO_RANK", wordList);

		for(EngineCommunication communication : communicationList) {
			String result = communication.sendToReceiveMessage("BULK0310" + sb);
			// Any engine whose reply does not start with SUCCESS aborts the job before local
			// relation counting starts.
			if(result.startsWith("SUCCESS") == false) throw new IllegalStateException(communication.getEngineCode() + " " + result);
		}
		work.startRelationWord();
	}

	/**
	 * Adds the other engines' ranked related words (CollectDailyStateSlave.relationStart) to this
	 * engine's and writes the ranked related words of each main word.
	 */
	void relationStart() throws InterruptedException {
		// Each main word's local counts are reset to just its ranked list, so remote ranked lists
		// are added onto local ranked lists rather than onto the full local counts; this relies on
		// the local ranking having already filled every rank list.
		Map<String, CollectMainWord> collectMainWordMap = work.getCollectMainWordMap();
		for(CollectMainWord collectMainWord : collectMainWordMap.values()) {
			for(String mainWordCode : collectMainWord.getMainWordCodeSet()) {
				collectMainWord.getWordCountMap(mainWordCode).clear();
				for(CodeCount codeCount : collectMainWord.getRankList(mainWordCode)) collectMainWord.plusWord(mainWordCode, codeCount.getCode(), codeCount.getCount());
			}
		}
		for(String text : take()) {
			for(String line : text.split("\n")) {
				String[] values = line.split(",", -1);
				// Only lines of exactly four fields, "collectCode,mainWordCode,wordCode,count",
				// are used; any other line is skipped.
				if(values.length != 4) continue;
				CollectMainWord collectMainWord = collectMainWordMap.get(values[0]);
				// Counts for a collect code or main word this engine does not hold are dropped.
				if(collectMainWord != null && collectMainWord.getWordCountMap(values[1]) != null) collectMainWord.plusWord(values[1], values[2], Long.parseLong(values[3]));
			}
		}
		String rankValue = work.getConfig("collect.word.relation.rank");
		// Defaults to 10 related words per main word.
		int rankCount = rankValue == null ? 10 : Integer.parseInt(rankValue.trim());
		WordDictionary wordDictionary = WordDictionary.getInstance();
		List<Object[]> rowList = new ArrayList<Object[]>();
		for(CollectMainWord collectMainWord : collectMainWordMap.values()) {
			// A fresh rank map replaces the local ranking that served as merge input.
			collectMainWord.initRank();
			collectMainWord.rank(rankCount);
			for(String mainWordCode : collectMainWord.getMainWordCodeSet()) {
				for(CodeCount codeCount : collectMainWord.getRankList(mainWordCode)) {
					// stateIdMap holds ids only for collect codes seen in wordStart; for any other
					// code the id column gets null.
					rowList.add(new Object[] {stateIdMap.get(collectMainWord.getCollectCode()), collectMainWord.getCollectCode().length() == 0 ? null : collectMainWord.getCollectCode(),
							mainWordCode, wordDictionary.getSyllableValue(mainWordCode, "KO"), codeCount.getCode(), wordDictionary.getSyllableValue(codeCount.getCode(), "KO"), codeCount.getCount()});
				}
			}
		}
		dailyMart.insert("COLLECT_STATE_WORD_REL", "ID_COLLECT_STATE, CD_COLLECT, CD_WORD, WORD_SYLLABLE, CD_WORD_RELATION, WORD_SYLLABLE_R, CNT_WORD_RELATION", rowList);
	}

	/**
	 * One pushed text of each other engine.
	 */
	private List<String> take() throws InterruptedException {
		// Blocks until one text per other engine has arrived; a null return counts as a stop and
		// ends the round with an exception.
		List<String> textList = JobTextReceiver.take(jobId, communicationList.size(), () -> isStop);
		if(textList == null) throw new IllegalStateException("stop job id: " + jobId);
		return textList;
	}

	void endEngine(String engineCode) {
		logger.debug("collect daily state engine end: " + engineCode);
	}

	void plusReceiveCount(int receiveCount) {
	}

	void stopWork() {
		// Makes a wait in take give up.
		isStop = true;
	}
}
