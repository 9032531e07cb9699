package org.ixrilix.ara.bulk.api;

import org.ixrilix.ara.bulk.job.executer.BulkJobCommunicationWork;
import org.ixrilix.ara.bulk.job.executer.BulkJobExecuterManager;
import org.ixrilix.ara.bulk.job.executer.BulkJobExecutor;
import org.ixrilix.common.util.ExceptionUtil;
import org.ixrilix.open.api.ApiMessage;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Notice from an engine of a job to the master (payload: "jobId,count"): count more results
 * have been pushed. Passed to the work of the job (BulkJobCommunicationWork.plusReceiveCount).<br>
 * Replies SUCCESS, or FAIL when the job does not run here.
 */
public class BULK0305 extends ApiMessage {

	private static final Logger logger = LoggerFactory.getLogger(BULK0305.class);

	@Override
	public void execute(String message) {
		try {
			int index = message.indexOf(",");
			String jobId = message.substring(0, index);
			int receiveCount = Integer.parseInt(message.substring(index+1).trim());
			BulkJobCommunicationWork work = getCommunicationWork(jobId);
			if(work == null) {
				communication.sendMessage("FAIL job is null : " + jobId);
				return;
			}
			work.plusReceiveCount(receiveCount);
			communication.sendMessage("SUCCESS");
		}
		catch(Exception e) {
			logger.error(ExceptionUtil.getStackTrace(e));
			communication.sendMessage("FAIL " + e.toString());
		}
	}

	/**
	 * The work of the job's executor on this engine, when it gathers other engines' results.
	 */
	private BulkJobCommunicationWork getCommunicationWork(String jobId) {
		BulkJobExecutor bulkJobExecutor = BulkJobExecuterManager.getInstance().getJobExecuter(jobId);
		if(bulkJobExecutor == null) return null;
		if(bulkJobExecutor.getWork() instanceof BulkJobCommunicationWork) return (BulkJobCommunicationWork)bulkJobExecutor.getWork();
		return null;
	}
}
