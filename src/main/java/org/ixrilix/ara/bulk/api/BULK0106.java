package org.ixrilix.ara.bulk.api;

import org.ixrilix.ara.bulk.job.BulkJobManager;
import org.ixrilix.common.util.ExceptionUtil;
import org.ixrilix.open.api.ApiMessage;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Order to the master engine (no payload): the queue. Replies SUCCESS followed by the job ids in
 * queue order joined by commas, e.g. "SUCCESS7,9,12"; "SUCCESS" alone when the queue is empty.
 */
public class BULK0106 extends ApiMessage {

	private static final Logger logger = LoggerFactory.getLogger(BULK0106.class);

	@Override
	public void execute(String message) {
		try {
			communication.sendMessage("SUCCESS" + BulkJobManager.getInstance().getJobListValue());
		}
		catch(Exception e) {
			logger.error(ExceptionUtil.getStackTrace(e));
			communication.sendMessage("FAIL " + e.toString());
		}
	}
}
