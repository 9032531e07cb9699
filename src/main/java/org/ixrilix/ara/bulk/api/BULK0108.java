package org.ixrilix.ara.bulk.api;

import org.ixrilix.ara.bulk.job.BulkJobManager;
import org.ixrilix.ara.bulk.job.BulkOrderResult;
import org.ixrilix.common.util.ExceptionUtil;
import org.ixrilix.open.api.ApiMessage;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Order to the master engine: stop the running job (payload: job id) without waiting for its end.<br>
 * Replies SUCCESS, or FAIL and the reason BulkJobManager gives.
 */
public class BULK0108 extends ApiMessage {

	private static final Logger logger = LoggerFactory.getLogger(BULK0108.class);

	@Override
	public void execute(String message) {
		try {
			BulkOrderResult result = BulkJobManager.getInstance().stop(message, false);
			if(result.isSuccess()) communication.sendMessage("SUCCESS");
			else communication.sendMessage("FAIL " + result.getErrorMessage());
		}
		catch(Exception e) {
			logger.error(ExceptionUtil.getStackTrace(e));
			communication.sendMessage("FAIL " + e.toString());
		}
	}
}
