package org.ixrilix.ara.bulk.api;

import org.ixrilix.ara.bulk.job.BulkJobCommunication.EndType;
import org.ixrilix.ara.bulk.job.executer.BulkJobExecuterManager;
import org.ixrilix.common.util.ExceptionUtil;
import org.ixrilix.open.api.ApiMessage;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Question from the master to an engine of a job (payload: job id): has its part ended?<br>
 * Replies SUCCESS followed by LIVE, END or ERROR (BulkJobCommunication.EndType), or FAIL when
 * this engine does not know the job.
 */
public class BULK0201 extends ApiMessage {

	private static final Logger logger = LoggerFactory.getLogger(BULK0201.class);

	@Override
	public void execute(String message) {
		try {
			EndType endType = BulkJobExecuterManager.getInstance().getEndType(message);
			if(endType == null) {
				communication.sendMessage("FAIL job is null : " + message);
				return;
			}
			communication.sendMessage("SUCCESS" + endType.toString());
		}
		catch(Exception e) {
			logger.error(ExceptionUtil.getStackTrace(e));
			communication.sendMessage("FAIL " + e.toString());
		}
	}
}
