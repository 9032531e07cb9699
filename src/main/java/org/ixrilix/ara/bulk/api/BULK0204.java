package org.ixrilix.ara.bulk.api;

import org.ixrilix.ara.bulk.job.BulkJob;
import org.ixrilix.ara.bulk.job.BulkJobCommunication.EndType;
import org.ixrilix.ara.bulk.job.BulkJobManager;
import org.ixrilix.common.util.ExceptionUtil;
import org.ixrilix.open.api.ApiMessage;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Notice from an engine of a job to the master engine (payload: "jobId,engineCode,END|ERROR"):
 * the engine's part of the job has ended. Passed to the running BulkJob (endJob), which stops
 * waiting for that engine.<br>
 * Replies SUCCESS, or FAIL when the job is not running.
 */
public class BULK0204 extends ApiMessage {

	private static final Logger logger = LoggerFactory.getLogger(BULK0204.class);

	@Override
	public void execute(String message) {
		try {
			String[] values = message.split(",");
			String jobId = values[0];
			BulkJobManager bulkJobManager = BulkJobManager.getInstance();
			BulkJob bulkJob = bulkJobManager.getNoWaitJob(jobId);
			if(bulkJob == null) {
				BulkJob liveJob = bulkJobManager.getLiveJob();
				if(liveJob != null && liveJob.getJobId().equals(jobId)) bulkJob = liveJob;
			}
			if(bulkJob == null) {
				communication.sendMessage("FAIL job is null : " + jobId);
				return;
			}
			bulkJob.endJob(values[1], EndType.valueOf(values[2]));
			communication.sendMessage("SUCCESS");
		}
		catch(Exception e) {
			logger.error(ExceptionUtil.getStackTrace(e));
			communication.sendMessage("FAIL " + e.toString());
		}
	}
}
