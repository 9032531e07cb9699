/*
 * The constructor takes a learn id and registers it with the observable before any job exists.
 * Callers then add the categories and run the learn. run maps storages to categories, creates an
 * EXTRACT job with two config rows, and hooks an end listener before starting the job. When that
 * job ends, the listener reads the job folder through learn and then reports the learn id as ended
 * to the observable, whether learn succeeded or threw. A failure while setting up also reports the
 * id, so the observable is told in both cases.
 */
package org.ixrilix.category.learn;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonObject;

import org.ixrilix.ara.bulk.console.BulkJobConsole;
import org.ixrilix.ara.bulk.job.BulkJobEnd;
import org.ixrilix.ara.bulk.job.BulkJobEndObservable;
import org.ixrilix.ara.bulk.job.BulkJobEndRecoveryListener;
import org.ixrilix.ara.bulk.job.BulkJobManager;
import org.ixrilix.ara.bulk.job.executer.BulkJobType;
import org.ixrilix.ara.bulk.job.vo.BulkJobConfigVo;
import org.ixrilix.ara.datamining.textmining.learn.compare.vo.CompareLearningTopicVo;
import org.ixrilix.category.learn.vo.CategoryCompareLearnMapVo;
import org.ixrilix.common.config.Config;
import org.ixrilix.common.data.database.Database;
import org.ixrilix.common.data.database.jdbc.JDBCVoUtil;
import org.ixrilix.common.util.ExceptionUtil;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Compare learning of sibling categories (one learn id, ID_CL): an EXTRACT job over the categories'
 * training storages writes each document's word codes per category (ClassifyRuleLearnExtract);
 * when it ends, each word gets, for each category, the share of the category's documents holding
 * it less the largest share among the sibling categories. The words scoring above zero, at most
 * classify.rule.learn.topic.count (30) per category, become the category's topics
 * (TB_ARA_CL_TOPIC, TB_IXRILIX_CATE_CL_MAP). The learn is one of the jobs the observable waits for.
 */
public class ClassifyRuleLearn implements Runnable {
	private static final Logger logger = LoggerFactory.getLogger(ClassifyRuleLearn.class);

	private final BulkJobEndObservable observable;
	private final String learnId;
	/** category code -> its training storages */
	private final Map<String, String[]> categoryStorageMap = new LinkedHashMap<>();

	public ClassifyRuleLearn(BulkJobEndObservable observable) {
		this.observable = observable;
		// Registering here, before run, makes the observable count this learn from creation on;
		// the end report comes later from the listener or the catch in run.
		this.learnId = "CL" + Database.nextVal("SEQ_ARA_CL");
		observable.addJobId(learnId);
	}

	public String getLearnId() {
		return learnId;
	}

	/**
	 * Call before run. A repeated category code replaces its storages, and the LinkedHashMap keeps
	 * the insertion order that learn walks.
	 */
	public void addCategoryCode(String categoryCode, String[] storageIdArray) {
		categoryStorageMap.put(categoryCode, storageIdArray);
	}

	@Override
	public void run() {
		try {
			// The JSON map storage id to category goes to the extract workers. The flat list is
			// the job's input. A storage given to two categories is listed twice, but in the JSON
			// only the later category stays.
			JsonObject storageCategoryMap = new JsonObject();
			List<String> storageIdList = new ArrayList<>();
			for (Map.Entry<String, String[]> entry : categoryStorageMap.entrySet()) {
				for (String storageId : entry.getValue()) {
					storageCategoryMap.addProperty(storageId, entry.getKey());
					storageIdList.add(storageId);
				}
			}
			// One EXTRACT job covers the storages of all categories at once.
			String jobId = BulkJobConsole.addJob(storageIdList.toArray(new String[0]), BulkJobType.EXTRACT.toString());
			BulkJobConfigVo configVo = new BulkJobConfigVo();
			// The same VO is inserted twice with a changed key. The first row sets
			// implements.class.name to ClassifyRuleLearnExtract. The second stores the storage map
			// that ClassifyRuleLearnExtract.setWorker parses back.
			configVo.setID_BULK_JOB(jobId);
			configVo.setCD_CONFIG("implements.class.name");
			configVo.setVAL_CONFIG(ClassifyRuleLearnExtract.class.getName());
			JDBCVoUtil.insert(configVo);
			configVo.setCD_CONFIG(ClassifyRuleLearnExtract.PROP_STORAGE_CATEGORY_MAP);
			configVo.setVAL_CONFIG(storageCategoryMap.toString());
			JDBCVoUtil.insert(configVo);

			BulkJobManager bulkJobManager = BulkJobManager.getInstance();
			// The listener is added before addJob so the job's end cannot pass unseen. The manager
			// calls it for every job's end, so it ignores other job ids.
			bulkJobManager.addEndObserver(new BulkJobEndRecoveryListener() {
				private static final long serialVersionUID = 1L;

				@Override
				public void endJob(BulkJobEnd bulkJobEnd) {
					if (!bulkJobEnd.getJobId().equals(jobId)) return;
					// The listener removes itself first, so a matching end is handled once. The
					// job's output folder is bulk.job.path plus the job id. A learn failure is
					// only logged, and the end report still follows.
					BulkJobManager.getInstance().removeEndObserver(this);
					try {
						learn(Config.getConfig("bulk.job.path") + File.separator + jobId);
					} catch (Exception e) {
						logger.error("compare learning " + learnId + ": " + ExceptionUtil.getStackTrace(e));
					}
					observable.endJob(new BulkJobEnd(learnId, null));
				}

				@Override
				public boolean isRecoveryAdd() {
					return false;
				}
			});
			// The job starts only after its config rows and the end listener are in place.
			bulkJobManager.addJob(jobId);
		} catch (Exception e) {
			// A failure anywhere in setup still reports the learn as ended, so the observable does
			// not keep counting it.
			logger.error("compare learning " + learnId + ": " + ExceptionUtil.getStackTrace(e));
			observable.endJob(new BulkJobEnd(learnId, null));
		}
	}

	/**
	 * Reads the job's "categoryCode.txt" files (a line of word codes per document) and writes the
	 * topics.
	 */
	void learn(String jobPath) throws Exception {
		// This caps the topics kept per category; the default is 30.
		int topicCount = Integer.parseInt(Config.getConfig("classify.rule.learn.topic.count", "30"));
		Map<String, Map<String, Double>> shareMap = new LinkedHashMap<>();
		for (String categoryCode : categoryStorageMap.keySet()) {
			File file = new File(jobPath, categoryCode + ClassifyRuleLearnExtract.FILE_EXTENSION);
			// Each line is one document, and a word adds 1/lines to its share. A word on 3 of 4
			// lines gets 0.75. Empty entries are skipped, but an empty line still counts in
			// lines.size() and lowers every share. A missing file leaves the category with an
			// empty map.
			Map<String, Double> wordShareMap = new HashMap<>();
			if (file.exists()) {
				List<String> lines = Files.readAllLines(file.toPath(), StandardCharsets.UTF_8);
				for (String line : lines) {
					for (String wordCode : line.trim().split(" ")) {
						if (!wordCode.isEmpty()) wordShareMap.merge(wordCode, 1d / lines.size(), Double::sum);
					}
				}
			}
			shareMap.put(categoryCode, wordShareMap);
		}
		for (Map.Entry<String, Map<String, Double>> category : shareMap.entrySet()) {
			// the storage group of the category: its training storages
			String storageGroupKey = String.join(",", categoryStorageMap.get(category.getKey()));
			List<CompareLearningTopicVo> topicVoList = new ArrayList<>();
			for (Map.Entry<String, Double> word : category.getValue().entrySet()) {
				// otherShare is the highest share of the word in any other category. With 0.75
				// here and 0.5 and 0.2 elsewhere, the score is 0.75 - 0.5 = 0.25.
				double otherShare = 0d;
				for (Map.Entry<String, Map<String, Double>> other : shareMap.entrySet()) {
					if (other != category) otherShare = Math.max(otherShare, other.getValue().getOrDefault(word.getKey(), 0d));
				}
				// A tie or a lower share drops the word, so only words used relatively more here
				// than in every sibling are kept.
				if (word.getValue() - otherShare <= 0d) continue;
				CompareLearningTopicVo topicVo = new CompareLearningTopicVo();
				topicVo.setID_CL(learnId);
				topicVo.setKEY_STORAGE_GP(storageGroupKey);
				topicVo.setCD_WORD(word.getKey());
				topicVo.setSC_CL(word.getValue() - otherShare);
				topicVoList.add(topicVo);
			}
			// Sorted by score, highest first. The copy of the first topicCount entries detaches
			// the list from the full one.
			topicVoList.sort((o1, o2) -> Double.compare(o2.getSC_CL(), o1.getSC_CL()));
			if (topicVoList.size() > topicCount) topicVoList = new ArrayList<>(topicVoList.subList(0, topicCount));
			CategoryCompareLearnMapVo mapVo = new CategoryCompareLearnMapVo();
			mapVo.setID_CL(learnId);
			mapVo.setCD_CATEGORY(category.getKey());
			mapVo.setKEY_STORAGE_GP(storageGroupKey);
			// The map row is inserted even when the category learned no topics; the topic insert
			// is skipped for an empty list.
			JDBCVoUtil.insert(mapVo);
			if (!topicVoList.isEmpty()) JDBCVoUtil.insert(topicVoList);
			logger.info("compare learning " + learnId + " " + category.getKey() + ": " + topicVoList.size() + " topics");
		}
	}
}
