/*
 * Rebuilds one storage across the active engines and records its statistics. remake clears the
 * storage's engine rows and starts DataIn, which validates each JSON record and tracks the longest
 * and total contents length. It builds one EngineDataSender per enabled, undeleted engine,
 * weighted by benchmark point, and a pool of DataDistributor threads that feed them from a shared
 * StringDataStore. It then polls once a second until everything finishes, asks each engine over
 * the API for its document and byte totals, and writes them back. The status reference is shared
 * by the listeners, senders, distributors and the polling loop.
 */
package org.ixrilix.ara.storage.make;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

import org.ixrilix.ara.bulk.in.DataIn;
import org.ixrilix.ara.bulk.in.file.FileDataProcessor;
import org.ixrilix.ara.bulk.store.StringDataStore;
import org.ixrilix.ara.datamining.textmining.api.document.DocumentStandardKey;
import org.ixrilix.ara.storage.format.StorageFileFormat;
import org.ixrilix.ara.storage.make.vo.MakeStorageInfoVo;
import org.ixrilix.ara.storage.make.vo.MakeStorageProgressVo;
import org.ixrilix.common.data.database.Database;
import org.ixrilix.common.data.database.jdbc.JDBCUtil;
import org.ixrilix.common.data.database.jdbc.JDBCVoUtil;
import org.ixrilix.common.io.ReaderContext;
import org.ixrilix.common.listener.CompleteListener;
import org.ixrilix.common.listener.ErrorListener;
import org.ixrilix.common.retry.Retryer;
import org.ixrilix.common.util.ExceptionUtil;
import org.ixrilix.open.api.client.ApiRequest;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class StorageRegenarate {

	private static final Logger logger = LoggerFactory.getLogger(StorageRegenarate.class);

	private String storageId;
	/**
	 * Holds the lifecycle state; the same reference is handed to every sender and distributor so a
	 * FAILED set anywhere is seen by all of them.
	 */
	private AtomicReference<StorageMakeStatus> status = new AtomicReference<>(StorageMakeStatus.NEW);

	/**
	 * These three are cleared to null by stopMake only after every worker has stopped.
	 */
	private DataIn dataIn;
	private EngineDataSender[] dataSenders;
	private DataDistributor[] dataDistributors;

	private String errorMessage = null;

	/**
	 * A value of -1 means remake derives the count from the CPU count; any other value is used as
	 * given.
	 */
	private int dataDistributorThreadCount = -1;

	public StorageRegenarate(String storageId) {
		this.storageId = storageId;
	}

	public void setDataDistributorThreadCount(int dataDistributorThreadCount) {
		this.dataDistributorThreadCount = dataDistributorThreadCount;
	}

	// doubles single quotes so the value stays inside an SQL string literal
	private static String escapeSql(String value) {
		if (value == null) {
			return null;
		}
		return value.replace("'", "''");
	}

	/**
	 * Runs the whole rebuild on the caller's thread and blocks until it ends; it returns true only
	 * after the totals are stored and the status is set to COMPLETED.
	 */
	public boolean remake(DataIn dataIn) {
		status.set(StorageMakeStatus.STARTING);

		// Old engine assignments for this storage are removed before any new data is sent.
		JDBCUtil.execute("DELETE FROM TB_ARA_STORAGE_ENGINE WHERE ID_STORAGE = '" + escapeSql(storageId) + "'");

		this.dataIn = dataIn;

		StringDataStore dataStore = new StringDataStore();

		MakeStorageInfoVo infoVo = JDBCVoUtil.getResultVo(MakeStorageInfoVo.class,
				"ID_STORAGE='" + escapeSql(storageId) + "' AND FG_DEL='N'");

		long time = Database.getDateTime();
		MakeStorageProgressVo progressVo = new MakeStorageProgressVo();
		progressVo.setID_STORAGE(storageId);
		progressVo.setDT_START(time);
		progressVo.setFG_COMPLETE("N");
		progressVo.setDT_END(null);
		progressVo.setDT_UPT_LAST(time);
		// Passing true appears to create the progress row, which starts with FG_COMPLETE 'N' and
		// no end time; later updates pass false.
		JDBCVoUtil.update(progressVo, true);

		AtomicInteger maxLen = new AtomicInteger(0);
		AtomicLong sumLen = new AtomicLong(0);

		String fileFormat = infoVo.getTP_FILE_FORMAT();
		final String fileSeparator = infoVo.getVAL_FILE_SEPARATOR();
		// valueOf throws if the stored format code is not a StorageFileFormat constant.
		final StorageFileFormat format = StorageFileFormat.valueOf(fileFormat);

		dataIn.setDataProcessor(new FileDataProcessor() {

			@Override
			public String processFileData(String[] parts, ReaderContext context) throws Exception {
				String data = parts[0];

				// For formats other than ALL, each record must parse as a JSON object; records
				// without a contents key pass through unmeasured.
				if (format != StorageFileFormat.ALL) {
					JsonObject jsonObject = new Gson().fromJson(data, JsonObject.class);
					JsonElement contElement = jsonObject.get(DocumentStandardKey.CONTENTS.key());
					if (contElement != null) {
						String cont = contElement.getAsString();

						// Contents holding the storage separator are rejected with an exception
						// that names the line index.
						if (cont.contains(fileSeparator)) {
							throw new Exception("내용에 구분자 '" + fileSeparator
									+ "' 가 존재합니다. (line index: " + context.getLineIndex() + ")");
						}

						int len = contElement.getAsString().length();
						boolean result;
						int currMax;

						// lock-free update of the maximum contents length
						do {
							// If another thread raises the maximum between the read and the
							// compareAndSet, the CAS fails and the loop rereads. For example, with
							// a current max of 50, a len of 80 and another thread writing 90
							// first, the retry sees 90 and stops.
							currMax = maxLen.get();

							if (currMax >= len) {
								break;
							}

							result = maxLen.compareAndSet(currMax, len);
						} while (!result);

						sumLen.addAndGet(len);
					}
				}

				return data;
			}
		});

		dataIn.setCompleteListener(new CompleteListener() {

			@Override
			public void complete() {
				status.set(StorageMakeStatus.IN_COMPLETED);
			}
		});

		dataIn.setErrorListener(new ErrorListener() {

			@Override
			public void error() {
				status.set(StorageMakeStatus.FAILED);
			}
		});

		dataIn.start(dataStore);

		// Only the first character of the configured separator is passed to the distributors.
		char separator = infoVo.getVAL_FILE_SEPARATOR().charAt(0);

		double benchmarkPointSum = 0.0d;

		String sql = "SELECT CD_ENGINE, VAL_CONFIG\n" +
						"FROM TB_IXRILIX_ENGINE_CONFIG A\n" +
						"WHERE CD_ENGINE IN (SELECT DISTINCT(CD_ENGINE)\n" +
						"                    FROM TB_IXRILIX_ENGINE_CONFIG\n" +
						"                    WHERE CD_CONFIG = 'bulk.engine.flag'\n" +
						"                      AND VAL_CONFIG = 'Y')\n" +
						"  AND CD_CONFIG = 'bulk.benchmark.point'\n" +
						"  AND EXISTS(SELECT 1 FROM TB_IXRILIX_ENGINE B WHERE A.CD_ENGINE = B.CD_ENGINE AND B.FG_DEL = 'N')";

		// Each row pairs an engine that has bulk.engine.flag set to Y and is not deleted with its
		// bulk.benchmark.point value.
		List<Map<String, String>> engineBenchmarkMapList = JDBCUtil.getResultList(sql);
		dataSenders = new EngineDataSender[engineBenchmarkMapList.size()];

		int i = 0;
		for (Map<String, String> engineBenchmark : engineBenchmarkMapList) {
			String engineCode = engineBenchmark.get("CD_ENGINE");
			String benchmarkPointValue = engineBenchmark.get("VAL_CONFIG");

			// A missing or non-numeric point, or a point below 1, fails the whole rebuild;
			// setError also stops DataIn.
			if (benchmarkPointValue == null) {
				setError("TB_IXRILIX_ENGINE_CONFIG bulk.benchmark.point error CD_ENGINE: " + engineCode);
				return false;
			}

			try {
				double benchmarkPoint = Double.parseDouble(benchmarkPointValue);

				if (benchmarkPoint < 1) {
					setError("TB_IXRILIX_ENGINE_CONFIG bulk.benchmark.point error CD_ENGINE: " + engineCode);
					return false;
				}

				benchmarkPointSum += benchmarkPoint;

				dataSenders[i] = new EngineDataSender(status, engineCode, benchmarkPoint, storageId, false, false);
			} catch (Exception e) {
				setError(ExceptionUtil.getStackTrace(e));
				return false;
			}

			i++;
		}

		for (EngineDataSender dataSender : dataSenders) {
			// Every sender receives the total of all points, for example 8 when there are engines
			// with 2 and 6 points.
			dataSender.setBenchmarkPercent(benchmarkPointSum);
		}


		if (dataDistributorThreadCount == -1) {
			Runtime rt = Runtime.getRuntime();
			int maxThreadCount = rt.availableProcessors() - 1;

			// Reserves one core, one thread per sender, and DataIn's threads. With 8 cores, 2
			// senders and 1 input thread, 7-2-1 gives 4, which lies within the range of 2 to 6 and
			// is kept. With 4 cores the result is 0, which is raised to 2.
			int generateCount = maxThreadCount - dataSenders.length - dataIn.getThreadCount();

			if (generateCount < dataSenders.length) {
				generateCount = dataSenders.length;
			} else {
				int maxCount = dataSenders.length * 3;

				if (generateCount > maxCount) {
					generateCount = maxCount;
				}
			}

			dataDistributorThreadCount = generateCount;
		}

		dataDistributors = new DataDistributor[dataDistributorThreadCount];

		for (int j = 0; j < dataDistributorThreadCount; j++) {
			dataDistributors[j] = new DataDistributor(status, dataStore, dataSenders, separator);
			dataDistributors[j].start();
		}
		for (EngineDataSender dataSender : dataSenders) {
			dataSender.start();
		}

		try {
			// Each pass of this polling loop checks for failure, sender errors and distributor
			// completion, then sleeps for one second.
			while (true) {
				if (status.get() == StorageMakeStatus.FAILED) {
					stopMake();
					break;
				}

				boolean isSenderComplete = true;
				for (EngineDataSender dataSender : dataSenders) {
					if (dataSender.isError()) {
						status.set(StorageMakeStatus.FAILED);
						stopMake();
						return false;
					}

					if (!dataSender.isEnd()) {
						isSenderComplete = false;
						break;
					}
				}

				// SEND_COMPLETED is set only when every distributor reports that it is complete.
				if (!StorageMakeStatus.isNextStatus(status.get(), StorageMakeStatus.SEND_COMPLETED) &&
						status.get() != StorageMakeStatus.FAILED) {
					boolean isDataDistributor = true;
					for (DataDistributor dataDistributor : dataDistributors) {
						if (!dataDistributor.isComplete()) {
							isDataDistributor = false;
							break;
						}
					}

					if (isDataDistributor) {
						status.set(StorageMakeStatus.SEND_COMPLETED);
					}
				}

				// The loop ends normally only when the distribution stage has reached
				// SEND_COMPLETED and every sender has ended.
				if (StorageMakeStatus.isNextStatus(status.get(), StorageMakeStatus.SEND_COMPLETED) && isSenderComplete) {
					break;
				}

				Thread.sleep(1000);
			}


			if (StorageMakeStatus.isNextStatus(status.get(), StorageMakeStatus.SEND_COMPLETED)) {
				int[] portArray = new int[dataSenders.length];
				for (int j = 0; j < dataSenders.length; j++) {
					// Integer.parseInt throws if no undeleted engine row exists, and the outer
					// catch turns that into a false result.
					String portValue = JDBCUtil.getResultOne("SELECT NB_PORT_API FROM TB_IXRILIX_ENGINE WHERE CD_ENGINE='" + escapeSql(dataSenders[j].getEngineCode()) + "' AND FG_DEL ='N'");

					portArray[j] = Integer.parseInt(portValue);
				}


				int documentCount = 0;
				long byteSum = 0;

				for (int j = 0; j < dataSenders.length; j++) {

					while (true) {
						if (status.get() == StorageMakeStatus.FAILED) {
							stopMake();
							break;
						}

						ApiRequest request = new ApiRequest(dataSenders[j].getServerIp(), portArray[j]);
						request.connect();

						try {
						// BULK0003 is retried each second on a fresh connection until the engine
						// answers SUCCESS, and it is abandoned only when the status becomes
						// FAILED.
						String result = request.sendToReceiveMessage("BULK0003", storageId);
						if (!result.equals("SUCCESS")) {
							request.disConnect();
							Thread.sleep(1000);
							continue;
						}

						result = request.sendToReceiveMessage("BULK0004", storageId);
						if (!result.startsWith("SUCCESS")) {
							logger.error(result);
							request.disConnect();
							return false;
						}

						// The answer after the SUCCESS prefix is read as count,bytes. For example,
						// "SUCCESS120,4096" adds 120 documents and 4096 to byteSum.
						result = result.substring("SUCCESS".length());

						String[] value = result.split(",");

						documentCount += Integer.parseInt(value[0]);
						byteSum += Long.parseLong(value[1]);

						request.sendToReceiveMessage("BULK0005", storageId);
						request.disConnect();

						break;
						} catch (Exception e) {
							request.disConnect();
							// The connection is closed before the exception is rethrown to the
							// outer handler.
							throw e;
						}
					}
				}

				infoVo.setCNT_TOTAL_DOC(documentCount);
				infoVo.setLTH_CONTENTS_MAX(maxLen.get());

				if (sumLen.get() > 0) {
					// The average is the summed contents length divided by the document count that
					// the engines reported.
					infoVo.setLTH_CONTENTS_AVG((sumLen.get() * 1d) / (double) documentCount);
				}


				infoVo.setVL_TOTAL_KB(byteSum);
				JDBCVoUtil.update(infoVo, false);

				long endTime = Database.getDateTime();
				progressVo.setDT_END(endTime);
				progressVo.setFG_COMPLETE("Y");
				progressVo.setDT_UPT_LAST(endTime);
				JDBCVoUtil.update(progressVo, false);

				time = Database.getDateTime();
				progressVo.setDT_END(time);
				progressVo.setDT_UPT_LAST(time);
				JDBCVoUtil.update(progressVo, false);

				// The document rows for this storage are deleted only after the totals and the
				// progress row have been saved.
				JDBCUtil.execute("DELETE FROM TB_ARA_STORAGE_DOC WHERE ID_STORAGE = '" + escapeSql(storageId) + "'");


				logger.info("storage create complete: " + storageId);

				status.set(StorageMakeStatus.COMPLETED);
				return true;
			}

			// This point is reached when the polling loop exited on FAILED.
			stopMake();
			return false;
		} catch (Exception e) {
			logger.error(ExceptionUtil.getStackTrace(e));

			stopMake();

			return false;
		}
	}

	private void setError(String errorMessage) {
		status.set(StorageMakeStatus.FAILED);
		this.errorMessage = errorMessage;

		logger.error(errorMessage);

		dataIn.stopService();
	}

	/**
	 * Retryer calls retry with a one-second setting; returning false asks for another attempt, and
	 * returning true ends the retries.
	 */
	public void stopMake() {
		new Retryer() {

			@Override
			protected boolean retry() {
				if (dataIn == null && dataSenders == null &&
						dataDistributors == null) {
					return true;
				}

				// DataIn is asked to stop again on each attempt until it reports that it is both
				// stopped and in-complete.
				if (dataIn != null && (!dataIn.isInComplete() || !dataIn.isStop())) {
					dataIn.stopService();
					return false;
				}

				if (dataSenders != null) {
					for (EngineDataSender dataSender : dataSenders) {
						if (!dataSender.isEnd()) {
							return false;
						}
					}
				}

				if (dataDistributors != null) {
					for (DataDistributor dataDistributor : dataDistributors) {
						if (!dataDistributor.isComplete()) {
							return false;
						}
					}
				}

				// These fields are nulled only after every sender has ended and every distributor
				// is complete, so a later call returns true at once.
				dataIn = null;
				dataSenders = null;
				dataDistributors = null;

				return true;
			}
		}.call(TimeUnit.SECONDS, 1);
	}

	public String getErrorMessage() {
		return errorMessage;
	}
}
