package org.ixrilix.ara.bulk.api;

import org.ixrilix.ara.bulk.job.executer.BulkJobExecuterManager;
import org.ixrilix.common.util.ExceptionUtil;
import org.ixrilix.open.api.ApiMessage;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Order from the master to an engine of a failed job (payload: job id): stop its part and forget
 * the job. Replies SUCCESS.
 */
public class BULK0203 extends ApiMessage {

	private static final Logger logger = LoggerFactory.getLogger(BULK0203.class);

	@Override
	public void execute(String message) {
		try {
			BulkJobExecuterManager.getInstance().removeJob(message);
			communication.sendMessage("SUCCESS");
		}
		catch(Exception e) {
			logger.error(ExceptionUtil.getStackTrace(e));
			communication.sendMessage("FAIL " + e.toString());
		}
	}
}
