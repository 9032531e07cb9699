/*
 * Runs a daily collection bulk job as a chain of thread pools: collect workers, then per-code
 * statistics threads, then a word exchange with a master or slave peer, then relation workers,
 * rankers and a final relation exchange. Each pool's threads call back into this object when they
 * finish, and a counter under a lock finds the last caller, which starts the next stage. Threads
 * take their next item from shared queues held here, namely collect codes and main words, instead
 * of fixed shares. The workLock serialises thread creation against stopWork, and whenever workLock
 * and completeLock are both held, workLock is taken first. On the master node, setMaster must have
 * built collectDailyStateMaster before the word, relation, receive-count and engine-end calls
 * reach it.
 */
package org.ixrilix.ara.bulk.job.executer.collect.daily;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.ixrilix.ara.bulk.job.executer.BulkJobCommunicationWork;
import org.ixrilix.ara.bulk.job.executer.BulkJobExecutor;
import org.ixrilix.ara.bulk.job.executer.BulkJobWorker;
import org.ixrilix.ara.datamining.statistics.count.CodeCount;
import org.ixrilix.ara.datamining.textmining.dictionary.word.util.DisuseWordUtil;
import org.ixrilix.ara.storage.StorageLoad;
import org.ixrilix.common.listener.CompleteListener;
import org.ixrilix.common.util.ExceptionUtil;
import org.ixrilix.engine.node.MasterNode;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CollectDailyStateWork implements BulkJobCommunicationWork {

	private static final Logger logger = LoggerFactory.getLogger(CollectDailyStateWork.class);
	
	/**
	 * Total count budget shared by all collect workers; workStart resets it from the heap size,
	 * and each worker gets it divided by the worker count.
	 */
	private int maxMemoryCount = 10000000;
	
	private BulkJobExecutor bulkJobExecutor;
	
	private int workThreadCount;
	
	private StorageLoad storageLoad;
	
	private CollectDailyStateWorker[] workerArray;
	
	/**
	 * Volatile because worker and listener threads poll these flags without holding a lock.
	 */
	private volatile boolean isEnd = false;
	private volatile boolean isStop = false;
	private boolean isWorkComplete = false;
	private final Object workLock = new Object();
	private int workCompleteCount = 0;
	
	/**
	 * One monitor object per collect code, created on first request and never removed, so every
	 * caller asking for the same code synchronises on the same object.
	 */
	private Map<String, Object> collectLockMap = new HashMap<String, Object>();
	private final Object mapLock = new Object();

	public CollectDailyStateWork(BulkJobExecutor bulkJobExecutor) {
		this.bulkJobExecutor = bulkJobExecutor;
	}
	
	/**
	 * Passed to every collect worker; workStart clears it when the heap is 40 GB or more, and the
	 * budget then stays at its default.
	 */
	private boolean isMemoryCheck = true;
	
	@Override
	public void loadComplete(int inThreadCount) {
		if(isStop || isEnd || isWorkComplete){
			return;
		}
		// Polls every 200 ms because workerArray and storageLoad are only ready once workStart has
		// set isStart; a stop or end during the wait abandons the growth.
		while(!isStart){
			if(isStop || isEnd){
				return;
			}
			try {
				Thread.sleep(200);
			} catch (Exception e) {}
		}
		// Holding completeLock as well keeps workComplete from comparing its count against an
		// array that is being replaced; isWorkComplete is rechecked so a finished pool is never
		// grown.
		synchronized (workLock) {
			if(isStop || isEnd || isWorkComplete){
				return;
			}
			synchronized (completeLock) {
				
				int sumCount = workThreadCount + inThreadCount;
				// Example: a 7,000,000 budget with 4 existing and 3 new threads gives 7,000,000 /
				// 7 = 1,000,000 per worker, and the running workers are lowered to that value too.
				int workMaxMemoryCount = maxMemoryCount / sumCount;
				
				CollectDailyStateWorker[] workerArray = new CollectDailyStateWorker[sumCount];
				for(int i=0;i<workThreadCount;i++){
					workerArray[i] = this.workerArray[i];
					workerArray[i].setMaxMemoryCount(workMaxMemoryCount);
				}
				for(int i=workThreadCount;i<sumCount;i++){
					workerArray[i] = new CollectDailyStateWorker(this, storageLoad, workMaxMemoryCount, isMemoryCheck);
				}
				// The new array is published before the new workers start, so any completion they
				// report is counted against the full length.
				this.workerArray = workerArray;
				for(int i=workThreadCount;i<sumCount;i++){
					workerArray[i].start();
				}
				
			}
		}
	}
	
	String getDocumentYmd() {
		return bulkJobExecutor.getDocumentYmd();
	}

	int minSyllableLength = 2;
	
	private boolean isStart = false;
	boolean isCompoundInExtract = false;
	Set<String> disuseCodeSet;
	
	@Override
	public void workStart() {
		if(isStop){
			this.isEnd = true;
			bulkJobExecutor.setEnd();
			return;
		}else if(isEnd){
			return;
		}
		
		synchronized (workLock) {
			disuseCodeSet = DisuseWordUtil.getDisuseWordCodeSet(
					bulkJobExecutor.getConfig("disuse.category.code.array"), 
					bulkJobExecutor.getConfig("disuse.category.group.use.flag", "Y"));
			if(disuseCodeSet == null){
				// An empty set stands in for null so workers can test membership without a null
				// check.
				disuseCodeSet = Collections.emptySet();
			}
			String value = bulkJobExecutor.getConfig("syllable.min.length");
			if(value != null){
				minSyllableLength = Integer.parseInt(value);
			}
			value = bulkJobExecutor.getConfig("compound.in.extract.flag");
			if(value != null){
				// Only the exact value "Y" enables compound extraction; any other value disables
				// it, and a missing key leaves the current value.
				if(value.equals("Y")){
					isCompoundInExtract = true;
				}else{
					isCompoundInExtract = false;
				}
			}
			workThreadCount = bulkJobExecutor.getOutThreadCount();
			storageLoad = bulkJobExecutor.getStorageLoad();
			workerArray = new CollectDailyStateWorker[workThreadCount];
			
			// memory budget for the workers depends on the JVM max heap (in GB)
			Runtime runtime = Runtime.getRuntime();
			double gb = 1024.0 * 1024.0 * 1024.0;
			double maxMemory = runtime.maxMemory()/gb;
			// Example: a 16 GB heap gives a 7,000,000 budget, and with 4 out threads each worker
			// gets 1,750,000.
			if(maxMemory < 20){
				this.maxMemoryCount = 7000000;
			}else if(maxMemory < 40){
				this.maxMemoryCount = 25000000;
			}else{
				isMemoryCheck = false;
			}
			
			// Rechecked after the configuration work because stopWork may have set the flag
			// meanwhile; it waits on workLock, so it cannot stop workers that do not exist yet.
			if(isStop){
				isEnd = true;
				bulkJobExecutor.setEnd();
				return;
			}
			
			int workMaxMemoryCount = maxMemoryCount / workThreadCount;
			
			for(int i=0;i<workThreadCount;i++){
				workerArray[i] = new CollectDailyStateWorker(this, storageLoad, workMaxMemoryCount, isMemoryCheck);
				workerArray[i].start();
			}
			// Set last, inside workLock, so loadComplete only copies a fully filled worker array.
			this.isStart = true;
		}
	}
	
	/**
	 * Returns the shared monitor for a collect code, creating it under mapLock so that two threads
	 * never get different objects for the same code.
	 */
	public Object getLockObject(String collectCode) {
		Object o;
		synchronized (mapLock) {
			Object lockObj = collectLockMap.get(collectCode);
			if(lockObj == null){
				lockObj = new Object();
				collectLockMap.put(collectCode, lockObj);
			}
			o = lockObj;
		}
		return o;
	}

	String getJobPath() {
		return bulkJobExecutor.getJobPath();
	}
	
	private final Object statisticsLock = new Object();
	private int statisticsThreadCount;
	private CollectDailyStatistics[] statisticsArray = null;
	private List<CollectInfo> collectInfoList;
	private boolean isFileWrite = false;
	private Set<String> writeFileNameSet = null;
	
	private boolean isStatistics = false;
	
	
	private Object completeLock = new Object();
	@Override
	public void workComplete(BulkJobWorker bulkJobWorker) {
		synchronized (completeLock) {
			workCompleteCount++;
			if(workCompleteCount < workerArray.length){
				return;
			}
			if(isWorkComplete){
				logger.error("work compete dual...");
				return;
			}
			isWorkComplete = true;
			for(BulkJobWorker worker : workerArray){
				if(worker.isError()){
					bulkJobExecutor.setError();
					bulkJobExecutor.setEnd();
					break;
				}
			}
		}
		
		// Unlocked fast exit; the flag is read again under statisticsLock so only one caller
		// starts the statistics threads.
		if(isStatistics){
			return;
		}
		
		synchronized (statisticsLock) {
			if(isStatistics){
				return;
			}
			
			if(isWorkComplete){
				isStatistics = true;
				
				if(isStop){
					this.isEnd = true;
					bulkJobExecutor.setEnd();
					return;
				}
				
				logger.debug("work complete, statistics start");
				
				// Collect codes from all workers are merged through a set, so a code that several
				// workers collected is queued only once.
				Set<String> collectCodeSet = new HashSet<String>();
				collectInfoList = new ArrayList<CollectInfo>();
				
				for(int i=0;i<workerArray.length;i++){
					CollectDailyStateWorker worker = workerArray[i];
					collectCodeSet.addAll(worker.getCollectCodeSet());
					if(worker.isFileWrite()){
						isFileWrite = true;
						if(writeFileNameSet == null){
							writeFileNameSet = new HashSet<String>();
						}
						writeFileNameSet.addAll(worker.getWriteFileNameSet());
					}
				}
				
				collectCodeList = new LinkedList<String>();
				collectCodeList.addAll(collectCodeSet);
				
				// One statistics thread per code, capped at the worker count and never below one.
				// Example: 3 codes and 8 workers give 3 threads, 20 codes give 8, and 0 codes give
				// 1.
				if(collectCodeList.size() > workerArray.length){
					statisticsThreadCount = workerArray.length;
				}else{
					statisticsThreadCount = collectCodeList.size();
				}
				if(statisticsThreadCount == 0){
					statisticsThreadCount = 1;
				}
				statisticsArray = new CollectDailyStatistics[statisticsThreadCount];
				
				for(int i=0;i<statisticsThreadCount;i++){
					statisticsArray[i] = new CollectDailyStatistics(this);
					statisticsArray[i].start();
				}
				
				collectCodeSet.clear();
				collectCodeSet = null;
			}
		}
	}

	private List<String> collectCodeList;

	public String getCollectCode(){
		
		// Unlocked size check for the common empty case, repeated under the lock before removing;
		// returns null once every code has been handed out.
		if(collectCodeList.size() == 0){
			return null;
		}
		
		synchronized (statisticsLock) {
			
			if(collectCodeList.size() == 0){
				return null;
			}
			
			String collectCode = collectCodeList.remove(0);
			return collectCode;
		}
			
	}

	void addCollectInfo(CollectInfo collectInfo) {
		synchronized (statisticsLock) {
			collectInfoList.add(collectInfo);
		}
	}

	/**
	 * writeFileNameSet is only created when some worker wrote a file, so the flag must be tested
	 * before the set is used.
	 */
	boolean isCollectFile(String collectCode) {
		if(!isFileWrite){
			return false;
		}
		return writeFileNameSet.contains(collectCode);
	}

	private int completeStatisticsCount = 0;
	private CollectDailyStateMaster collectDailyStateMaster;
	private String masterCode;
	
	CollectDailyStateWorker[] getWorkerArray() {
		return workerArray;
	}


	
	private CollectDailyStateSlave collectDailyStateSlave = null;
	

	private boolean isStatisticsComplete = false;
	
	/**
	 * Each statistics thread calls this when its queue is empty; the last one sends the collected
	 * infos through the master, or builds a slave that sends them to the master engine.
	 */
	void statisticsComplete(){
		synchronized (statisticsLock) {
			this.completeStatisticsCount++;
			if(completeStatisticsCount >= statisticsArray.length){
				if(isStatisticsComplete){
					return;
				}
				isStatisticsComplete = true;
				logger.debug("statistics complete, word send");
				try {
					
					if(this.bulkJobExecutor.isMaster()){
						
						collectDailyStateMaster.setCollectInfoList(collectInfoList);
						collectDailyStateMaster.wordStart();
						
					}else{
						this.masterCode = MasterNode.getMasterEngineCode();
						
						// The slave is created under workLock and stopped at once if isStop is
						// already set, because stopWork, also under workLock, would otherwise miss
						// it.
						synchronized (workLock) {
							collectDailyStateSlave = new CollectDailyStateSlave(this, collectInfoList, masterCode);
							if(isStop){
								collectDailyStateSlave.stopWork();
							}
						}
						collectDailyStateSlave.wordStart();
						
						// After the slave has sent them, each info's word data is cleared.
						for(CollectInfo collectInfo : collectInfoList){
							collectInfo.wordClear();
						}
					}
				} catch (Exception e) {
					logger.error(ExceptionUtil.getStackTrace(e));
					
					bulkJobExecutor.setError();
					
					this.isEnd = true;
					bulkJobExecutor.setEnd();
				}
			}
		}
	}

	@Override
	public String getJobId() {
		return bulkJobExecutor.getJobId();
	}
	
	@Override
	public String getEngineCode() {
		return bulkJobExecutor.getEngineCode();
	}

	/**
	 * Joins the word counts as "code,count" lines. Example: counts a=3 and b=5 give "a,3\nb,5";
	 * each line is prefixed with a newline and the first character is dropped, and an empty
	 * collection gives "".
	 */
	public String getCollectInfoWordValue(CollectInfo collectInfo) {
		StringBuilder sb = new StringBuilder();
		
		Collection<CodeCount> wordCountCollection = collectInfo.getWordCountCollection();
		for(CodeCount wordCount : wordCountCollection){
			sb.append("\n" + wordCount.getCode() + "," + wordCount.getCount());
		}
		if(wordCountCollection.size()==0){
			return "";
		}
		return sb.substring(1);
	}

	public boolean isSlaveWordSend() {
		if(collectDailyStateSlave == null){
			return false;
		}
		return collectDailyStateSlave.isWordSend();
	}

	@Override
	public void endEngine(String engineCode) {
		collectDailyStateMaster.endEngine(engineCode);
	}
	
	private Object mainWordLock = new Object();
	private Map<String, String[]> collectMainWordArrayMap = new HashMap<String, String[]>();
	
	public void setMainWord(String collectCode, String[] wordCodeArray) {
		synchronized (mainWordLock) {
			collectMainWordArrayMap.put(collectCode, wordCodeArray);
		}
	}
	
	private CollectDailyStateRelationWorker[] relationWorkerArray = null;
	private boolean isRelationWorkComplete = false;
	/**
	 * Reloads storage and starts one relation worker per out thread; when the reload finishes, the
	 * listener keeps those workers and adds getInThreadCount more, all sharing
	 * collectMainWordArrayMap.
	 */
	public void startRelationWord() {
		logger.debug("relation word start");
		
		final CollectDailyStateWork work = this;
		
		CompleteListener completeListener = new CompleteListener() {
			@Override
			public void complete() {
				logger.info("storage reload complete");
				if(isStop || isEnd || isRelationWorkComplete){
					return;
				}
				
				synchronized (workLock) {
					if(isStop || isEnd || isRelationWorkComplete){
						return;
					}
					synchronized (completeLock) {
						int inThreadCount = bulkJobExecutor.getInThreadCount();
						int sumCount = workThreadCount + inThreadCount;
						
						CollectDailyStateRelationWorker[] workerArray = new CollectDailyStateRelationWorker[sumCount];
						
						for(int i=0;i<workThreadCount;i++){
							workerArray[i] = relationWorkerArray[i];
						}
						
						work.relationWorkerArray = workerArray;
						for(int i=workThreadCount;i<sumCount;i++){
							workerArray[i] = new CollectDailyStateRelationWorker(work, storageLoad, collectMainWordArrayMap);
							workerArray[i].start();
						}
						
					}
				}
			}
			
		};
		
		StorageLoad storageLoad = this.bulkJobExecutor.getStorageLoad();
		
		synchronized (workLock) {
			if(isStop){
				isEnd = true;
				bulkJobExecutor.setEnd();
				return;
			}
			
			// The listener is set before reload so that the completion of this reload is not missed;
			// it waits for workLock, so it finds relationWorkerArray made.
			storageLoad.setCompleteListener(completeListener);
			storageLoad.reload();
			relationWorkerArray = new CollectDailyStateRelationWorker[workThreadCount];
			
			for(int i=0;i<workThreadCount;i++){
				relationWorkerArray[i] = new CollectDailyStateRelationWorker(this, storageLoad, collectMainWordArrayMap);
				relationWorkerArray[i].start();
			}
		}
	}
	
	private int relationWorkCompleteCount = 0;
	private Object relationWordStatisticsLock = new Object();
	private List<Map<String, CollectMainWord>> collectMainWordList = new LinkedList<Map<String, CollectMainWord>>();
	private List<CollectMainWord> statisticsWordList = null;
	private CollectDailyStateRelationRanker[] rankerArray;
	private Map<String, CollectMainWord> collectMainWordMap;
	
	private Map<String, CollectMainWord> saveMainWordMap = null;
	
	/**
	 * Each relation worker passes in its own partial map. Maps are merged pairwise through the
	 * single saveMainWordMap slot until one merged map remains there, and the last caller then
	 * queues its words and starts the rankers.
	 */
	void workRelationComplete(Map<String, CollectMainWord> collectMainWordMap) {
		
		if(bulkJobExecutor.isError()){
			return;
		}
		
		if(isStop){
			this.isEnd = true;
			bulkJobExecutor.setEnd();
			return;
		}
		
		// merge with the map saved by another worker until this one becomes the saved map
		while(true){
			Map<String, CollectMainWord> sumMap = null;
			synchronized (relationWordStatisticsLock) {
				if(saveMainWordMap == null){
					saveMainWordMap = collectMainWordMap;
					break;
				}
				sumMap = saveMainWordMap;
				saveMainWordMap = null;
			}
			
			sumMainWord(collectMainWordMap, sumMap);
		}
		
		// Every worker parks before it increments the count, so when the count reaches the array
		// length the slot holds the single fully merged map.
		synchronized (completeLock) {
			this.relationWorkCompleteCount++;
			if(relationWorkCompleteCount >= relationWorkerArray.length){
				if(isRelationWorkComplete){
					return;
				}
				isRelationWorkComplete = true;
				
				if(isStop){
					this.isEnd = true;
					bulkJobExecutor.setEnd();
					return;
				}
				
				collectMainWordList.remove(saveMainWordMap);
				
				statisticsWordList = new LinkedList<CollectMainWord>();
				statisticsWordList.addAll(saveMainWordMap.values());
				// Ranks are reset on every word before any ranker reads it.
				for(CollectMainWord collectMainWord : this.statisticsWordList){
					collectMainWord.initRank();
				}
				this.collectMainWordMap = saveMainWordMap;
				
				int threadCount = bulkJobExecutor.getInThreadCount() + workThreadCount;
				rankerArray = new CollectDailyStateRelationRanker[threadCount];
				for(int i=0;i<rankerArray.length;i++){
					rankerArray[i] = new CollectDailyStateRelationRanker(this);
					rankerArray[i].start();
				}
			}
		}
	}
	
	private int index = 0;
	private Object collectMainWordLock = new Object();
	
	/**
	 * Hands out statistics words in list order through a shared index; returns null when the job
	 * is stopping or the list is used up.
	 */
	CollectMainWord getCollectMainWord() {
		synchronized (collectMainWordLock) {
			if(isStop || this.statisticsWordList.size() <= index){
				return null;
			}
			CollectMainWord collectMainWord = this.statisticsWordList.get(index);
			index++;
			return collectMainWord;
		}
	}

	List<CollectMainWord> getStatisticsWordList() {
		return this.statisticsWordList;
	}

	Map<String, CollectMainWord> getCollectMainWordMap() {
		return collectMainWordMap;
	}
	
	private int relationRankWorkCompleteCount = 0;
	
	/**
	 * When the last ranker reports, runs the master or slave relation phase and then ends the job
	 * whether or not that phase threw; an exception only adds the error flag.
	 */
	void workRelationRankComplete() {
		synchronized (completeLock) {
			relationRankWorkCompleteCount++;
			if(relationRankWorkCompleteCount >= rankerArray.length){
				logger.debug("workRelationRankComplete : " + relationRankWorkCompleteCount);
				if(isStop){
					this.isEnd = true;
					bulkJobExecutor.setEnd();
					return;
				}
				try {
					
					if(this.bulkJobExecutor.isMaster()){
						logger.debug("master relation start");
						collectDailyStateMaster.relationStart();
						logger.debug("end master");
					}else{
						logger.debug("slave relation start");
						collectDailyStateSlave.relationStart();
					}
				} catch (Exception e) {
					setError(true);
					logger.error(ExceptionUtil.getStackTrace(e));
				}
				
				this.isEnd = true;
				bulkJobExecutor.setEnd();
			}			
		}
	}
	
	/**
	 * Adds each collect code's main-word counts from sumMap into the matching entry of
	 * collectMainWordMap, so each code in the first map is expected to be present in sumMap as
	 * well. The source count maps and sumMap are cleared after the merge.
	 */
	private void sumMainWord(Map<String, CollectMainWord> collectMainWordMap,
			Map<String, CollectMainWord> sumMap) {

		Set<String> collectKey = collectMainWordMap.keySet();
		
		for(String collectCode : collectKey){
			CollectMainWord mainWord = collectMainWordMap.get(collectCode);
			CollectMainWord sumWord = sumMap.get(collectCode);
			
			Set<String> mainWordCodeSet = sumWord.getMainWordCodeSet();
			for(String sumCode : mainWordCodeSet){
				Map<String, CodeCount> wordCountMap = sumWord.getWordCountMap(sumCode);
				mainWord.sumWord(sumCode, wordCountMap);
				wordCountMap.clear();
			}
		}
		
		sumMap.clear();
		
	}

	/**
	 * Always flags an error; the job is also ended only when the argument is true.
	 */
	void setError(boolean isEnd) {
		bulkJobExecutor.setError();
		if(isEnd){
			this.isEnd = true;
			bulkJobExecutor.setEnd();
		}
	}

	@Override
	public void stopWork() {
		// Set before taking workLock so that code already holding the lock sees the stop when it
		// rechecks the flag.
		this.isStop = true;
		
		synchronized (workLock) {
			
			// Each group is stopped in its own try so that a failure in one group does not keep
			// the later groups from being stopped.
			try {
				if(workerArray != null){
					for(int i=0;i<workerArray.length;i++){
						workerArray[i].stopWork();
					}
				}
			} catch (Exception e) {}
			try {
				if(statisticsArray != null){
					for(int i=0;i<statisticsArray.length;i++){
						statisticsArray[i].stopWork();
					}
				}
			} catch (Exception e) {}
			try {
				if(collectDailyStateMaster != null){
					collectDailyStateMaster.stopWork();
				}
			} catch (Exception e) {}
			try {
				if(collectDailyStateSlave != null){
					collectDailyStateSlave.stopWork();
				}
			} catch (Exception e) {}
			try {
				if(relationWorkerArray != null){
					for(int i=0;i<relationWorkerArray.length;i++){
						relationWorkerArray[i].stopWork();
					}
				}
			} catch (Exception e) {}
		}
	}

	@Override
	public void setMaster() {
		
		// If the document date cannot be set, the job is stopped and ended before any master state
		// is built.
		if(!bulkJobExecutor.setDocumentYmd()){
			isStop = true;
			this.isEnd = true;
			bulkJobExecutor.setEnd();
			return;
		}
		
		synchronized (workLock) {
			// Created under workLock and stopped at once if a stop has already happened, for the
			// same reason as the slave.
			collectDailyStateMaster = new CollectDailyStateMaster(this);
			if(isStop){
				collectDailyStateMaster.stopWork();
			}
		}
	}

	String getConfig(String key) {
		return bulkJobExecutor.getConfig(key);
	}

	@Override
	public void plusReceiveCount(int receiveCount) {
		collectDailyStateMaster.plusReceiveCount(receiveCount);
	}

	@Override
	public BulkJobExecutor getBulkJobExecutor() {
		return bulkJobExecutor;
	}
	
}
