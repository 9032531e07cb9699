/*
 * Runs similarity grouping over the documents of the given storages and stores the result in the
 * TB_ARA_SIM_GP tables. grouping() records the run and its storages, then starts a bulk EXTRACT
 * job that writes those documents to a job directory, and registers an end listener. When that job
 * completes, the listener renames the extracted file to .md and runs SimilarityDocumentGrouping on
 * the directory. Its end callback writes relation-group, group and document rows, sets the end
 * time and deletes the files. Setters should precede grouping(), which reads the thresholds and
 * learn type when it builds the SimGp row.
 */
package org.ixrilix.ara.datamining.textmining.similarity.cluster.grouping.storage;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.ixrilix.ara.bulk.console.BulkJobConsole;
import org.ixrilix.ara.bulk.job.BulkJobEnd;
import org.ixrilix.ara.bulk.job.BulkJobEndListener;
import org.ixrilix.ara.bulk.job.BulkJobEndRecoveryListener;
import org.ixrilix.ara.bulk.job.BulkJobManager;
import org.ixrilix.ara.bulk.job.BulkJobStateType;
import org.ixrilix.ara.bulk.job.executer.BulkJobType;
import org.ixrilix.ara.bulk.job.vo.BulkJobConfigVo;
import org.ixrilix.ara.bulk.util.BulkJobUtil;
import org.ixrilix.ara.datamining.data.CountInt;
import org.ixrilix.ara.datamining.textmining.document.Document;
import org.ixrilix.ara.datamining.textmining.similarity.cluster.grouping.SimilarityDocumentGroup;
import org.ixrilix.ara.datamining.textmining.similarity.cluster.grouping.SimilarityDocumentGrouping;
import org.ixrilix.ara.datamining.textmining.similarity.document.SimilarityDocument;
import org.ixrilix.ara.datamining.textmining.similarity.learn.SimilarityLearnType;
import org.ixrilix.common.callback.ObjectCallback;
import org.ixrilix.common.config.Config;
import org.ixrilix.common.data.database.Database;
import org.ixrilix.common.data.database.jdbc.JDBCUtil;
import org.ixrilix.common.data.database.jdbc.JDBCVoUtil;
import org.ixrilix.common.data.database.jdbc.JdbcObjects;
import org.ixrilix.common.data.file.FileUtil;
import org.ixrilix.common.util.ExceptionUtil;
import org.ixrilix.engine.IxrilixEngine;
import org.ixrilix.engine.node.MasterNode;
import org.ixrilix.engine.node.NotMasterNodeException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SimilarityGroupingStorage {
	private final static Logger logger = LoggerFactory.getLogger(SimilarityGroupingStorage.class);

	/**
	 * Drawn from SEQ_ARA_SIM_GP in the constructor; this one value keys every row this instance
	 * writes.
	 */
	private final String groupingId;
	/**
	 * Groups and relation groups with fewer documents than this are not stored, so the default of
	 * 2 drops single-document groups.
	 */
	private int minCount = 2;
	/**
	 * Configured by the setters, then run from the job end listener.
	 */
	private final SimilarityDocumentGrouping similarityDocumentGrouping = new SimilarityDocumentGrouping();
	/**
	 * Each entry becomes a SimGpStorage row, part of the SQL IN list and a storage of the extract
	 * job; its length is passed to waitJobReg.
	 */
	private final String[] storages;
	/**
	 * Read from config with -1 when unset, and passed unchanged to setThreadCount.
	 */
	private int threadCount;
	/**
	 * Assigned only inside the listener, once the extract job has completed.
	 */
	private String dirPath;

	/**
	 * Read inside the grouping end callback, not when grouping() starts.
	 */
	public void setMinCount(int minCount) {
		this.minCount = minCount;
	}

	/**
	 * The sequence value is taken here, so an instance that never calls grouping() still uses up
	 * an id.
	 */
	public SimilarityGroupingStorage(String[] storages) {
		groupingId = Database.nextVal("SEQ_ARA_SIM_GP");
		this.storages = storages;
		threadCount = Config.getInteger("similarity.cluster.grouping.thread.count", -1);
	}

	public void setMinRate(double minRate) {
		similarityDocumentGrouping.setMinRate(minRate);
	}

	public void setMinGroupRelationRate(double minGroupRelationRate) {
		similarityDocumentGrouping.setMinGroupRelationRate(minGroupRelationRate);
	}

	/**
	 * valueOf throws for a null or unknown name; the error is logged and the previously set learn
	 * type stays in effect.
	 */
	public void setLearnType(String learnType) {
		try {
			similarityDocumentGrouping.setLearnType(SimilarityLearnType.valueOf(learnType));
		} catch (Exception e) {
			logger.error(ExceptionUtil.getStackTrace(e));
		}
	}

	/**
	 * The result rows are written from the end listener and its callback, not in this method.
	 */
	public void grouping() {
		SimGp simGp = new SimGp();
		simGp.id = groupingId;
		simGp.minRate = similarityDocumentGrouping.getMinRate();
		simGp.minGroupRelationRate = similarityDocumentGrouping.getMinGroupRelationRate();
		simGp.learnType = similarityDocumentGrouping.getLearnType().toString();
		simGp.startTime = Database.getDateTime();

		List<SimGpStorage> simGpStorageList = new ArrayList<>();
		// Builds ",'A','B'" for storages A and B; substring(1) below drops the leading comma. An
		// empty storages array leaves this empty, and substring(1) then throws.
		StringBuilder in = new StringBuilder();
		for (String storage : storages) {
			// quotes are doubled so the id stays a single SQL literal
			in.append(',').append("'").append(String.valueOf(storage).replace("'", "''")).append("'");
			SimGpStorage simGpStorage = new SimGpStorage();
			simGpStorage.storageId = storage;
			simGpStorage.groupingId = groupingId;
			simGpStorageList.add(simGpStorage);
		}
		// Storage rows are written before the count query and before the master check, so they
		// exist even if a later step throws.
		JdbcObjects.insert(simGpStorageList);
		simGpStorageList.clear();

		// Sums CNT_TOTAL_DOC across the chosen storages; a sum beyond int range makes parseInt
		// throw.
		simGp.count = Integer
				.parseInt(JDBCUtil.getResultOne("SELECT SUM(CNT_TOTAL_DOC) FROM TB_ARA_STORAGE WHERE ID_STORAGE IN ("
						+ in.substring(1) + ")"));
		JdbcObjects.insert(simGp);

		final IxrilixEngine ixrilixEngine = IxrilixEngine.getInstance();

		// Only the master engine may start the bulk job; elsewhere this throws after the SimGp and
		// SimGpStorage rows are already inserted.
		if (!ixrilixEngine.getCode().equals(MasterNode.getMasterEngineCode())) {
			throw new NotMasterNodeException();
		}

		// storage to extract
		final String jobId = BulkJobConsole.addJob(storages, BulkJobType.EXTRACT.toString());

		// One VO is reused, and each insert stores a separate setting for the same job with only
		// the code and value changed.
		BulkJobConfigVo configVo = new BulkJobConfigVo();
		configVo.setID_BULK_JOB(jobId);
		configVo.setCD_CONFIG("implements.class.name");
		configVo.setVAL_CONFIG("org.ixrilix.ara.storage.api.StorageDocumentOut");
		JDBCVoUtil.insert(configVo);

		configVo.setCD_CONFIG("extract.write.length");
		configVo.setVAL_CONFIG("10000000");
		JDBCVoUtil.insert(configVo);

		configVo.setCD_CONFIG("textmining.flag");
		configVo.setVAL_CONFIG("N");
		JDBCVoUtil.insert(configVo);

		configVo.setCD_CONFIG("job.queue.flag");
		configVo.setVAL_CONFIG("N");
		JDBCVoUtil.insert(configVo);

		BulkJobUtil.waitJobReg(jobId, storages.length, 4);

		final BulkJobManager bulkJobManager = BulkJobManager.getInstance();
		// The manager notifies every observer of every job end, so endJob must filter on its own
		// job id.
		final BulkJobEndListener bulkJobEndListener = new BulkJobEndRecoveryListener() {
			@Override
			public boolean isRecoveryAdd() {
				return false;
			}

			@Override
			public void endJob(BulkJobEnd bulkJobEnd) {
				if (!jobId.equals(bulkJobEnd.getJobId())) {
					return;
				}

				// The listener removes itself before checking the outcome, so a failed job also
				// stops listening and its run never gets an end time.
				bulkJobManager.removeEndObserver(this);

				if (bulkJobEnd.getType() != BulkJobStateType.COMPLETE) {
					logger.error("storage document out error similarity Grouping id: " + groupingId);
					return;
				}

				// The extract output file storage_document is renamed with an .md suffix so that
				// grouping with extension "md" picks it up.
				dirPath = ixrilixEngine.getConfig("bulk.job.path") + '/' + jobId;
				String filePath = dirPath + '/' + "storage_document";
				FileUtil.move(filePath, filePath + ".md", false);

				ObjectCallback callback = obj -> {
					// Sums document counts per relation group. With minCount 2 and groups (rel 1,
					// 3 docs), (rel 1, 1 doc) and (rel 2, 1 doc), rel 1 is stored with count 4 and
					// rel 2 is skipped.
					Map<Integer, CountInt> groupCountMap = new HashMap<>();
					SimilarityDocumentGroup[] groups = (SimilarityDocumentGroup[]) obj;
					for (SimilarityDocumentGroup group : groups) {
						CountInt countInt = groupCountMap.get(group.getRelationGroupNumber());
						if (countInt == null) {
							countInt = new CountInt();
							groupCountMap.put(group.getRelationGroupNumber(), countInt);
						}
						countInt.plus(group.getDocumentArray().length);
					}

					List<SimGpRelGp> simGpRelGpList = new ArrayList<>();
					Set<Integer> groupKeys = groupCountMap.keySet();
					for (Integer number : groupKeys) {
						int count = groupCountMap.get(number).getCount();
						if (count < minCount) {
							continue;
						}
						SimGpRelGp simGpRelGp = new SimGpRelGp();
						simGpRelGp.groupingId = groupingId;
						simGpRelGp.relGpNumber = number;
						simGpRelGp.count = count;
						simGpRelGpList.add(simGpRelGp);
					}
					JdbcObjects.insert(simGpRelGpList);
					simGpRelGpList.clear();

					// Second pass filters each group on its own size, so in the example above only
					// the 3-document group and its 3 documents are stored, while its relation
					// group count stays 4.
					for (SimilarityDocumentGroup group : groups) {
						SimilarityDocument[] documents;
						documents = group.getDocumentArray();

						if (documents.length >= minCount) {
							SimGpGp simGpGp = new SimGpGp();
							simGpGp.groupingId = groupingId;
							simGpGp.relGpNumber = group.getRelationGroupNumber();
							simGpGp.gpNumber = group.getGroupId();
							simGpGp.count = documents.length;
							JdbcObjects.insert(simGpGp);

							// One batch insert per stored group.
							List<SimGpDoc> simGpDocList = new ArrayList<>();

							for (SimilarityDocument similarityDocument : documents) {
								Document document = similarityDocument.getDocument();
								SimGpDoc simGpDoc = new SimGpDoc();
								simGpDoc.groupingId = groupingId;
								simGpDoc.relGpNumber = group.getRelationGroupNumber();
								simGpDoc.gpNumber = group.getGroupId();
								simGpDoc.storageId = document.getStorageId();
								simGpDoc.storageDocId = document.getId();
								simGpDoc.title = document.getTitle();
								simGpDoc.contents = document.getContents();
								simGpDoc.docType = document.getDocType();
								simGpDoc.lang = document.getLangCode();
								simGpDocList.add(simGpDoc);
							}
							JdbcObjects.insert(simGpDocList);
							simGpDocList.clear();
						}
					}

					// Reached only if every insert above succeeded, so a set DT_END marks a fully
					// written run.
					SimGpEndTime simGpEndTime = new SimGpEndTime();
					simGpEndTime.id = groupingId;
					simGpEndTime.endTime = Database.getDateTime();
					JdbcObjects.update(simGpEndTime, false);

					// The job directory is removed only once empty, which keeps any other files
					// the job left there.
					new File(filePath + ".md").delete();
					if (FileUtil.isEmptyDir(dirPath)) {
						new File(dirPath).delete();
					}
				};

				// The callback and options are set before grouping(dirPath) starts, so the
				// finished groups reach the callback above.
				similarityDocumentGrouping.setEndCallback(callback);
				similarityDocumentGrouping.setGroupRelation(true);
				similarityDocumentGrouping.setExtension("md");
				similarityDocumentGrouping.setThreadCount(threadCount);
				similarityDocumentGrouping.grouping(dirPath);
			}
		};
		// The observer is registered before the job is added, so the job's end cannot pass before
		// anyone is listening.
		bulkJobManager.addEndObserver(bulkJobEndListener);
		bulkJobManager.addJob(jobId);
	}

	/**
	 * The id is available from construction, before grouping() runs.
	 */
	public String getGroupingId() {
		return groupingId;
	}
}
