package org.ixrilix.ara.bulk.api;

import org.ixrilix.ara.bulk.job.BulkJobManager;
import org.ixrilix.ara.bulk.job.BulkOrderResult;
import org.ixrilix.common.util.ExceptionUtil;
import org.ixrilix.open.api.ApiMessage;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Order to the master engine: put the job (payload: job id) in the queue, or start it at once when
 * its job.queue.flag is N.<br>
 * Replies SUCCESS, or FAIL and the reason BulkJobManager gives (e.g. "job is null : 7").
 */
public class BULK0100 extends ApiMessage {

	private static final Logger logger = LoggerFactory.getLogger(BULK0100.class);

	@Override
	public void execute(String message) {
		try {
			BulkOrderResult result = BulkJobManager.getInstance().addJob(message);
			if(result.isSuccess()) communication.sendMessage("SUCCESS");
			else communication.sendMessage("FAIL " + result.getErrorMessage());
		}
		catch(Exception e) {
			logger.error(ExceptionUtil.getStackTrace(e));
			communication.sendMessage("FAIL " + e.toString());
		}
	}
}
