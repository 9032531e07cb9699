/*
 * Runs a daily classification job by starting a pool of ClassifyDailyWorker threads, merging their
 * counts as they finish, and handing the merged totals to a master or slave object for summing,
 * ontology analysis and per-category topic and relation passes. workStart reads the configuration,
 * removes leftover subdirectories under the job path and starts one worker per output thread, and
 * loadComplete can enlarge the pool later. Workers stream per-category records into numbered files
 * through writeFileToDocument. setEnd removes the category directories listed in categoryCodeSet.
 * isStop and isEnd are checked between steps, so a stop request ends the job at the next check.
 */
package org.ixrilix.ara.bulk.job.executer.classify.daily;

import java.io.File;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.ixrilix.ara.bulk.job.executer.BulkJobCommunicationEndWork;
import org.ixrilix.ara.bulk.job.executer.BulkJobExecutor;
import org.ixrilix.ara.bulk.job.executer.BulkJobWorker;
import org.ixrilix.ara.bulk.job.executer.classify.daily.statistics.ClassifyCategoryRelation;
import org.ixrilix.ara.bulk.job.executer.classify.daily.statistics.ClassifyCategoryTopic;
import org.ixrilix.ara.datamining.statistics.count.CodeCountUtil;
import org.ixrilix.ara.datamining.textmining.dictionary.word.util.DisuseWordUtil;
import org.ixrilix.ara.storage.StorageLoad;
import org.ixrilix.common.data.file.FileUtil;
import org.ixrilix.common.listener.ReceiveObjectListener;
import org.ixrilix.common.util.ExceptionUtil;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ClassifyDailyWork implements BulkJobCommunicationEndWork {
	private static final Logger logger = LoggerFactory.getLogger(ClassifyDailyWork.class);
	
	/**
	 * Separator between serialized records in the category files; workers replace it inside title
	 * and contents so it never occurs within a record.
	 */
	public static final char DATA_SEPARATOR = '‡';
	
	private BulkJobExecutor bulkJobExecutor;
	private int workThreadCount;
	private StorageLoad storageLoad;
	
	/**
	 * Replaced as a whole by loadComplete while holding both workLock and completeLock, so the
	 * completion check in workComplete sees either the old array or the new one.
	 */
	ClassifyDailyWorker[] workerArray;
	private volatile boolean isEnd = false;
	private volatile boolean isStop = false;
	private Object workLock = new Object();
	/**
	 * Guarded by completeLock and compared against workerArray.length to find the last worker to
	 * finish.
	 */
	private int workCompleteCount = 0;
	/**
	 * Set once a slave has sent its sums, so that a later stopWork ends the job itself.
	 */
	private boolean isWait = false;
	
	private Object completeLock = new Object();
	
	private Set<String> disuseCodeSet;

	public ClassifyDailyWork(BulkJobExecutor bulkJobExecutor) {
		this.bulkJobExecutor = bulkJobExecutor;
	}
	
	StorageLoad getStorageLoad() {
		return storageLoad;
	}
	
	String getDocumentYmd() {
		return bulkJobExecutor.getDocumentYmd();
	}
	
	public Set<String> getDisuseCodeSet() {
		return disuseCodeSet;
	}
	/**
	 * Null means every category code is accepted; otherwise a worker keeps a code whose prefix, at
	 * one of the lengths in inCodeLengthSet, is in inCodeSet.
	 */
	Set<String> inCodeSet = null;
	Set<Integer> inCodeLengthSet = null;
	boolean isDetailCategoryAll = false;
	/**
	 * Default value, replaced from "category.detail.rank" in workStart.
	 */
	int detailCategoryRank = 30;
	private boolean isCompoundInExtract = false;
	
	@Override
	public void workStart() {
		// A stop before start ends the job without creating any workers.
		if (isStop) {
			isEnd = true;
			bulkJobExecutor.setEnd();
			return;
		}
		
		if (isEnd) return;
		
		// Held so that loadComplete and stopWork never see workerArray while it is being built.
		synchronized (workLock) {
			// Only subdirectories left under the job path are removed; plain files stay. A failure
			// is logged and setup goes on.
			try {
				File pathFile =  new File(bulkJobExecutor.getJobPath());
				if (pathFile.isDirectory()) {
					File[] files = pathFile.listFiles();
					for (File file : files) {
						if (!file.isDirectory()) continue;
						FileUtil.delete(file);
					}
				}
			}
			catch(Exception e) {
				logger.error(ExceptionUtil.getStackTrace(e));
			}
			
			
			// Example: " 01, 0203 " gives inCodeSet {01, 0203} and inCodeLengthSet {2, 4}. An
			// absent or blank value leaves both null, which means no filter.
			String inCodeArrayValue = bulkJobExecutor.getConfig("category.in.code.array");
			if (inCodeArrayValue != null) {
				inCodeArrayValue = inCodeArrayValue.trim();
				
				if ("".equals(inCodeArrayValue) == false) {
					String[] inCodeArray = inCodeArrayValue.split(",");
					inCodeSet = new HashSet<String>();
					inCodeLengthSet = new HashSet<Integer>();
					for (int i = 0; i < inCodeArray.length; i++) {
						inCodeArray[i] = inCodeArray[i].trim();
						
						inCodeSet.add(inCodeArray[i]);
						inCodeLengthSet.add(inCodeArray[i].length());
					}
				}
			}
			
			// Only "Y" turns the flag on and any other value turns it off; an absent key keeps the
			// current value.
			String flagValue = bulkJobExecutor.getConfig("category.detail.all.flag");
			if (flagValue != null) {
				if (flagValue.equals("Y")) {
					isDetailCategoryAll = true;
				}
				else {
					isDetailCategoryAll = false;
				}
			}
			
			// A non-numeric rank is logged and the previous value, 30 by default, remains.
			String rankValue = bulkJobExecutor.getConfig("category.detail.rank", "30");
			try {
				if (rankValue != null) {
					detailCategoryRank = Integer.parseInt(rankValue);
				}
			}
			catch(Exception e) {
				logger.error(ExceptionUtil.getStackTrace(e));
			}
			
			flagValue = bulkJobExecutor.getConfig("compound.in.extract.flag");
			if (flagValue != null) {
				if (flagValue.equals("Y")) {
					isCompoundInExtract = true;
				}
				else {
					isCompoundInExtract = false;
				}
			}
			
			disuseCodeSet = DisuseWordUtil.getDisuseWordCodeSet(bulkJobExecutor.getConfig("disuse.category.code.array"), bulkJobExecutor.getConfig("disuse.category.group.use.flag", "Y"));
			// Replaced by an empty set when the lookup gives null, so callers need no null check.
			if (disuseCodeSet == null) disuseCodeSet = Collections.emptySet();
			
			String minLengthValue = bulkJobExecutor.getConfig("syllable.min.length");
			// Unlike the rank, a non-numeric value here is not caught and throws out of workStart.
			if (minLengthValue != null) minSyllableLength = Integer.parseInt(minLengthValue);
			
			workThreadCount = bulkJobExecutor.getOutThreadCount();
			storageLoad = bulkJobExecutor.getStorageLoad();
			
			workerArray = new ClassifyDailyWorker[workThreadCount];
			
			// stopWork sets isStop before it waits for workLock, so a stop that arrives during
			// setup is seen here before any worker starts.
			if (isStop) {
				isEnd = true;
				bulkJobExecutor.setEnd();
				return;
			}
			
			for (int i = 0; i < workThreadCount; i++) {
				workerArray[i] = new ClassifyDailyWorker(this, storageLoad);
				workerArray[i].start();
			}
		}
	}
	
	private Object statisticsLock = new Object();
	private ClassifyDailyMaster master = null;
	private ClassifyDailySlave slave = null;
	/**
	 * Holds at most one finished worker waiting for a partner. Once every worker has finished, it
	 * holds the merged totals.
	 */
	private ClassifyDailyWorker saveWorker = null;
	private boolean isComplete = false;
	
	/**
	 * Merges pairwise: a finished worker either parks in saveWorker or, if one is already parked,
	 * takes it out, adds its counts and codes into itself, clears it, and loops to try parking
	 * again. Example: A, B and C finish in that order; A parks, B merges A and parks, C merges B
	 * (now A+B) and parks, so saveWorker ends up holding all three. The merge runs outside
	 * statisticsLock so other finishing workers are not blocked.
	 */
	@Override
	public void workComplete(BulkJobWorker bulkJobWorker) {
		if (isStop) {
			isEnd = true;
			bulkJobExecutor.setEnd();
			return;
		}
		
		ClassifyDailyWorker classifyDailyWorker = (ClassifyDailyWorker) bulkJobWorker;
		while (true) {
			ClassifyDailyWorker sumWorker = null;
			synchronized (statisticsLock) {
				if (saveWorker == null) {
					saveWorker = classifyDailyWorker;
					break;
				}
				sumWorker = saveWorker;
				saveWorker = null;
			}
			
			CodeCountUtil.sumCodeCountMap(classifyDailyWorker.getCollectCountMap(), sumWorker.getCollectCountMap());
			CodeCountUtil.sumCodeCountMap(classifyDailyWorker.getCategoryCountMap(), sumWorker.getCategoryCountMap());
			classifyDailyWorker.sumOntologyAnalysisCode(sumWorker);
			
			sumWorker.clearClassify();
		}
		
		// The worker whose arrival makes the count reach the array length runs the final phase,
		// and isComplete keeps that phase from running twice.
		synchronized (completeLock) {
			workCompleteCount++;
			
			if (workCompleteCount >= workerArray.length) {
				if (isComplete) {
					logger.error("work compete dual...");
					return;
				}
				
				isComplete = true;
				
				// One failed worker fails the whole job before any sums are sent.
				for (BulkJobWorker worker : workerArray) {
					if (worker.isError()) {
						bulkJobExecutor.setError();
						setEnd();
						return;
					}
				}
				
				logger.debug("classfy daily work complete: " + workerArray.length);
				try {
					// A slave sends its totals and then sets isWait. The master sums, runs
					// ontology analysis and then the category topic and relation step, checking
					// isStop between these steps.
					if (!bulkJobExecutor.isMaster()) {
						slave = new ClassifyDailySlave(this);
						slave.startSum(saveWorker.getCollectCountMap(), saveWorker.getCategoryCountMap());
						isWait = true;
						logger.debug("classfi daily slave category sum complete");
					}
					else {
						master.startSum(saveWorker.getCollectCountMap(), saveWorker.getCategoryCountMap());
						logger.debug("classfi daily master category sum complete");
						
						if (isStop) {
							saveWorker.clearClassify();
							isEnd = true;
							bulkJobExecutor.setEnd();
							return;
						}
						
						master.startOntologyAnalysis(saveWorker.getOntologyAnalysisCodeSet());
						// The merged counts are no longer needed once handed over, so they are
						// freed before the topic and relation step.
						saveWorker.clearClassify();
						
						if (isStop) {
							saveWorker.clearClassify();
							isEnd = true;
							bulkJobExecutor.setEnd();
							return;
						}
						
						master.startCategoryTopicRelation();
					}
				}
				catch(Exception e) {
					bulkJobExecutor.setError();
					bulkJobExecutor.setEnd();
					logger.error(ExceptionUtil.getStackTrace(e));
				}
			}
		}
	}
	
	/**
	 * Separate from isEnd, which other methods set before calling setEnd; only this flag records
	 * that the cleanup in setEnd has run.
	 */
	private boolean isEndColl = false;
	/**
	 * Union of the category codes that held documents in any worker, filled by setCategoryCodeSet;
	 * topic and relation passes start only for codes in it.
	 */
	Set<String> categoryCodeSet;
	
	@Override
	public void setEnd() {
		// Runs once; later calls return immediately. categoryCodeSet is empty when the job ends
		// before setCategoryCodeSet has run.
		if (isEndColl) return;
		if (categoryCodeSet == null) categoryCodeSet = new HashSet<String>();
		
		logger.debug("category dir delete : " + categoryCodeSet.size());
		for (String categoryCode : categoryCodeSet) {
			try {
				String dirPath = ClassifyDocumentFileWrite.getDirPath(categoryCode, bulkJobExecutor.getJobPath());
				// An empty directory is removed with File.delete and a non-empty one with
				// FileUtil.delete. An error on one code is logged and the loop moves on.
				if (FileUtil.isEmptyDir(dirPath)) {
					File file = new File(dirPath);
					file.delete();
				}
				else {
					FileUtil.delete(dirPath);
				}
				
			} catch (Exception e) {
				logger.error(ExceptionUtil.getStackTrace(e));
			}
		}
		categoryCodeSet.clear();
		categoryCodeSet = null;
		
		disuseCodeSet.clear();
		
		isEnd = true;
		isEndColl = true;
		
		// master is only created on the master node by setMaster.
		if (master != null) master.endSlave();
		
		bulkJobExecutor.setEnd();
	}
	
	public void setError() {
		bulkJobExecutor.setError();
	}


	@Override
	public void endEngine(String engineCode) {
		master.endEngine(engineCode);
	}

	/**
	 * Enlarges the pool by loadThreadCount: a new array keeps the first workThreadCount workers
	 * and appends new ones. The new workers start only after the array is swapped in, so
	 * workComplete waits for them too. Example: 4 workers plus 2 loaded give an array of 6, and
	 * the final phase runs after 6 completions.
	 */
	@Override
	public void loadComplete(int loadThreadCount) {
		if (isStop || isEnd) return;
		
		// The load may end before workStart has set storageLoad and made the first workers, which
		// are copied below: wait for them, as SnaWork and CollectDailyStateWork do.
		while (workerArray == null) {
			if (isStop || isEnd || bulkJobExecutor.isEnd()) return;
			try {
				Thread.sleep(200);
			} catch (Exception e) {}
		}
		
		synchronized (workLock) {
			if (isStop || isEnd) return;
			
			// completeLock is also held, so workComplete cannot compare its count against the
			// array during the swap.
			synchronized (completeLock) {
				int sumCount = workThreadCount + loadThreadCount;
				ClassifyDailyWorker[] workerArray = new ClassifyDailyWorker[sumCount];
				
				for (int i = 0; i < workThreadCount; i++) {
					workerArray[i] = this.workerArray[i];
				}
				
				// If the final phase has already run, no workers are added.
				if (isComplete) return;
				
				for (int i = workThreadCount; i < sumCount; i++) {
					workerArray[i] = new ClassifyDailyWorker(this, storageLoad);
				}
				
				if (isComplete) return;
				
				this.workerArray = workerArray;
				for (int i = workThreadCount; i < sumCount; i++) {
					workerArray[i].start();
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
	
	@Override
	public void stopWork() {
		// Set before workLock is taken, so a workStart that still holds the lock sees it at its
		// second check.
		isStop = true;
		synchronized (workLock) {
			try {
				if (workerArray != null) {
					for (int i = 0; i < workerArray.length; i++) {
						workerArray[i].stopWork();
					}
				}
			}
			catch(Exception e){}
		}
		
		if (master != null) {
			try {
				master.stopWork();
			}
			catch(Exception e){}
		}
		
		if (slave != null) {
			try {
				slave.stopWork();
			}
			catch(Exception e){}
		}
		
		// A waiting slave gets no further completion call, so the job is ended here.
		if (isWait) {
			isWait = false;
			isEnd = true;
			setEnd();
		}
	}

	@Override
	public void setMaster() {
		// When setDocumentYmd fails, the job is marked stopped and ended and no master is created.
		if (bulkJobExecutor.setDocumentYmd() == false) {
			isStop = true;
			isEnd = true;
			bulkJobExecutor.setEnd();
			return;
		}
		
		master = new ClassifyDailyMaster(this);
	}
	
	@Override
	public void plusReceiveCount(int receiveCount) {
		// Uses master, so it needs setMaster to have created one.
		master.plusReceiveCount(receiveCount);
	}

	/**
	 * Default value, replaced in workStart from "syllable.min.length".
	 */
	private int minSyllableLength = 2;
	
	public int getMinSyllableLength() {
		return minSyllableLength;
	}
	
	/**
	 * On a slave that has sent its sums, passes the merged ontology codes in saveWorker to the
	 * slave and then frees them.
	 */
	public void requestOntologyAnalysis() {
		if (isStop) {
			setEnd();
			return;
		}
		
		try {
			slave.startOntologyAnalysis(saveWorker.getOntologyAnalysisCodeSet());
			saveWorker.clearClassify();
		}
		catch(Exception e) {
			bulkJobExecutor.setError();
			setEnd();
			logger.error(ExceptionUtil.getStackTrace(e));
		}
	}
	
	/**
	 * Each worker's buffer map is cleared after its keys are collected, which discards any
	 * buffered text not yet written to a file.
	 */
	void setCategoryCodeSet() {
		categoryCodeSet = new HashSet<String>();
		
		for (int i = 0; i < workerArray.length; i++) {
			categoryCodeSet.addAll(workerArray[i].categoryDocumentMap.keySet());
			workerArray[i].clearDocument();
		}
	}
	
	public void requestCategoryTopic(String categoryCode) {
		slave.startCategoryTopic(categoryCode);
	}
	
	public void requestCategoryRelation(String categoryCode, String rankCodeArrayValue) {
		slave.startCategoryRelation(categoryCode, rankCodeArrayValue);
	}
	
	void setWait(boolean isWait) {
		this.isWait = isWait;
	}

	private Object writeLock = new Object();
	/**
	 * One writer per category, created lazily with a second lookup under writeLock, so two workers
	 * that hit the same new category share a single file counter.
	 */
	private Map<String, ClassifyDocumentFileWrite> writeFileMap = new ConcurrentHashMap<String, ClassifyDocumentFileWrite>();
	
	void writeFileToDocument(String categoryCode, String value) {
		ClassifyDocumentFileWrite classfyDocumentFileWrite = writeFileMap.get(categoryCode);
		
		if (classfyDocumentFileWrite == null) {
			synchronized (writeLock) {
				classfyDocumentFileWrite = writeFileMap.get(categoryCode);
				
				if (classfyDocumentFileWrite == null) {
					classfyDocumentFileWrite = new ClassifyDocumentFileWrite(categoryCode, bulkJobExecutor.getJobPath());
					writeFileMap.put(categoryCode, classfyDocumentFileWrite);
				}
			}
		}
		
		// Locking the writer gives each chunk of one category its own file number, while different
		// categories still write in parallel.
		synchronized (classfyDocumentFileWrite) {
			FileUtil.fileOutput(value, "UTF-8", classfyDocumentFileWrite.getNextFileName(), false);
		}
	}
	
	void startCategoryTopic(String categoryCode, ReceiveObjectListener endListener) {
		if (isStop) {
			setEnd();
			return;
		}
		
		// A code that never held documents, or whose directory is missing, completes the listener
		// at once with null instead of starting a topic thread.
		if (categoryCodeSet.contains(categoryCode) == false) {
			endListener.receive(null);
			return;
		}
		
		String dirPath = ClassifyDocumentFileWrite.getDirPath(categoryCode, bulkJobExecutor.getJobPath());
		File file = new File(dirPath);
		if (file.isDirectory() == false) {
			endListener.receive(null);
			return;
		}
		
		ClassifyCategoryTopic classifyCategoryTopic = new ClassifyCategoryTopic(this, categoryCode);
		classifyCategoryTopic.setEndListener(endListener);
		classifyCategoryTopic.start();
	}
	
	
	void startCategoryRelation(String categoryCode, String rankCodeArrayValue, ReceiveObjectListener endListener) {
		if (isStop) {
			setEnd();
			return;
		}
		
		// Same early completion as in startCategoryTopic, for the relation pass.
		if (categoryCodeSet.contains(categoryCode) == false) {
			endListener.receive(null);
			return;
		}
		
		String dirPath = ClassifyDocumentFileWrite.getDirPath(categoryCode, bulkJobExecutor.getJobPath());
		File file = new File(dirPath);
		if (file.isDirectory() == false) {
			endListener.receive(null);
			return;
		}
		
		ClassifyCategoryRelation classifyCategoryRelation = new ClassifyCategoryRelation(this, categoryCode, rankCodeArrayValue);
		classifyCategoryRelation.setEndListener(endListener);
		classifyCategoryRelation.start();
	}


	String getConfig(String key) {
		return bulkJobExecutor.getConfig(key);
	}


	@Override
	public BulkJobExecutor getBulkJobExecutor() {
		return bulkJobExecutor;
	}


	public boolean isCompoundInExtract() {
		return isCompoundInExtract;
	}
	
}
