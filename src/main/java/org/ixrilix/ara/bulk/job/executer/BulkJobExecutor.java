package org.ixrilix.ara.bulk.job.executer;

import java.io.File;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.ixrilix.ara.bulk.job.BulkJobCommunication.EndType;
import org.ixrilix.ara.bulk.job.vo.BulkJobConfigVo;
import org.ixrilix.ara.bulk.job.vo.BulkJobTypeConfVo;
import org.ixrilix.ara.storage.StorageLoad;
import org.ixrilix.common.config.Config;
import org.ixrilix.common.data.database.jdbc.connection.ApplicationConnectionPool;
import org.ixrilix.common.util.ExceptionUtil;
import org.ixrilix.common.util.ThreadCount;
import org.ixrilix.engine.EngineUtil;
import org.ixrilix.engine.IxrilixEngine;
import org.ixrilix.engine.node.MasterNode;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Runs one bulk job on this engine: loads the job's storages with the in threads and starts the
 * job type's work, whose out threads read the loaded documents. Made by BulkJobExecuterManager,
 * on the master engine for BulkJob and on the other engines for the BULK0200 order.
 */
public class BulkJobExecutor extends Thread {

	private static final Logger logger = LoggerFactory.getLogger(BulkJobExecutor.class);

	private final String jobId;

	private final BulkJobType bulkJobType;

	private String[] storageIdArray;

	private final String engineCode;

	/**
	 * The job's TB_ARA_BULK_JOB_CONFIG values over the defaults of its type (TB_ARA_BULK_JOB_TYPE_CONF).
	 */
	private final Map<String, String> configMap = new HashMap<String, String>();

	private BulkJobWork work;

	private StorageLoad storageLoad;

	/**
	 * Worker threads at start (bulk.job.out.thread.count, by default the processors less one).
	 */
	private final int outThreadCount;

	/**
	 * Storage load threads (bulk.job.in.thread.count, by default 1); they become workers once the
	 * load is complete.
	 */
	private final int inThreadCount;

	private boolean isMaster = false;

	private volatile boolean isEnd = false;

	private volatile boolean isError = false;

	private String documentYmd;

	BulkJobExecutor(String jobId, BulkJobType bulkJobType, String[] storageIdArray) {
		this.jobId = jobId;
		this.bulkJobType = bulkJobType;
		this.storageIdArray = storageIdArray;
		this.engineCode = IxrilixEngine.getInstance().getCode();
		this.outThreadCount = Config.getInteger("bulk.job.out.thread.count", ThreadCount.getAutoThreadCount());
		this.inThreadCount = Config.getInteger("bulk.job.in.thread.count", 1);

		List<BulkJobTypeConfVo> typeConfVoList = EngineUtil.getVoList(BulkJobTypeConfVo.class, "TP_BULK_JOB = ?", bulkJobType.toString());
		for(BulkJobTypeConfVo typeConfVo : typeConfVoList) {
			if(typeConfVo.getVAL_DEFAULT() != null) configMap.put(typeConfVo.getCD_CONFIG(), typeConfVo.getVAL_DEFAULT());
		}
		List<BulkJobConfigVo> configVoList = EngineUtil.getVoList(BulkJobConfigVo.class, "ID_BULK_JOB = ?", jobId);
		for(BulkJobConfigVo configVo : configVoList) {
			configMap.put(configVo.getCD_CONFIG(), configVo.getVAL_CONFIG());
		}
	}

	void setWork(BulkJobWork work) {
		this.work = work;
	}

	public BulkJobWork getWork() {
		return work;
	}

	/**
	 * Starts the storage load, then the work. The load's end gives the work the in threads as
	 * more workers.
	 */
	@Override
	public void run() {
		try {
			logger.debug("job executor start job id: " + jobId + ", type: " + bulkJobType + ", storage count: " + storageIdArray.length);
			storageLoad = new StorageLoad(storageIdArray, inThreadCount);
			storageLoad.setCompleteListener(() -> work.loadComplete(inThreadCount));
			storageLoad.load();
			work.workStart();
		}
		catch(Exception e) {
			logger.error(ExceptionUtil.getStackTrace(e));
			setError();
			setEnd();
		}
	}

	public String getJobId() {
		return jobId;
	}

	public String getEngineCode() {
		return engineCode;
	}

	public BulkJobType getBulkJobType() {
		return bulkJobType;
	}

	public String getConfig(String key) {
		return configMap.get(key);
	}

	public Map<String, String> getConfigMap() {
		return Collections.unmodifiableMap(configMap);
	}

	public String getConfig(String key, String defaultValue) {
		String value = configMap.get(key);
		if(value == null) return defaultValue;
		return value;
	}

	/**
	 * The storages to load; set again before start when BulkJob retries the job.
	 */
	public void setStorageIdArray(String[] storageIdArray) {
		this.storageIdArray = storageIdArray;
	}

	public StorageLoad getStorageLoad() {
		return storageLoad;
	}

	public int getOutThreadCount() {
		return outThreadCount;
	}

	public int getInThreadCount() {
		return inThreadCount;
	}

	/**
	 * This engine runs the job as master, the one that gathers the other engines' results.
	 */
	public void setMaster() {
		isMaster = true;
		work.setMaster();
	}

	public boolean isMaster() {
		return isMaster;
	}

	public void stopJob() {
		work.stopWork();
	}

	/**
	 * The work has finished (or given up). Runs once. On an engine other than the master, the
	 * master is told (BULK0204 "jobId,engineCode,END|ERROR"), so that its BulkJob stops waiting
	 * for this engine.
	 */
	public void setEnd() {
		if(isEnd) return;
		isEnd = true;
		logger.debug("job executor end job id: " + jobId + (isError ? " (error)" : ""));
		BulkJobExecuterManager.getInstance().end(this);
		if(isMaster) return;
		try {
			String result = EngineUtil.sendToReceiveMessage(MasterNode.getMasterEngineCode(), "BULK0204" + jobId + "," + engineCode + "," + (isError ? EndType.ERROR : EndType.END));
			if(result.startsWith("SUCCESS") == false) logger.error("job end notice fail job id: " + jobId + " " + result);
		}
		catch(Exception e) {
			logger.error(ExceptionUtil.getStackTrace(e));
		}
	}

	public boolean isEnd() {
		return isEnd;
	}

	public void setError() {
		isError = true;
	}

	public boolean isError() {
		return isError;
	}

	/**
	 * bulk.job.path/jobId: the folder of the job's files on this engine.
	 */
	public String getJobPath() {
		return Config.getConfig("bulk.job.path") + File.separator + jobId;
	}

	/**
	 * The document day (YMD_DOC) of the job's storages, set by setDocumentYmd on first use.
	 */
	public String getDocumentYmd() {
		if(documentYmd == null) setDocumentYmd();
		return documentYmd;
	}

	/**
	 * Takes the document day of the job's storages. The storages must all be of one day.
	 * @return false when they have no day or more than one
	 */
	public boolean setDocumentYmd() {
		if(storageIdArray.length == 0) {
			logger.error("document ymd: no storage, job id: " + jobId);
			return false;
		}
		StringBuilder sb = new StringBuilder();
		for(int i=0;i<storageIdArray.length;i++) {
			sb.append(i == 0 ? "?" : ", ?");
		}
		String sql = "SELECT DISTINCT(YMD_DOC) FROM TB_ARA_STORAGE WHERE ID_STORAGE IN (" + sb + ") AND FG_DEL = 'N' AND YMD_DOC IS NOT NULL";
		List<String> ymdList = new ArrayList<String>();
		try (PreparedStatement ps = ApplicationConnectionPool.getInstance().getConnection().prepareStatement(sql)) {
			for(int i=0;i<storageIdArray.length;i++) {
				ps.setString(i+1, storageIdArray[i]);
			}
			try (ResultSet rs = ps.executeQuery()) {
				while(rs.next()) ymdList.add(rs.getString(1));
			}
		}
		catch(SQLException e) {
			logger.error(sql + "\n" + ExceptionUtil.getStackTrace(e));
			return false;
		}
		if(ymdList.size() != 1) {
			logger.error("document ymd count " + ymdList.size() + " (must be 1), job id: " + jobId);
			return false;
		}
		documentYmd = ymdList.get(0);
		return true;
	}
}
