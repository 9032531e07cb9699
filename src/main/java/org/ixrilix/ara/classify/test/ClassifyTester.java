/*
 * Runs a classification test for one stored test row. It gathers the storages mapped under the
 * test's category code and queues a bulk extract job configured with those mappings. When that job
 * ends, it reads the job's per-category result files into document and category rows. The
 * ClassifyTestVo loaded in the constructor is shared by test() and the background thread started
 * on job end, and that thread writes the totals, end time and final state back to it. test()
 * returns once the job is queued, and the results arrive later through the end observer.
 */
package org.ixrilix.ara.classify.test;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.ixrilix.ara.bulk.console.BulkJobConsole;
import org.ixrilix.ara.bulk.job.BulkJobEnd;
import org.ixrilix.ara.bulk.job.BulkJobEndListener;
import org.ixrilix.ara.bulk.job.BulkJobManager;
import org.ixrilix.ara.bulk.job.executer.BulkJobType;
import org.ixrilix.ara.bulk.job.vo.BulkJobConfigVo;
import org.ixrilix.ara.classify.test.vo.ClassifyTestCateVo;
import org.ixrilix.ara.classify.test.vo.ClassifyTestDocVo;
import org.ixrilix.ara.classify.test.vo.ClassifyTestVo;
import org.ixrilix.category.vo.CategoryStorageVo;
import org.ixrilix.common.data.database.jdbc.JDBCVoUtil;
import org.ixrilix.common.io.CSVReader;
import org.ixrilix.common.io.LineProcessor;
import org.ixrilix.common.io.ReaderContext;
import org.ixrilix.common.util.ExceptionUtil;
import org.ixrilix.engine.IxrilixEngine;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ClassifyTester {
	private static final Logger logger = LoggerFactory.getLogger(ClassifyTester.class);

	private final String testId;
	private final String rootCategoryCode;
	/**
	 * Loaded once in the constructor; every status and count update rewrites this same object.
	 */
	private ClassifyTestVo classifyTestVo;
	private String modelId;

	public ClassifyTester(String testId) {
		this(testId, null);
	}

	public ClassifyTester(String testId, String modelId) {
		// The test ID is quoted into the SQL condition, and escapeQuote doubles any single quote,
		// so an ID like O'K becomes O''K.
		this.classifyTestVo = JDBCVoUtil.getResultVo(ClassifyTestVo.class, "ID_TEST = '" + escapeQuote(testId) + "'");
		if (classifyTestVo == null)
			throw new RuntimeException("classify test id not found: " + testId);

		this.testId = testId;
		// The test's category code is the prefix test() uses to find mapped storages.
		this.rootCategoryCode = classifyTestVo.getCD_CATEGORY();
		this.modelId = modelId;
	}

	public void setModelId(String modelId) {
		this.modelId = modelId;
	}

	/**
	 * Sets the state name on the loaded row and writes the whole row back, so any other field
	 * already changed on it is written too.
	 */
	public void updateStatus(TestStatus status) {
		classifyTestVo.setTP_STATE(status.toString());
		JDBCVoUtil.update(classifyTestVo, false);
	}

	public void test() {
		String modelId = this.modelId;

		updateStatus(TestStatus.STARTED);

		// LIKE with a trailing % matches the root code and every code starting with it, e.g. root
		// A01 matches A01 and A0105.
		@SuppressWarnings("unchecked")
		List<CategoryStorageVo> categoryStorageMapVoList = JDBCVoUtil.getResultList(CategoryStorageVo.class,
				"CD_CATEGORY LIKE '" + escapeQuote(rootCategoryCode) + "%'");
		// No mapped storage means nothing to test, so the row is marked FAILED without creating a
		// job.
		if (categoryStorageMapVoList.size() == 0) {
			updateStatus(TestStatus.FAILED);
			return;
		}

		JsonObject storageMappingConfig = new JsonObject();

		Map<String, String> trainStorageCategoryMap = null;
		Map<String, String> answerStorageCategoryMap = null;
		List<String> storageIdList = new ArrayList<String>();

		// Rows are split by TP_MAPPING into storage-to-category maps, and a storage listed twice
		// in one map keeps the last category. Every row's storage ID goes into storageIdList,
		// whatever its mapping.
		for (CategoryStorageVo categoryStorageVo : categoryStorageMapVoList) {
			if (categoryStorageVo.getTP_MAPPING().equals("TRAINING_DATA")) {
				if (trainStorageCategoryMap == null) {
					trainStorageCategoryMap = new HashMap<String, String>();
				}
				trainStorageCategoryMap.put(categoryStorageVo.getID_STORAGE(), categoryStorageVo.getCD_CATEGORY());
			}

			if (categoryStorageVo.getTP_MAPPING().equals("TEST_DATA")) {
				if (answerStorageCategoryMap == null) {
					answerStorageCategoryMap = new HashMap<String, String>();
				}
				answerStorageCategoryMap.put(categoryStorageVo.getID_STORAGE(), categoryStorageVo.getCD_CATEGORY());
			}

			storageIdList.add(categoryStorageVo.getID_STORAGE());
		}

		logger.debug("storage count: " + categoryStorageMapVoList.size());

		// The config becomes JSON like {"trainData":{storageId:categoryCode},"answerData":{...}},
		// and an empty or absent map leaves its key out.
		if (trainStorageCategoryMap != null && !trainStorageCategoryMap.isEmpty()) {
			storageMappingConfig.add("trainData", new Gson().toJsonTree(trainStorageCategoryMap));
		}
		if (answerStorageCategoryMap != null && !answerStorageCategoryMap.isEmpty()) {
			storageMappingConfig.add("answerData", new Gson().toJsonTree(answerStorageCategoryMap));
		}

		// If neither map was filled because only other mapping types were found, the test fails
		// before any job is created.
		if (storageMappingConfig.size() == 0) {
			updateStatus(TestStatus.FAILED);
			return;
		}
		
		final String bulkJobId = BulkJobConsole.addJob(storageIdList.toArray(new String[0]), BulkJobType.EXTRACT.toString());
		
		// One config object is reused for several rows: each insert takes the code and value set
		// just before it, all under the same job ID.
		BulkJobConfigVo configVo = new BulkJobConfigVo();
		configVo.setID_BULK_JOB(bulkJobId);
		
		configVo.setCD_CONFIG("implements.class.name");
		configVo.setVAL_CONFIG("org.ixrilix.ara.classify.test.ClassifyTestExtract");
		JDBCVoUtil.insert(configVo);
		
		configVo.setCD_CONFIG("storage.category.code.mapping");
		configVo.setVAL_CONFIG(storageMappingConfig.toString());
		JDBCVoUtil.insert(configVo);
		
		configVo.setCD_CONFIG("extract.write.length");
		configVo.setVAL_CONFIG("1000000000");
		JDBCVoUtil.insert(configVo);
		
		logger.debug("Extract Job Config: " + bulkJobId);
		
		if (modelId != null) {
			configVo.setCD_CONFIG("classify.model.id");
			configVo.setVAL_CONFIG(modelId);
			JDBCVoUtil.insert(configVo);
		}
		
		// Observer for job ends; it ignores other jobs' IDs and removes itself on the first match,
		// so the results are processed once.
		BulkJobEndListener bulkJobEndListener = new BulkJobEndListener() {
			@Override
			public void endJob(BulkJobEnd bulkJobEnd) {
				if (!bulkJobEnd.getJobId().equals(bulkJobId))
					return;
				
				BulkJobManager.getInstance().removeEndObserver(this);

				// Result reading runs on its own thread, so endJob returns without waiting for
				// file reads and database inserts.
				new Thread() {
					@Override
					public void run() {
						logger.debug("Classify test id: " + classifyTestVo.getID_TEST());
						IxrilixEngine ixrilixEngine = IxrilixEngine.getInstance();
						String jobPath = ixrilixEngine.getConfigMap().get("bulk.job.path");
						// Results are read from <bulk.job.path>/<jobId>/, one file per category.
						String dirPath = jobPath + "/" + bulkJobId + "/";
						Path dir = Paths.get(dirPath);

						List<ClassifyTestCateVo> resultVoList = new ArrayList<ClassifyTestCateVo>();
						
						final ClassifyResultCounter trainCounter = new ClassifyResultCounter();
						final ClassifyResultCounter answerCounter = new ClassifyResultCounter();
						
						boolean failed = false;
						try (DirectoryStream<Path> directoryStream = Files.newDirectoryStream(dir)) {
							for (Path file : directoryStream) {
								String fileName = file.getFileName().toString();
								// The file name minus its last extension is the category code,
								// e.g. sports.csv gives sports; a name without a dot throws, and
								// the catch below turns that into FAILED.
								final String fileNameWithoutExt = fileName.substring(0, fileName.lastIndexOf('.'));

								ClassifyTestCateVo resultVo = new ClassifyTestCateVo();
								resultVo.setID_TEST(testId);
								resultVo.setCD_CATEGORY(fileNameWithoutExt);
								
								final ClassifyResultCounter trainCounterByCategory = new ClassifyResultCounter();
								final ClassifyResultCounter answerCounterByCategory = new ClassifyResultCounter();

								final List<ClassifyTestDocVo> testDocVoList = new ArrayList<ClassifyTestDocVo>();
								CSVReader reader = new CSVReader(file);
								reader.readLines(new LineProcessor() {
									@Override
									public void processLine(String[] parts, ReaderContext context) throws Exception {
										// Each line needs at least four columns.
										String documentType = parts[2];
										String correctFlag = parts[3];
										
										// columns: storage id, document id, document type, correct flag
										if ("T".equals(documentType)) {
											// Type T lines count toward the training totals and
											// type A toward the test totals; other types are
											// stored as document rows but counted in neither.
											trainCounterByCategory.count(correctFlag);
										}
										else if ("A".equals(documentType)) {
											answerCounterByCategory.count(correctFlag);
										}
										
										ClassifyTestDocVo docVo = new ClassifyTestDocVo();
										docVo.setID_TEST(testId);
										docVo.setCD_CATEGORY(fileNameWithoutExt);
										// Storage and document IDs are joined with a comma, e.g.
										// S1 and D9 give S1,D9.
										docVo.setID_STORAGE_DOC(parts[0] + "," + parts[1]);
										docVo.setFG_CORRECT(correctFlag);
										testDocVoList.add(docVo);
										
										// Document rows are inserted in batches of 1000, so 2,500
										// lines give two inserts of 1000 during reading and one of
										// 500 after it.
										if (testDocVoList.size() >= 1000) {
											JDBCVoUtil.insert(testDocVoList);
											testDocVoList.clear();
										}
									}
								});
								
								if (testDocVoList.size() > 0) {
									JDBCVoUtil.insert(testDocVoList);
									testDocVoList.clear();
								}
								
								resultVo.setCNT_TRAIN_DOC(trainCounterByCategory.getDocCount());
								resultVo.setCNT_TRAIN_CORRECT(trainCounterByCategory.getCorrectCount());
								resultVo.setCNT_TEST_DOC(answerCounterByCategory.getDocCount());
								resultVo.setCNT_TEST_CORRECT(answerCounterByCategory.getCorrectCount());
								
								resultVoList.add(resultVo);
								
								// Per-category counts are merged into the run-wide totals written
								// to the test row.
								trainCounter.updateWithAnotherCounter(trainCounterByCategory);
								answerCounter.updateWithAnotherCounter(answerCounterByCategory);
							}

						}
						catch (Exception e) {
							// Any failure marks the row FAILED at once, and the flag keeps the
							// final update from overwriting it with COMPLETED.
							logger.error(ExceptionUtil.getStackTrace(e));
							updateStatus(TestStatus.FAILED);
							failed = true;
						}
						
						// Category rows from files read before a failure are still inserted.
						if (resultVoList.size() > 0)
							JDBCVoUtil.insert(resultVoList);
						
						classifyTestVo.setCNT_TRAIN_DOC(trainCounter.getDocCount());
						classifyTestVo.setCNT_TRAIN_CORRECT(trainCounter.getCorrectCount());
						classifyTestVo.setCNT_TEST_DOC(answerCounter.getDocCount());
						classifyTestVo.setCNT_TEST_CORRECT(answerCounter.getCorrectCount());
						
						// Totals and end time are written whether or not reading failed.
						classifyTestVo.setDT_END(System.currentTimeMillis());
						if (!failed)
							classifyTestVo.setTP_STATE(TestStatus.COMPLETED.toString());
						
						JDBCVoUtil.update(classifyTestVo, false);
					}
				}.start();
			}
		};

		try {
			// Pauses one second before registering the observer and queueing the job; an interrupt
			// is ignored.
			Thread.sleep(1000);
		} catch (Exception e) {
		}
		BulkJobManager bulkJobManager = BulkJobManager.getInstance();
		// The observer is added before the job is queued, so the job's end is not reported before
		// the listener is in place.
		bulkJobManager.addEndObserver(bulkJobEndListener);
		bulkJobManager.addJob(bulkJobId);

		logger.debug("Classify test start. (Job id: " + bulkJobId + ")");
	}

	// doubles single quotes so the value stays inside its SQL string literal
	private static String escapeQuote(String value) {
		return value == null ? null : value.replace("'", "''");
	}
}
