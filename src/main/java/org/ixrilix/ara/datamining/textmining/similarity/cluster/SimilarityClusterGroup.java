/*
 * Runs one storage group through a multi-stage similarity-clustering pass and records the outcome
 * in a group row whose TP_LEARN_COMPLETE moves from N (registered) to L (learning) and ends at C
 * (complete) or E (error). The stages are chained through asynchronous bulk jobs and end handlers:
 * clustering() extracts the group's documents into one file, intersection() builds a similarity
 * index from them, extract() finds where those similar passages occur, statistics() counts them,
 * target() or the single-group branch decides which are specific to this group, select() marks the
 * ones no other target matches against, and insert() persists clusters, contents and parent-child
 * links. Each stage starts the next one only from inside the previous stage's completion callback,
 * and all stages share this object's fields (statisticsMap, masterProcess, documentCount, the
 * output paths). Every stage finishes by calling next() or errorEnd(), which hand control back to
 * the owning SimilarityClusterLearn.
 */
package org.ixrilix.ara.datamining.textmining.similarity.cluster;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;
import org.ixrilix.ara.bulk.console.BulkJobConsole;
import org.ixrilix.ara.bulk.job.BulkJobEnd;
import org.ixrilix.ara.bulk.job.BulkJobEndListener;
import org.ixrilix.ara.bulk.job.BulkJobEndRecoveryListener;
import org.ixrilix.ara.bulk.job.BulkJobManager;
import org.ixrilix.ara.bulk.job.BulkJobStateType;
import org.ixrilix.ara.bulk.job.executer.BulkJobType;
import org.ixrilix.ara.bulk.job.vo.BulkJobConfigVo;
import org.ixrilix.ara.bulk.util.BulkJobUtil;
import org.ixrilix.ara.datamining.data.CountLong;
import org.ixrilix.ara.datamining.textmining.similarity.cluster.vo.SimClusterChildVo;
import org.ixrilix.ara.datamining.textmining.similarity.cluster.vo.SimClusterContentsVo;
import org.ixrilix.ara.datamining.textmining.similarity.cluster.vo.SimClusterGroupVo;
import org.ixrilix.ara.datamining.textmining.similarity.cluster.vo.SimClusterVo;
import org.ixrilix.ara.datamining.textmining.similarity.compare.SimilarityDocumentCompare;
import org.ixrilix.ara.datamining.textmining.similarity.document.SimilarityDocument;
import org.ixrilix.ara.datamining.textmining.similarity.index.SimilarityIndex;
import org.ixrilix.ara.datamining.textmining.similarity.index.SimilarityIndexManager;
import org.ixrilix.ara.datamining.textmining.similarity.learn.SimilarityLearnType;
import org.ixrilix.common.config.Config;
import org.ixrilix.common.data.database.Database;
import org.ixrilix.common.data.database.jdbc.JDBCUtil;
import org.ixrilix.common.data.database.jdbc.JDBCVoUtil;
import org.ixrilix.common.data.file.FileUtil;
import org.ixrilix.common.handler.EndHandler;
import org.ixrilix.common.network.socket.communication.StringPush;
import org.ixrilix.common.util.ExceptionUtil;
import org.ixrilix.engine.IxrilixEngine;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 스토리지 묶음 단위의 유사도 클러스터 그룹
 * */
public class SimilarityClusterGroup {
	
	private static final Logger logger = LoggerFactory.getLogger(SimilarityClusterGroup.class);
	
	/**
	 * Storage ids making up this group; they are the input storages for every bulk job this group
	 * starts.
	 */
	private String [] storageIds;
	
	private String storageGroupId;
	
	//=================================================================
	// 가중치
	//=================================================================
	
	Map<String, Double> inWordCodeScoreMap = new HashMap<String, Double>();
	
	Map<String, SimCompareTopic> compareTopicMap = new HashMap<String, SimCompareTopic>();
	
	SimilarityClusterLearn similarityClusterLearn;
	
	/**
	 * Set to true by next() when the group completes normally; errorEnd() leaves it unchanged.
	 */
	boolean isEnd = false;
	
	/**
	 * Set form of storageIds, used by contains() so target() can map a storage id to its group.
	 */
	Set<String> storageIdSet = new HashSet<String>();
	/**
	 * Starts as the sum of CNT_TOTAL_DOC over the group's storages, then is overwritten by
	 * intersection() with the number of lines actually read. It is the denominator for
	 * documentPercent here and, through otherGroups, for other groups' percentages in target().
	 */
	int documentCount = 0;
	
	/**
	 * Loads a document total for each storage with one query per id, quoting the id with doubled
	 * single quotes. A non-numeric or missing count makes Integer.parseInt throw, so the group
	 * cannot be built.
	 */
	SimilarityClusterGroup(SimilarityClusterLearn similarityClusterLearn, String storageGroupId, String [] storageIds) {
		this.similarityClusterLearn = similarityClusterLearn;
		this.storageGroupId = storageGroupId;
		this.storageIds = storageIds;
		for(String id : storageIds) {
			storageIdSet.add(id);
			// 작은따옴표 이스케이프
			String countValue = JDBCUtil.getResultOne("SELECT CNT_TOTAL_DOC FROM TB_ARA_STORAGE WHERE ID_STORAGE='"+String.valueOf(id).replace("'", "''")+"'");
			// Example: two storages holding 300 and 500 documents give documentCount = 800.
			documentCount += Integer.parseInt(countValue);
		}
	}
	
	/**
	 * Membership test used by target() to add a storage's counts to the group that owns that
	 * storage.
	 */
	boolean contains(String storageId) {
		return storageIdSet.contains(storageId);
	}

	/**
	 * Stores a score per word code, replacing any earlier score for the same code; wordContents()
	 * does nothing unless at least one entry exists.
	 */
	void addWordCode(String wordCode, double score) {
		inWordCodeScoreMap.put(wordCode, score);
	}
	
	public Map<String, Double> getInWordCodeScoreMap() {
		return inWordCodeScoreMap;
	}

	//################################# 시맨틱 가중치 끝

	private SimClusterGroupVo simClusterGroupVo = new SimClusterGroupVo();
	
	/**
	 * Inserts the group row with the learn id, group id, the storage-based document total and
	 * state N. It must run before clustering(), because every later stage updates this same VO.
	 */
	void reg() {
		Database.getDateTime();
		
		simClusterGroupVo.setID_CLUSTER_LEARN(similarityClusterLearn.getId());
		simClusterGroupVo.setID_STORAGE_GP(storageGroupId);
		simClusterGroupVo.setCNT_TOTAL_DOC(documentCount);
		simClusterGroupVo.setTP_LEARN_COMPLETE("N");
		
		JDBCVoUtil.insert(simClusterGroupVo);
	}
	
	/**
	 * Output directory of the extract job, set in extract() and read in statistics() to list and
	 * locate its files.
	 */
	private String outDirPath;
	private String intersectionFilename;
	private String groupPath;
	
	/**
	 * 학습
	 * */
	void clustering() {
		// Marks the group as learning, prepares an empty working directory, and starts a bulk
		// EXTRACT job that writes the group's stored documents into groupPath. The rest of the
		// pipeline continues from the job's end listener.
		logger.debug("similarity cluster start group id: "+storageGroupId);
		
		long serverTime = Database.getDateTime();
		
		simClusterGroupVo.setDT_LEARN_START(serverTime);
		// L:learn
		simClusterGroupVo.setTP_LEARN_COMPLETE("L");
		
		JDBCVoUtil.update(simClusterGroupVo, false);
		
		// An existing directory is emptied rather than reused, so files left from an earlier pass
		// (storage_file, split_line, extract) cannot mix with this run's output.
		groupPath = getGroupPath();
		File dirFile = new File(groupPath);
		if(!dirFile.isDirectory()) {
			dirFile.mkdirs();
		} else {
			FileUtil.emptyDir(dirFile);
		}
		
		logger.debug("similarity cluster storage sum id: "+similarityClusterLearn.getId()+", storage group id: "+storageGroupId);
		
		String jobId = BulkJobConsole.addJob(storageIds, BulkJobType.EXTRACT.toString());
		
		// One VO is reused for all config rows: only code and value change between inserts, so
		// every row carries this jobId.
		BulkJobConfigVo configVo = new BulkJobConfigVo();
		configVo.setID_BULK_JOB(jobId);
		configVo.setCD_CONFIG("implements.class.name");
		configVo.setVAL_CONFIG("org.ixrilix.ara.storage.management.StorageDataSumOneFile");
		JDBCVoUtil.insert(configVo);
		
		configVo.setCD_CONFIG("extract.write.length");
		configVo.setVAL_CONFIG("1000000");
		JDBCVoUtil.insert(configVo);
		
		configVo.setCD_CONFIG("textmining.flag");
		configVo.setVAL_CONFIG("N");
		JDBCVoUtil.insert(configVo);
		
		configVo.setCD_CONFIG("extract.out.dir.path");
		configVo.setVAL_CONFIG(groupPath);
		JDBCVoUtil.insert(configVo);
		
		// The last argument matches the number of config rows inserted for the job, here 4; the
		// other jobs in this class pass 6, 5 and 3 to match their own row counts.
		BulkJobUtil.waitJobReg(jobId, storageIds.length, 4);
		
		final BulkJobManager bulkJobManager = BulkJobManager.getInstance();
		// The observer sees end events for every bulk job, so it ignores other job ids. It then
		// unregisters itself before acting, so it runs at most once, and it sends any state other
		// than COMPLETE to errorEnd().
		BulkJobEndListener bulkJobEndListener = new BulkJobEndRecoveryListener() {
			@Override
			public boolean isRecoveryAdd() {
				return false;
			}
			@Override
			public void endJob(BulkJobEnd bulkJobEnd) {
				if(!jobId.equals(bulkJobEnd.getJobId())) {
					return;
				}
				bulkJobManager.removeEndObserver(this);
				if(bulkJobEnd.getType() != BulkJobStateType.COMPLETE) {
					logger.error("job fail: "+jobId+" "+bulkJobEnd.getType().toString()+" similarity cluster end: "+similarityClusterLearn.getId());
					errorEnd();
					return;
				}
				intersection();
			}
		};
		bulkJobManager.addEndObserver(bulkJobEndListener);
		bulkJobManager.addJob(jobId);
	}
	
	// C:complete, E:error, L:learn, 
	
	private void intersection() {
		// Reads the extracted storage_file, keeps its non-empty lines as documents, and hands them
		// to a local or master intersection process that builds the similarity index. The index is
		// then shared with slave engines and stored on disk before extract() is started.
		logger.debug("similarity cluster intersection id: "+similarityClusterLearn.getId()+", id: "+storageGroupId);

		try {
			// 결과 라인 찾기
			// 한번에 5000 문서 이상 처리 안함
			int lineCount = 0;
			// Blank lines are skipped and not counted. The loop stops once lineCount passes 5000,
			// so at most 5001 lines are kept.
			StringBuilder sb = new StringBuilder();
			BufferedReader br = null;
			String fileName = groupPath+"/storage_file";
			try {
				br = new BufferedReader(new InputStreamReader(new FileInputStream(fileName), "UTF-8"));
				String line;
				while((line = br.readLine()) != null) {
					if(line.equals("")) {
						continue;
					}
					sb.append(line);
					sb.append("\n");
					lineCount++;
					
					if(lineCount > 5000) {
						break;
					}
				}
				// Drops the final newline so the rewritten file has no trailing empty line.
				if(sb.length() > 0) {
					sb.setLength(sb.length()-1);
				}
			} catch(Exception e) {
				throw new RuntimeException(e);
			} finally {
				try{br.close();}catch(Exception e){}
			}
			
			// From here on, CNT_TOTAL_DOC holds the number of documents read, not the storage
			// total set in reg(). statistics() derives minCount from this value.
			simClusterGroupVo.setCNT_TOTAL_DOC(lineCount);
			JDBCVoUtil.update(simClusterGroupVo, false);
			
			// Fewer than two documents cannot form an intersection, so the group is completed as C
			// without building any clusters.
			if(lineCount < 2) {
				logger.debug("cluster group end contents count "+lineCount+": "+storageGroupId);
				next();
				return;
			}
			
			// Rewrites storage_file with only the kept lines, so the split and the process see the
			// same document set that was counted.
			String fileValue = sb.toString();
			FileUtil.fileOutput(fileValue, "UTF-8", fileName, false);
			
			// Example tiers: 40 lines give 5, 800 give 10, 2500 give 20, and 4000 give 30. The
			// value goes to FileUtil.splitLine and, in the master case, to the master process.
			documentCount = lineCount;
			int contentsCount;
			if(lineCount < 50) {
				contentsCount = 5;
			} else if(lineCount < 1000) {
				contentsCount = 10;
			} else if(lineCount < 3000) {
				contentsCount = 20;
			} else {
				contentsCount = 30;
			}
			
			File arrayFile = new File(fileName);
			File dirFile = arrayFile.getParentFile();
			String dirFilePath = dirFile.getAbsolutePath()+"/split_line";
			FileUtil.splitLine(arrayFile, dirFilePath, contentsCount, "UTF-8");
			
			// Without slave intersections the work runs in a plain local process. Otherwise a
			// master process gets the full text and the split value and is registered with the
			// process manager singleton under its own key.
			if(similarityClusterLearn.slaveIntersections == null) {
				masterProcess = new ClusterIntersectionProcess();
			} else {
				ClusterIntersectionProcessMaster clusterIntersectionProcessMaster = new ClusterIntersectionProcessMaster(
						similarityClusterLearn.getId(), storageGroupId, similarityClusterLearn.slaveIntersections);
				clusterIntersectionProcessMaster.fileValue = fileValue;
				clusterIntersectionProcessMaster.contentsCount = contentsCount;
				masterProcess = clusterIntersectionProcessMaster;
				ClusterIntersectionProcessManager clusterIntersectionProcessManager = ClusterIntersectionProcessManager.getInstance();
				clusterIntersectionProcessManager.putProcess(clusterIntersectionProcessMaster.getKey(), clusterIntersectionProcessMaster);
			}
			// inWordSet and outWordSet are null unless addInWord or addOutWord was called before
			// this point.
			masterProcess.setInWordSet(inWordSet);
			masterProcess.setOutWordSet(outWordSet);
			masterProcess.setDocumentArrayFile(arrayFile);
			masterProcess.setSplitDirPath(dirFilePath);
			masterProcess.setMinLength(similarityClusterLearn.minLength);
			masterProcess.setMinPercent(similarityClusterLearn.minPercent);
			
			// The flag is trimmed and upper-cased, so values such as " y" also select in-memory
			// mode; any other value turns it off.
			String inMemoryFlag = Config.getConfig("similarity.cluster.intersection.in.memory.flag", "Y");
			inMemoryFlag = inMemoryFlag.trim().toUpperCase();
			if(inMemoryFlag.equals("Y")) {
				masterProcess.setInMemory(true);
			} else {
				masterProcess.setInMemory(false);
			}
			
			IxrilixEngine ixrilixEngine = IxrilixEngine.getInstance();
			// Only applied when the engine config has the key. A non-numeric value is caught, and
			// no thread count is set by this method.
			String clusterThreadCountValue = ixrilixEngine.getConfig("similarity.cluster.intersection.thread.count");
			if(clusterThreadCountValue != null) {
				try {
					masterProcess.setThreadCount(Integer.parseInt(clusterThreadCountValue));
				} catch(Exception e) {
					ExceptionUtil.getStackTrace(e);
				}
			}
			
			// Runs when the intersection process finishes. On error, or on any exception while
			// sharing the result, the group's index is removed from the manager and the group ends
			// as E. An empty index completes the group without clustering.
			EndHandler endHandler = new EndHandler() {
				@Override
				public void end(Object obj) {
					if(masterProcess.isError()) {
						SimilarityIndexManager.getInstance().remove(getIndexKey(similarityClusterLearn.getId(), storageGroupId));
						logger.error("cluster intersection error");
						errorEnd();
						return;
					}
					// Documents are renumbered 1, 2, 3 and so on in the collection's iteration
					// order. statistics() later resolves sim_doc_id values through this same
					// index.
					int id = 1;
					Collection<SimilarityDocument> similarityDocumentColl = masterProcess.similarityIndex.values();
					
					if(similarityDocumentColl.size() == 0) {
						logger.debug("cluster intersection size 0: "+similarityClusterLearn.getId()+", storage group: "+storageGroupId);
						// cluster group end
						next();
						return;
					}
					try {
						JSONArray jsonArray = new JSONArray();
						for(SimilarityDocument similarityDocument : similarityDocumentColl) {
							similarityDocument.setId(Integer.toString(id));
							JSONObject docObj = new JSONObject();
							docObj.put("id", similarityDocument.getId());
							docObj.put("contents", similarityDocument.getDocument().getAnalysisContents());
							jsonArray.put(docObj);
							id++;
						}

						String arrayValue = jsonArray.toString();
						
						// Each slave engine receives one comma-joined message: receiver class
						// name, learn id, group id, then the JSON array. The connection is closed
						// in finally even if sending fails.
						for(ClusterSlaveEngine slaveEngine : similarityClusterLearn.slaveEngines) {
							StringPush stringPush = new StringPush(slaveEngine.hostAddress, slaveEngine.receivePort);
							stringPush.connect();
							try {
								stringPush.sendMessage("org.ixrilix.ara.datamining.textmining.similarity.cluster.api.ClusterIntersectionArrayReceive,"+similarityClusterLearn.getId()+","+storageGroupId+","+arrayValue);
							} finally {
								stringPush.disConnect();
							}
						}
						
						// The same array is saved as sim_doc_array under the group directory
						// before extract() starts.
						FileUtil.fileOutput(arrayValue, "UTF-8", getArrayFilePath(similarityClusterLearn.getId(), storageGroupId), false);
						
						extract();
					} catch(Exception e) {
						SimilarityIndexManager.getInstance().remove(getIndexKey(similarityClusterLearn.getId(), storageGroupId));
						logger.error(ExceptionUtil.getStackTrace(e));
						errorEnd();
					}
					
				}
			};
			masterProcess.setEndHandler(endHandler);
			masterProcess.extract();
		} catch(Exception e) {
			logger.error(ExceptionUtil.getStackTrace(e));
			errorEnd();
		}
	}
	
	/**
	 * Set by intersection(); getFileName() and the end handler read it, so they need
	 * intersection() to have run first.
	 */
	ClusterIntersectionProcess masterProcess;
	
	/**
	 * Starts a second EXTRACT job with the intersection extractor and the learn's minimum percent
	 * and length. Its output goes under the group's extract directory, and statistics() runs when
	 * the job completes.
	 */
	private void extract() {
		logger.debug("similarity cluster extract: "+similarityClusterLearn.getId()+", group id: "+storageGroupId);
		String jobId = BulkJobConsole.addJob(storageIds, BulkJobType.EXTRACT.toString());
		BulkJobConfigVo configVo = new BulkJobConfigVo();
		configVo.setID_BULK_JOB(jobId);
		configVo.setCD_CONFIG("implements.class.name");
		configVo.setVAL_CONFIG("org.ixrilix.ara.datamining.textmining.similarity.cluster.ClusterIntersectionExtract");
		JDBCVoUtil.insert(configVo);
		configVo.setCD_CONFIG("similarity.cluster.learn.id");
		configVo.setVAL_CONFIG(similarityClusterLearn.getId());
		JDBCVoUtil.insert(configVo);
		configVo.setCD_CONFIG("similarity.cluster.group.id");
		configVo.setVAL_CONFIG(storageGroupId);
		JDBCVoUtil.insert(configVo);
		configVo.setCD_CONFIG("similarity.min.percent");
		configVo.setVAL_CONFIG(Double.toString(similarityClusterLearn.minPercent));
		JDBCVoUtil.insert(configVo);
		configVo.setCD_CONFIG("similarity.min.length");
		configVo.setVAL_CONFIG(Integer.toString(similarityClusterLearn.minLength));
		JDBCVoUtil.insert(configVo);

		outDirPath = getGroupDirPath(similarityClusterLearn.getId(), storageGroupId)+"/extract";
		configVo.setCD_CONFIG("extract.out.dir.path");
		configVo.setVAL_CONFIG(outDirPath);
		JDBCVoUtil.insert(configVo);
		
		// Six config rows were inserted above, matching the last argument.
		BulkJobUtil.waitJobReg(jobId, storageIds.length, 6);
		
		final BulkJobManager bulkJobManager = BulkJobManager.getInstance();
		BulkJobEndListener bulkJobEndListener = new BulkJobEndRecoveryListener() {
			@Override
			public boolean isRecoveryAdd() {
				return false;
			}
			@Override
			public void endJob(BulkJobEnd bulkJobEnd) {
				// The same one-shot filter as in clustering(). A failure here also removes the
				// group's similarity index before errorEnd(), because the index is no longer
				// needed.
				if(!jobId.equals(bulkJobEnd.getJobId())) {
					return;
				}
				bulkJobManager.removeEndObserver(this);
				if(bulkJobEnd.getType() != BulkJobStateType.COMPLETE) {
					logger.error("cluster extract job fail: "+jobId+" "+bulkJobEnd.getType().toString()+" similarity cluster end: "+similarityClusterLearn.getId());
					SimilarityIndexManager.getInstance().remove(getIndexKey(similarityClusterLearn.getId(), storageGroupId));
					errorEnd();
					return;
				}
				try {
					statistics();
				} catch(Exception e) {
					SimilarityIndexManager.getInstance().remove(getIndexKey(similarityClusterLearn.getId(), storageGroupId));
					logger.error(ExceptionUtil.getStackTrace(e));
					errorEnd();
				}
			}
		};
		bulkJobManager.addEndObserver(bulkJobEndListener);
		bulkJobManager.addJob(jobId);
	}

	/**
	 * Keyed by sim_doc_id. Filled by statistics(), given target and select flags by target() or
	 * the single-group branch and by select(), then written out and cleared by insert().
	 */
	private Map<String, ClusterIntersectionFrequency> statisticsMap = new HashMap<String, ClusterIntersectionFrequency>();
	
	/**
	 * Aggregates the extract output per similar document: how many matches it has and in how many
	 * distinct documents. It drops documents below the minimum document count, then either
	 * finishes the decision locally (single group) or starts a statistics job over all the other
	 * groups' storages.
	 */
	private void statistics() {
		
		intersectionFilename = outDirPath+"/intersection";
		
		// 최소 문서 개 구하기 
		int docCount = simClusterGroupVo.getCNT_TOTAL_DOC();
		// The cast truncates and the floor is 2. Example: 800 documents with minDocumentPercent
		// 0.01 give 8, while 100 documents give 1, which is raised to 2.
		long minCount = (long)(docCount * similarityClusterLearn.minDocumentPercent);
		
		if(minCount < 2) {
			minCount = 2;
		}

		logger.debug("similarity cluster statistics: "+similarityClusterLearn.getId()+", group id: "+storageGroupId);
		// An empty or missing extract directory means nothing matched, so the group completes
		// without clusters and the index is released.
		File [] files = new File(outDirPath).listFiles();
		if(files == null || files.length == 0) {
			logger.debug("extract files 0: "+similarityClusterLearn.getId()+", storage group: "+storageGroupId);
			SimilarityIndexManager.getInstance().remove(getIndexKey(similarityClusterLearn.getId(), storageGroupId));
			next();
			return;
		}
		SimilarityIndex index = SimilarityIndexManager.getInstance().getIndex(getIndexKey(similarityClusterLearn.getId(), storageGroupId));
		
		BufferedReader br = null;
		try {
			File file = new File(intersectionFilename);
			br = new BufferedReader(new InputStreamReader(new FileInputStream(file), "UTF-8"));
			String line;
			while((line=br.readLine())!=null) {
				line=line.trim();
				if("".equals(line)) {
					continue;
				}
				JSONObject jsonObject = new JSONObject(line);

				String simDocId = jsonObject.getString("sim_doc_id");
				// The first line for a sim_doc_id creates its entry and copies the analysed
				// contents from the index, so every id in the file must exist in the index.
				ClusterIntersectionFrequency clusterIntersectionFrequency = statisticsMap.get(simDocId);
				if(clusterIntersectionFrequency == null) {
					clusterIntersectionFrequency = new ClusterIntersectionFrequency();
					clusterIntersectionFrequency.contents = index.getSimilarityDocument(simDocId).getDocument().getAnalysisContents();
					clusterIntersectionFrequency.similarityDocumentId = simDocId;
					clusterIntersectionFrequency.documentIdSet = new HashSet<String>();
					statisticsMap.put(simDocId, clusterIntersectionFrequency);
				}
				
				// count grows once per line, while documentIdSet keeps distinct doc_id values.
				// Example: three lines for one sim doc from documents a, a and b give count 3 and
				// two documents.
				clusterIntersectionFrequency.plusCount(1L);
				clusterIntersectionFrequency.documentIdSet.add(jsonObject.getString("doc_id"));
			}
		} catch(Exception e) {
			SimilarityIndexManager.getInstance().remove(getIndexKey(similarityClusterLearn.getId(), storageGroupId));
			logger.error(ExceptionUtil.getStackTrace(e));
			errorEnd();
			return;
		} finally {
			try{br.close();}catch(Exception e){}
		}
		
		// 최소 문서 개 minCount 처리 하기
		String [] keys = statisticsMap.keySet().toArray(new String[statisticsMap.size()]);
		// Iterates over a copied key array because entries are removed from the map inside the
		// loop.
		for(String key : keys) {
			ClusterIntersectionFrequency clusterIntersectionFrequency = statisticsMap.get(key);
			// Adds the number of distinct documents to the entry's document count, then compares
			// that count with minCount.
			clusterIntersectionFrequency.plusDocumentCount(clusterIntersectionFrequency.documentIdSet.size());
			if(clusterIntersectionFrequency.getDocumentCount() < minCount) {
				statisticsMap.remove(key);
			}
			// The id set is only needed for the distinct count, so it is released for every entry,
			// kept or removed.
			clusterIntersectionFrequency.documentIdSet.clear();
			clusterIntersectionFrequency.documentIdSet = null;
		}
		
		// With one group there is nothing to compare against. Every remaining entry becomes a
		// target with inPercent 1.0 and no other-group share.
		if(similarityClusterLearn.getGroupSize() == 1) {
			logger.debug("similarity all target : "+similarityClusterLearn.getId()+", group id: "+storageGroupId);
			Set<String> keySet = statisticsMap.keySet();
			for(String simDocId : keySet) {
				ClusterIntersectionFrequency clusterIntersectionFrequency = statisticsMap.get(simDocId);
				clusterIntersectionFrequency.documentPercent = (double)clusterIntersectionFrequency.getDocumentCount() / documentCount;
				clusterIntersectionFrequency.isTarget = true;
				clusterIntersectionFrequency.inPercent = 1.0;
				clusterIntersectionFrequency.documentCountOtherGroup = 0L;
				clusterIntersectionFrequency.otherMaxPercent = 0.0;
			}
			select();
		} else {
			// Collects the storages of all other groups, skipping this one by identity, as the
			// input of the statistics job.
			Set<String> storageIdSet = new HashSet<String>();
			for(SimilarityClusterGroup similarityClusteringGroup : similarityClusterLearn.getGroups()) {
				if(similarityClusteringGroup == this) {
					continue;
				}
				String [] ids = similarityClusteringGroup.getStorageIds();
				for(String id : ids) {
					storageIdSet.add(id);
				}
			}

			String [] idArray = storageIdSet.toArray(new String[storageIdSet.size()]);
			String jobId = BulkJobConsole.addJob(idArray, BulkJobType.STATISTICS.toString());
			BulkJobConfigVo configVo = new BulkJobConfigVo();
			configVo.setID_BULK_JOB(jobId);
			configVo.setCD_CONFIG("implements.class.name");
			configVo.setVAL_CONFIG("org.ixrilix.ara.datamining.textmining.similarity.cluster.ClusterStatistics");
			JDBCVoUtil.insert(configVo);
			
			configVo.setID_BULK_JOB(jobId);
			configVo.setCD_CONFIG("data.class.name");
			configVo.setVAL_CONFIG("org.ixrilix.ara.datamining.textmining.similarity.cluster.ClusterStatisticsData");
			JDBCVoUtil.insert(configVo);
			
			configVo.setID_BULK_JOB(jobId);
			configVo.setCD_CONFIG("data.handler.class.name");
			configVo.setVAL_CONFIG("org.ixrilix.ara.datamining.textmining.similarity.cluster.ClusterStatisticsDataHandler");
			JDBCVoUtil.insert(configVo);
			
			configVo.setCD_CONFIG("similarity.cluster.learn.id");
			configVo.setVAL_CONFIG(similarityClusterLearn.getId());
			JDBCVoUtil.insert(configVo);
			
			configVo.setCD_CONFIG("similarity.cluster.group.id");
			configVo.setVAL_CONFIG(storageGroupId);
			JDBCVoUtil.insert(configVo);
			
			// Five config rows were inserted for this job, matching the last argument.
			BulkJobUtil.waitJobReg(jobId, idArray.length, 5);
			
			BulkJobManager bulkJobManager = BulkJobManager.getInstance();
			
			// No end observer is registered on this branch; target() is the method that continues
			// to select() here.
			bulkJobManager.addJob(jobId);

		}
	}
	
	/**
	 * Decides for each remaining similar document whether it is specific to this group. It uses
	 * the total count from other groups (countMap) and the per-storage counts (storageCountMap),
	 * which are summed per other group and divided by that group's documentCount.
	 */
	public void target(ClusterStatisticsData clusterStatisticsData) {
		logger.debug("similarity target : "+similarityClusterLearn.getId()+", group id: "+storageGroupId);
		Set<String> keySet = statisticsMap.keySet();
		// 자신을 제외한 것
		SimilarityClusterGroup [] otherGroups = new SimilarityClusterGroup[similarityClusterLearn.getGroupSize()-1];
		// Fills otherGroups with every group except this one, found by identity, in the learn's
		// group order.
		int index = 0;
		for(SimilarityClusterGroup group : similarityClusterLearn.getGroups()) {
			if(group == this) {
				continue;
			}
			otherGroups[index] = group;
			index++;
		}
		
		Map<String, Map<String, CountLong>> storageCountMap = clusterStatisticsData.storageCountMap;
		
		Set<String> storageIdKeySet = storageCountMap.keySet();
		
		for(String simDocId : keySet) {
			ClusterIntersectionFrequency clusterIntersectionFrequency = statisticsMap.get(simDocId);
			// myPer is this group's document share. Example: 8 documents out of 800 give 0.01.
			double myPer = (double)clusterIntersectionFrequency.getDocumentCount() / documentCount;
			
			CountLong countLong = clusterStatisticsData.countMap.get(simDocId);
			clusterIntersectionFrequency.documentPercent = myPer;
			
			// A document that never occurs outside this group is a target without further checks.
			if(countLong == null) {
				// 다른 그룹에없으므로 타겟
				clusterIntersectionFrequency.isTarget = true;
				clusterIntersectionFrequency.inPercent = 1.0;
				clusterIntersectionFrequency.documentCountOtherGroup = 0L;
				clusterIntersectionFrequency.otherMaxPercent = 0.0;
				continue;
			}
			
			long [] groupCounts = new long[otherGroups.length];
			Arrays.fill(groupCounts, 0L);
			
			// A storage's count is added to every other group whose storage set contains that
			// storage id.
			for(String storageId : storageIdKeySet) {
				Map<String, CountLong> countLongMap = storageCountMap.get(storageId);
				CountLong storageCount = countLongMap.get(simDocId);
				if(storageCount == null) {
					continue;
				}
				for(int i = 0 ; i < otherGroups.length ; i++) {
					if(otherGroups[i].contains(storageId)) {
						groupCounts[i] += storageCount.getCount();
					}
				}
			}
			
			// maxPer is the highest share among other groups. Example: 10 matches in a group with
			// 500 documents give 0.02. A group that has passed intersection() uses its read line
			// count as documentCount; otherwise it uses its storage total.
			double maxPer = (double)groupCounts[0]/otherGroups[0].documentCount;
			for(int i = 1 ; i < otherGroups.length ; i++) {
				double per = (double)groupCounts[i]/otherGroups[i].documentCount;
				if(per > maxPer) {
					maxPer = per;
				}
			}
			
			clusterIntersectionFrequency.otherMaxPercent = maxPer;
			
			// inPer is this group's share of all matching documents. Example: 8 here and 2
			// elsewhere give 8 / 10 = 0.8.
			long sum = clusterIntersectionFrequency.getDocumentCount() + countLong.getCount();
			double inPer = (double) clusterIntersectionFrequency.getDocumentCount() / sum;
			clusterIntersectionFrequency.inPercent = inPer;
			clusterIntersectionFrequency.documentCountOtherGroup = countLong.getCount();
			
			// A document stays a target only if inPer reaches the learn's inPercent, no other
			// group's share exceeds otherMaxPer, and this group's own share is not below the
			// largest other share. Example: myPer 0.01 against maxPer 0.02 rejects it at the third
			// check.
			if(inPer < similarityClusterLearn.inPercent) {
				clusterIntersectionFrequency.isTarget = false;
				continue;
			}
			if(maxPer > similarityClusterLearn.otherMaxPer) {
				clusterIntersectionFrequency.isTarget = false;
				continue;
			}
			if(myPer < maxPer) {
				clusterIntersectionFrequency.isTarget = false;
				continue;
			}
			clusterIntersectionFrequency.isTarget = true;
		}
		
		select();
	}
	
	/**
	 * Among target entries, records which targets match which, and marks as selected the targets
	 * that no other target matched against. It then releases the group's index and persists the
	 * results.
	 */
	private void select() {
		logger.debug("similarity select : "+similarityClusterLearn.getId()+", group id: "+storageGroupId);
		SimilarityIndexManager similarityIndexManager = SimilarityIndexManager.getInstance();
		SimilarityIndex similarityIndex = similarityIndexManager.getIndex(getIndexKey(similarityClusterLearn.getId(), storageGroupId));
		
		// isTarget 경우만 리스트를 만들어서 비교
		List<ClusterIntersectionFrequency> targetList = new ArrayList<ClusterIntersectionFrequency>();
		Collection<ClusterIntersectionFrequency> values = statisticsMap.values();
		for(ClusterIntersectionFrequency clusterIntersectionFrequency : values) {
			if(clusterIntersectionFrequency.isTarget) {
				targetList.add(clusterIntersectionFrequency);
			}
		}
		
		// Comparisons are directional: when target A's document matches B's document, A's id is
		// added to B's childList. Each ordered pair is checked once, so the loop is quadratic in
		// the number of targets.
		for(ClusterIntersectionFrequency clusterIntersectionFrequency : targetList) {
			SimilarityDocument similarityDocument = similarityIndex.getSimilarityDocument(clusterIntersectionFrequency.similarityDocumentId);
			for(ClusterIntersectionFrequency check : targetList) {
				if(clusterIntersectionFrequency == check) {
					continue;
				}
				SimilarityDocument checkDocument = similarityIndex.getSimilarityDocument(check.similarityDocumentId);
				if(SimilarityDocumentCompare.compare(similarityDocument, checkDocument.getDocument()).isResult()) {
					if(check.childList == null) {
						check.childList = new ArrayList<String>();
					}
					check.childList.add(clusterIntersectionFrequency.similarityDocumentId);
				}
			}
		}
		
		// select 처리
		for(ClusterIntersectionFrequency clusterIntersectionFrequency : targetList) {
			// Only targets can be selected: a target with no recorded children gets isSelect, and
			// non-targets keep isSelect false.
			List<String> childList = clusterIntersectionFrequency.childList;
			if(childList == null) {
				clusterIntersectionFrequency.isSelect = true;
				continue;
			}
			if(childList.size() == 0) {
				clusterIntersectionFrequency.isSelect = true;
			}
		}
		
		// The index is removed only after all lookups in this method, because the comparisons
		// above read documents from it.
		similarityIndexManager.remove(getIndexKey(similarityClusterLearn.getId(), storageGroupId));
		
		insert();
		
	}
	
	/**
	 * Writes one cluster row for every entry left in statisticsMap, targets or not. It then writes
	 * one contents row for each intersection line of those entries and one child row for each
	 * childList link, all in batches of 100, and completes the group.
	 */
	private void insert() {
		logger.debug("similarity insert : "+similarityClusterLearn.getId()+", group id: "+storageGroupId);
		int commitCount = 100;
		Collection<ClusterIntersectionFrequency> values = statisticsMap.values();
		
		List<SimClusterVo> clusterList = new ArrayList<SimClusterVo>();
		
		for(ClusterIntersectionFrequency clusterIntersectionFrequency : values) {
			// 학습 클러스터 생성
			clusterIntersectionFrequency.clusterId = Database.nextVal("SEQ_ARA_SIM_CLUSTER");
			SimClusterVo simClusterVo = new SimClusterVo();
			simClusterVo.setID_CLUSTER(clusterIntersectionFrequency.clusterId);
			simClusterVo.setID_CLUSTER_LEARN(similarityClusterLearn.getId());
			simClusterVo.setID_STORAGE_GP(storageGroupId);
			simClusterVo.setVAL_CONTENTS(clusterIntersectionFrequency.contents);
			
			simClusterVo.setTP_SIM_LEARN(SimilarityLearnType.DATA_EQUALS.toString());
			simClusterVo.setPCT_MIN_SIM(similarityClusterLearn.minPercent);
			
			if(clusterIntersectionFrequency.isTarget) {
				simClusterVo.setFG_TARGET("Y");
			} else {
				simClusterVo.setFG_TARGET("N");
			}
			if(clusterIntersectionFrequency.isSelect) {
				simClusterVo.setFG_SELECT("Y");
			} else {
				simClusterVo.setFG_SELECT("N");
			}
			
			simClusterVo.setCNT_CLUSTER(clusterIntersectionFrequency.getCount());
			simClusterVo.setCNT_DOC(clusterIntersectionFrequency.getDocumentCount());
			simClusterVo.setCNT_DOC_OTHER_GP(clusterIntersectionFrequency.documentCountOtherGroup);
			simClusterVo.setPCT_CLUSTER(clusterIntersectionFrequency.inPercent);
			simClusterVo.setPCT_OTHER_MAX(clusterIntersectionFrequency.otherMaxPercent);
			simClusterVo.setPCT_DOCUMENT(clusterIntersectionFrequency.documentPercent);
			clusterList.add(simClusterVo);
			
			// Full batches of 100 are inserted as they fill; the remainder is inserted after the
			// loop.
			if(clusterList.size() >= commitCount) {
				JDBCVoUtil.insert(clusterList);
				clusterList.clear();
			}
		}
		
		if(clusterList.size() > 0) {
			JDBCVoUtil.insert(clusterList);
			clusterList.clear();
		}
		
		// 학습 클러스터 문서 생성
		List<SimClusterContentsVo> contentsList = new ArrayList<SimClusterContentsVo>();
		
		BufferedReader br = null;
		try {
			File file = new File(intersectionFilename);
			br = new BufferedReader(new InputStreamReader(new FileInputStream(file), "UTF-8"));
			String line;
			while((line=br.readLine())!=null) {
				line=line.trim();
				if("".equals(line)) {
					continue;
				}
				JSONObject jsonObject = new JSONObject(line);
				String simDocId = jsonObject.getString("sim_doc_id");
				
				// The intersection file is read a second time. Lines for sim docs removed by the
				// minCount filter have no entry and are skipped.
				ClusterIntersectionFrequency clusterIntersectionFrequency = statisticsMap.get(simDocId);
				
				if(clusterIntersectionFrequency == null) {
					continue;
				}
				
				SimClusterContentsVo simClusterContentsVo = new SimClusterContentsVo();
				simClusterContentsVo.setID_CLUSTER(clusterIntersectionFrequency.clusterId);
				// seq is incremented per written row, so the rows of one cluster get consecutive
				// sequence numbers in file order.
				simClusterContentsVo.setSEQ_CONTENTS(clusterIntersectionFrequency.seq);
				
				clusterIntersectionFrequency.seq++;
				
				simClusterContentsVo.setVAL_CONTENTS(jsonObject.getString("contents"));
				
				simClusterContentsVo.setID_STORAGE_REF(jsonObject.getString("storage_id"));
				simClusterContentsVo.setID_DOC_REF(jsonObject.getString("doc_id"));
				simClusterContentsVo.setIDX_START(jsonObject.getInt("start_index"));
				simClusterContentsVo.setIDX_END(jsonObject.getInt("end_index"));
				
				contentsList.add(simClusterContentsVo);
				if(contentsList.size() >= commitCount) {
					JDBCVoUtil.insert(contentsList);
					contentsList.clear();
				}
			}
			
		} catch(Exception e) {
			// A read failure ends the group as E; cluster rows already inserted above stay in the
			// table.
			logger.error(ExceptionUtil.getStackTrace(e));
			errorEnd();
			return;
		} finally {
			try{br.close();} catch(Exception e){}
		}
		
		if(contentsList.size() > 0) {
			JDBCVoUtil.insert(contentsList);
			contentsList.clear();
		}
		
		List<SimClusterChildVo> childVoList = new ArrayList<SimClusterChildVo>();
		
		for(ClusterIntersectionFrequency clusterIntersectionFrequency : values) {
			
			List<String> childList = clusterIntersectionFrequency.childList;
			
			if(childList == null || childList.size() == 0) {
				continue;
			}

			for(String child : childList) {
				// Children were added only from other targets, which all remain in statisticsMap,
				// so the lookup finds an entry whose clusterId is already set.
				ClusterIntersectionFrequency childCluster = statisticsMap.get(child);
				
				SimClusterChildVo simClusterChildVo = new SimClusterChildVo();
				simClusterChildVo.setID_CLUSTER(clusterIntersectionFrequency.clusterId);
				simClusterChildVo.setID_CLUSTER_CHILD(childCluster.clusterId);
				childVoList.add(simClusterChildVo);

				if(childVoList.size() >= commitCount) {
					JDBCVoUtil.insert(childVoList);
					childVoList.clear();
				}
			}
		}
		
		if(childVoList.size() > 0) {
			JDBCVoUtil.insert(childVoList);
			childVoList.clear();
		}
		
		// Frees the per-document statistics once all three row kinds are written.
		statisticsMap.clear();
		
		next();
	}
	
	/**
	 * Normal end of the group, including the early exits with nothing to cluster: marks C with an
	 * end time, then lets the learn move on.
	 */
	private void next() {
		isEnd = true;
		
		simClusterGroupVo.setTP_LEARN_COMPLETE("C");
		simClusterGroupVo.setDT_LEARN_END(Database.getDateTime());
		JDBCVoUtil.update(simClusterGroupVo, false);
		
		similarityClusterLearn.next();
	}
	
	/**
	 * Failure end used by every stage: marks E with an end time and calls endClustering() on the
	 * learn, not next().
	 */
	void errorEnd() {
		simClusterGroupVo.setTP_LEARN_COMPLETE("E");
		simClusterGroupVo.setDT_LEARN_END(Database.getDateTime());
		JDBCVoUtil.update(simClusterGroupVo, false);
		
		similarityClusterLearn.endClustering();
	}
	
	/**
	 * Returns without starting anything when no word scores were added. Otherwise it runs an
	 * EXTRACT job with the word-contents extractor and, on completion, passes this group and the
	 * job id to WordContentsDistribution.
	 */
	private void wordContents() {
		
		if(inWordCodeScoreMap.size() == 0) {
			logger.error("word code add error");
			return;
		}
		
		String jobId = BulkJobConsole.addJob(storageIds, BulkJobType.EXTRACT.toString());
		BulkJobConfigVo configVo = new BulkJobConfigVo();
		configVo.setID_BULK_JOB(jobId);
		configVo.setCD_CONFIG("implements.class.name");
		configVo.setVAL_CONFIG("org.ixrilix.ara.datamining.textmining.similarity.cluster.WordContentsExtractData");
		JDBCVoUtil.insert(configVo);
		
		configVo.setCD_CONFIG("similarity.cluster.learn.id");
		configVo.setVAL_CONFIG(similarityClusterLearn.getId());
		JDBCVoUtil.insert(configVo);
		
		configVo.setCD_CONFIG("similarity.cluster.group.id");
		configVo.setVAL_CONFIG(storageGroupId);
		JDBCVoUtil.insert(configVo);
		
		// Three config rows were inserted for this job, matching the last argument.
		BulkJobUtil.waitJobReg(jobId, storageIds.length, 3);
		
		final BulkJobManager bulkJobManager = BulkJobManager.getInstance();
		final SimilarityClusterGroup clusterGroup = this;
		BulkJobEndListener bulkJobEndListener = new BulkJobEndRecoveryListener() {
			@Override
			public boolean isRecoveryAdd() {
				return false;
			}
			@Override
			public void endJob(BulkJobEnd bulkJobEnd) {
				if(!jobId.equals(bulkJobEnd.getJobId())) {
					return;
				}
				bulkJobManager.removeEndObserver(this);
				if(bulkJobEnd.getType() != BulkJobStateType.COMPLETE) {
					logger.error("job fail: "+jobId+" "+bulkJobEnd.getType().toString()+" similarity cluster end: "+similarityClusterLearn.getId());
					errorEnd();
					return;
				}
				try {
					WordContentsDistribution wordContentsDistribution = new WordContentsDistribution(clusterGroup, jobId);
					wordContentsDistribution.distribution();
				} catch(Exception e) {
					logger.error(ExceptionUtil.getStackTrace(e));
					errorEnd();
				}
			}
		};
		bulkJobManager.addEndObserver(bulkJobEndListener);
		bulkJobManager.addJob(jobId);
		
	}
	
	public String[] getStorageIds() {
		return storageIds;
	}

	// 디렉토리 경로 얻기
	public static String getGroupDirPath(String clusteringId, String stringGroupId) {
		// Group directory = learn cluster directory + "/" + group id. The extract output and
		// sim_doc_array live under it.
		return SimilarityClusterLearn.getClusterDirPath(clusteringId)+"/"+stringGroupId;
	}
	
	public static String getArrayFilePath(String clusteringId, String stringGroupId) {
		return getGroupDirPath(clusteringId, stringGroupId)+"/sim_doc_array";
	}
	
	/**
	 * Example: learn "7" and group "g1" give "7,g1"; getIndexKey prefixes this with the group
	 * index label to name the group's index in SimilarityIndexManager.
	 */
	public static String getKey(String clusteringId, String storageGroupId) {
		return clusteringId+","+storageGroupId;
	}
	
	public static String getIndexKey(String clusteringId, String groupDirKey) {
		return "similarity.cluster.group.index,"+getKey(clusteringId, groupDirKey);
	}
	
	/**
	 * Same path as getGroupDirPath for this instance's learn and group; clustering() stores it in
	 * groupPath.
	 */
	public String getGroupPath() {
		return getGroupDirPath(similarityClusterLearn.getId(), storageGroupId);
	}

	/**
	 * Created on the first addInWord call; until then it is null and is passed to the intersection
	 * process as null.
	 */
	Set<String> inWordSet = null;
	public void addInWord(String wordCode) {
		if(inWordSet == null) {
			inWordSet = new HashSet<String>();
		}
		inWordSet.add(wordCode);
	}
   
	/**
	 * Created lazily like inWordSet; until addOutWord is called it stays null when handed to the
	 * process.
	 */
	Set<String> outWordSet = null;
	public void addOutWord(String wordCode) {
		if(outWordSet == null) {
			outWordSet = new HashSet<String>();
		}
		outWordSet.add(wordCode);
	}
	
	public String getStorageGroupId() {
		return storageGroupId;
	}

	/**
	 * Delegates to masterProcess, so it needs intersection() to have created the process first.
	 */
	public String getFileName() {
		return masterProcess.getFileName();
	}

}
