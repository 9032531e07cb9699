/*
 * Merges the daily classification results of the other engines into this engine's own and writes
 * them through DailyMart, in three steps: startSum, startOntologyAnalysis, then
 * startCategoryTopicRelation, which ends the job. Each step may send a request to every other
 * engine and then blocks in take until one pushed answer per engine has arrived, so the steps must
 * run one at a time. categoryCountMap, filled in startSum, decides which categories the last step
 * visits.
 */
package org.ixrilix.ara.bulk.job.executer.classify.daily;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.CompletableFuture;

import org.ixrilix.ara.bulk.job.executer.DailyMart;
import org.ixrilix.ara.bulk.job.receive.JobTextReceiver;
import org.ixrilix.ara.datamining.statistics.count.CodeCount;
import org.ixrilix.ara.datamining.statistics.count.CodeCountUtil;
import org.ixrilix.ara.datamining.statistics.ranking.Ranking;
import org.ixrilix.ara.datamining.textmining.dictionary.word.WordDictionary;
import org.ixrilix.category.CategoryDictionary;
import org.ixrilix.category.element.Category;
import org.ixrilix.common.data.database.jdbc.JDBCUtil;
import org.ixrilix.engine.EngineCommunication;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 일별 분류 작업의 마스터. 다른 엔진(ClassifyDailySlave)의 결과를 받아 합하고 기록한다.
 * 1. 수집원별 분류 문서 수(MT_CLASSIFY_COLLECT)와 카테고리별 문서 수와 순위(MT_CLASSIFY_CATEGORY)
 * 2. 온톨로지 분석 코드 (MT_ONTOLOGY_ANAL_OUT, 엔진마다 BULK0307 "jobId,O" 로 요청)
 * 3. 문서 수 순위 category.detail.rank 안의 카테고리(category.detail.all.flag=Y 이면 모두)마다 주제어 순위
 *    category.word.rank(30) 까지 (MT_CLASSIFY_WORD, "jobId,T,카테고리") 와 주제어별 연관 단어 순위
 *    category.word.relation.rank(10) 까지 (MT_CLASSIFY_WORD_REL, "jobId,R,카테고리,주제어,...")
 * fg.bmt=Y 이면 BMT_ 테이블에 작업 아이디와 함께 쓴다. 끝나면 다른 엔진의 작업을 멈춘다 (BULK0202).
 */
public class ClassifyDailyMaster {

	private static final Logger logger = LoggerFactory.getLogger(ClassifyDailyMaster.class);

	private final ClassifyDailyWork work;
	private final String jobId;
	/**
	 * One connection per engine of the job except this one; its size is the number of answers take
	 * waits for.
	 */
	private final List<EngineCommunication> communicationList = new ArrayList<EngineCommunication>();
	private final DailyMart dailyMart;
	private volatile boolean isStop = false;
	/**
	 * Category totals of all engines, summed in startSum and ranked again in
	 * startCategoryTopicRelation to choose the categories to detail.
	 */
	private final Map<String, CodeCount> categoryCountMap = new HashMap<String, CodeCount>();

	ClassifyDailyMaster(ClassifyDailyWork work) {
		this.work = work;
		this.jobId = work.getJobId();
		// The job id is put into the SQL text, so its quotes are doubled; this engine's code is
		// then removed, as its own counts come in directly and not as a pushed answer.
		List<String> engineCodeList = JDBCUtil.getList("SELECT CD_ENGINE FROM TB_ARA_BULK_JOB_ENGINE WHERE ID_BULK_JOB='" + jobId.replace("'", "''") + "'");
		engineCodeList.remove(work.getEngineCode());
		for(String engineCode : engineCodeList) communicationList.add(new EngineCommunication(engineCode));
		dailyMart = new DailyMart(work.getBulkJobExecutor());
		// Every row written by dailyMart carries this document day as YMD_STATE.
		dailyMart.setYmd(work.getDocumentYmd());
	}

	/**
	 * Adds the other engines' counts (pushed by ClassifyDailySlave.startSum) and writes them.
	 */
	void startSum(Map<String, CodeCount> collectCountMap, Map<String, CodeCount> categoryCountMap) throws InterruptedException {
		work.setCategoryCodeSet();
		Map<String, CodeCount> collectMap = new HashMap<String, CodeCount>(collectCountMap);
		CodeCountUtil.sumCodeCountMap(this.categoryCountMap, categoryCountMap);
		// No request is sent here: each other engine pushes its sums itself
		// (ClassifyDailySlave.startSum), and take waits for one text from each.
		for(String text : take()) {
			for(String line : text.split("\n")) {
				// The limit -1 keeps empty fields, so "C,,5" gives three values with an empty
				// code, which becomes the null key the slave wrote for a null collect code; an
				// empty text's lone blank line has fewer than three fields and is skipped.
				String[] values = line.split(",", -1);
				if(values.length < 3) continue;
				String code = values[1].length() == 0 ? null : values[1];
				Map<String, CodeCount> map = values[0].equals("C") ? collectMap : this.categoryCountMap;
				CodeCount codeCount = map.get(code);
				if(codeCount == null) {
					codeCount = new CodeCount(code);
					map.put(code, codeCount);
				}
				codeCount.plusCount(Long.parseLong(values[2]));
			}
		}
		List<Object[]> rowList = new ArrayList<Object[]>();
		for(CodeCount codeCount : collectMap.values()) rowList.add(new Object[] {codeCount.getCode(), codeCount.getCount()});
		dailyMart.insert("CLASSIFY_COLLECT", "CD_COLLECT, CNT_CLASSIFY", rowList);

		rowList = new ArrayList<Object[]>();
		CategoryDictionary categoryDictionary = CategoryDictionary.getInstance();
		Collection<CodeCount> values = this.categoryCountMap.values();
		// All categories are ranked (the limit is the map's size), so each gets a NO_RANK; a code
		// missing from the category dictionary is written with a null name.
		for(CodeCount codeCount : Ranking.getRankingList(values.toArray(new CodeCount[values.size()]), values.size())) {
			Category category = categoryDictionary.getCategory(codeCount.getCode());
			rowList.add(new Object[] {codeCount.getCode(), category == null ? null : category.getName(), codeCount.getCount(), codeCount.getRanking()});
		}
		dailyMart.insert("CLASSIFY_CATEGORY", "CD_CATEGORY, NM_CATEGORY, CNT_COLLECT, NO_RANK", rowList);
	}

	void startOntologyAnalysis(Set<String> ontologyAnalysisCodeSet) throws InterruptedException {
		// The TreeSet drops codes reported by more than one engine and keeps them sorted.
		Set<String> codeSet = new TreeSet<String>(ontologyAnalysisCodeSet);
		send("O");
		for(String text : take()) {
			for(String code : text.split("\n")) {
				if(code.length() > 0) codeSet.add(code);
			}
		}
		// With fg.bmt=Y the codes are gathered but not written; the request and take still run.
		if(dailyMart.isMart() == false) return;
		List<Object[]> rowList = new ArrayList<Object[]>();
		for(String code : codeSet) rowList.add(new Object[] {code});
		dailyMart.insert("ONTOLOGY_ANAL_OUT", "CD_ONTOLOGY_ANALYSIS", rowList);
	}

	/**
	 * The topic words and their related words of each detailed category, then the end of the job.
	 */
	void startCategoryTopicRelation() throws Exception {
		int wordRank = Integer.parseInt(work.getBulkJobExecutor().getConfig("category.word.rank", "30"));
		int relationRank = Integer.parseInt(work.getBulkJobExecutor().getConfig("category.word.relation.rank", "10"));
		WordDictionary wordDictionary = WordDictionary.getInstance();
		Collection<CodeCount> values = categoryCountMap.values();
		for(CodeCount category : Ranking.getRankingList(values.toArray(new CodeCount[values.size()]), values.size())) {
			if(isStop) break;
			// Stops at the first category ranked beyond category.detail.rank unless
			// category.detail.all.flag=Y, so every later category in the list is skipped.
			if(work.isDetailCategoryAll == false && category.getRanking() > work.detailCategoryRank) break;
			String categoryCode = category.getCode();

			Map<String, CodeCount> wordCountMap = new HashMap<String, CodeCount>();
			// This engine's own part starts before the request goes out, so it runs while the
			// other engines work; own.get() waits for it after take returns.
			CompletableFuture<Object> own = new CompletableFuture<Object>();
			work.startCategoryTopic(categoryCode, own::complete);
			send("T," + categoryCode);
			List<String> textList = take();
			addTopic(wordCountMap, own.get());
			for(String text : textList) {
				for(String line : text.split("\n")) {
					String[] lineValues = line.split(",");
					if(lineValues.length == 2) wordCountMap.computeIfAbsent(lineValues[0], k -> new CodeCount(k)).plusCount(Long.parseLong(lineValues[1]));
				}
			}
			Collection<CodeCount> words = wordCountMap.values();
			// Keeps the top wordRank words; with none, the category gets no word rows and no
			// relation request.
			List<CodeCount> rankList = Ranking.getRankingList(words.toArray(new CodeCount[words.size()]), wordRank);
			if(rankList.size() == 0) continue;
			List<Object[]> rowList = new ArrayList<Object[]>();
			StringBuilder rankCodes = new StringBuilder();
			for(CodeCount word : rankList) {
				rowList.add(new Object[] {categoryCode, word.getCode(), wordDictionary.getSyllableValue(word.getCode(), "KO"), word.getCount(), word.getRanking()});
				// rankCodes keeps a leading comma: for words w1 and w2 it is ",w1,w2", so
				// substring(1) gives "w1,w2" to this engine and the request for category K01
				// becomes "R,K01,w1,w2".
				rankCodes.append(",").append(word.getCode());
			}
			dailyMart.insert("CLASSIFY_WORD", "CD_CATEGORY, CD_WORD, WORD_SYLLABLE, CNT_WORD, NO_RANK", rowList);

			Map<String, Map<String, CodeCount>> relationMap = new HashMap<String, Map<String, CodeCount>>();
			CompletableFuture<Object> ownRelation = new CompletableFuture<Object>();
			work.startCategoryRelation(categoryCode, rankCodes.substring(1), ownRelation::complete);
			send("R," + categoryCode + rankCodes);
			textList = take();
			addRelation(relationMap, ownRelation.get());
			for(String text : textList) {
				for(String line : text.split("\n")) {
					String[] lineValues = line.split(",");
					if(lineValues.length != 3) continue;
					// Lines are topic word, related word, count; counts are summed per pair.
					relationMap.computeIfAbsent(lineValues[0], k -> new HashMap<String, CodeCount>()).computeIfAbsent(lineValues[1], k -> new CodeCount(k)).plusCount(Long.parseLong(lineValues[2]));
				}
			}
			rowList = new ArrayList<Object[]>();
			for(Map.Entry<String, Map<String, CodeCount>> entry : relationMap.entrySet()) {
				Collection<CodeCount> relations = entry.getValue().values();
				for(CodeCount relation : Ranking.getRankingList(relations.toArray(new CodeCount[relations.size()]), relationRank)) {
					rowList.add(new Object[] {categoryCode, entry.getKey(), wordDictionary.getSyllableValue(entry.getKey(), "KO"), relation.getCode(), wordDictionary.getSyllableValue(relation.getCode(), "KO"), relation.getCount()});
				}
			}
			dailyMart.insert("CLASSIFY_WORD_REL", "CD_CATEGORY, CD_WORD, WORD_SYLLABLE, CD_WORD_RELATION, WORD_SYLLABLE_R, CNT_WORD_RELATION", rowList);
		}
		// Reached also when the loop breaks on a stop, but not when take throws on one.
		work.setEnd();
	}

	@SuppressWarnings("unchecked")
	private void addTopic(Map<String, CodeCount> wordCountMap, Object result) {
		if(result != null) CodeCountUtil.sumCodeCountMap(wordCountMap, (Map<String, CodeCount>)result);
	}

	@SuppressWarnings("unchecked")
	private void addRelation(Map<String, Map<String, CodeCount>> relationMap, Object result) {
		if(result != null) CodeCountUtil.sumParentsMap(relationMap, (Map<String, Map<String, CodeCount>>)result);
	}

	/**
	 * A request (BULK0307 "jobId,request") to each other engine, which pushes its answer.
	 */
	private void send(String request) {
		for(EngineCommunication communication : communicationList) {
			// Engines are asked one after another; the first answer other than SUCCESS throws, and
			// the engines after it are not asked.
			String result = communication.sendToReceiveMessage("BULK0307" + jobId + "," + request);
			if(result.startsWith("SUCCESS") == false) throw new IllegalStateException(communication.getEngineCode() + " " + result);
		}
	}

	/**
	 * One pushed answer of each other engine.
	 */
	private List<String> take() throws InterruptedException {
		List<String> textList = JobTextReceiver.take(jobId, communicationList.size(), () -> isStop);
		// A null list means the stop was seen while waiting; throwing leaves the current step
		// without writing.
		if(textList == null) throw new IllegalStateException("stop job id: " + jobId);
		return textList;
	}

	/**
	 * Stops the job on the other engines, which wait for the master's requests until then.
	 */
	void endSlave() {
		for(EngineCommunication communication : communicationList) {
			String result = communication.sendToReceiveMessage("BULK0202" + jobId);
			// A failure is only logged, so the remaining engines are still told to stop.
			if(result.startsWith("SUCCESS") == false) logger.error("slave end fail " + communication.getEngineCode() + " " + result);
		}
	}

	void endEngine(String engineCode) {
		logger.debug("classify daily engine end: " + engineCode);
	}

	void plusReceiveCount(int receiveCount) {
	}

	void stopWork() {
		isStop = true;
	}
}
