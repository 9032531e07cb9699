package org.ixrilix.ara.bulk.job;

import java.util.List;

import org.ixrilix.ara.bulk.job.executer.BulkJobExecutor;
import org.ixrilix.ara.bulk.job.vo.BulkJobEndConfigVo;
import org.ixrilix.engine.EngineUtil;

/**
 * What the end listeners are told about a finished job: its id, how it ended, its start and end
 * time and the executor that ran it on the master engine.
 */
public class BulkJobEnd {

	private final String jobId;

	/**
	 * null when the job ended before its executor was made (no storage, unknown job type).
	 */
	private final BulkJobExecutor bulkJobExecutor;

	private BulkJobStateType type;

	private long startTime;

	private long endTime;

	public BulkJobEnd(String jobId, BulkJobExecutor bulkJobExecutor) {
		this.jobId = jobId;
		this.bulkJobExecutor = bulkJobExecutor;
	}

	public String getJobId() {
		return jobId;
	}

	public BulkJobExecutor getBulkJobExecuter() {
		return bulkJobExecutor;
	}

	public BulkJobStateType getType() {
		return type;
	}

	public void setType(BulkJobStateType type) {
		this.type = type;
	}

	public void setStartTime(long startTime) {
		this.startTime = startTime;
	}

	public void setEndTime(long endTime) {
		this.endTime = endTime;
	}

	/**
	 * The job's config value. Without an executor it is read from TB_ARA_BULK_JOB_END_CONFIG,
	 * where the config rows are moved when the job ends.
	 */
	public String getConfig(String key) {
		if(bulkJobExecutor != null) return bulkJobExecutor.getConfig(key);
		List<BulkJobEndConfigVo> configVoList = EngineUtil.getVoList(BulkJobEndConfigVo.class, "ID_BULK_JOB = ? AND CD_CONFIG = ?", jobId, key);
		if(configVoList.size() == 0) return null;
		return configVoList.get(0).getVAL_CONFIG();
	}
}
