package org.ixrilix.ara.bulk.api;

import org.ixrilix.ara.bulk.job.executer.BulkJobExecuterManager;
import org.ixrilix.ara.bulk.job.executer.BulkJobExecutor;
import org.ixrilix.ara.bulk.job.executer.sna.SnaWork;
import org.ixrilix.common.util.ExceptionUtil;
import org.ixrilix.open.api.ApiMessage;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The top keywords of an SNA job, from its master to the other engines (payload:
 * "jobId,code1,code2,..."). The job's SnaWork on this engine starts its network pass over them
 * (SnaWork.startNet).<br>
 * Replies SUCCESS, or FAIL when the job does not run here.
 */
public class BULK0314 extends ApiMessage {

	private static final Logger logger = LoggerFactory.getLogger(BULK0314.class);

	@Override
	public void execute(String message) {
		try {
			int index = message.indexOf(",");
			String jobId = message.substring(0, index);
			BulkJobExecutor bulkJobExecutor = BulkJobExecuterManager.getInstance().getJobExecuter(jobId);
			if(bulkJobExecutor == null || !(bulkJobExecutor.getWork() instanceof SnaWork)) {
				communication.sendMessage("FAIL job is null : " + jobId);
				return;
			}
			((SnaWork)bulkJobExecutor.getWork()).startNet(message.substring(index+1));
			communication.sendMessage("SUCCESS");
		}
		catch(Exception e) {
			logger.error(ExceptionUtil.getStackTrace(e));
			communication.sendMessage("FAIL " + e.toString());
		}
	}
}
