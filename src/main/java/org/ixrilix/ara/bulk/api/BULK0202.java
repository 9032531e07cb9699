package org.ixrilix.ara.bulk.api;

import org.ixrilix.ara.bulk.job.executer.BulkJobExecuterManager;
import org.ixrilix.ara.bulk.job.executer.BulkJobExecutor;
import org.ixrilix.common.util.ExceptionUtil;
import org.ixrilix.open.api.ApiMessage;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Order from the master to an engine of a job (payload: job id): stop its part.<br>
 * Replies SUCCESS, or FAIL when the job does not run on this engine.
 */
public class BULK0202 extends ApiMessage {

	private static final Logger logger = LoggerFactory.getLogger(BULK0202.class);

	@Override
	public void execute(String message) {
		try {
			BulkJobExecutor bulkJobExecutor = BulkJobExecuterManager.getInstance().getJobExecuter(message);
			if(bulkJobExecutor == null) {
				communication.sendMessage("FAIL job is null : " + message);
				return;
			}
			bulkJobExecutor.stopJob();
			communication.sendMessage("SUCCESS");
		}
		catch(Exception e) {
			logger.error(ExceptionUtil.getStackTrace(e));
			communication.sendMessage("FAIL " + e.toString());
		}
	}
}
