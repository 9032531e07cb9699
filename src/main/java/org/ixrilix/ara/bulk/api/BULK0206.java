package org.ixrilix.ara.bulk.api;

import org.ixrilix.ara.bulk.job.executer.BulkJobExecuterManager;
import org.ixrilix.ara.bulk.job.receive.JobReceiveDataManager;
import org.ixrilix.ara.bulk.job.receive.JobReceiveMessageManager;
import org.ixrilix.common.util.ExceptionUtil;
import org.ixrilix.open.api.ApiMessage;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Order from a master engine that has restarted to every bulk engine (payload: job id): clear
 * what is left of a job that was running, before the job is run again: its executor and the data
 * pushed for it. Replies SUCCESS.
 */
public class BULK0206 extends ApiMessage {

	private static final Logger logger = LoggerFactory.getLogger(BULK0206.class);

	@Override
	public void execute(String message) {
		try {
			BulkJobExecuterManager.getInstance().removeJob(message);
			JobReceiveDataManager.getInstance().remove(message);
			JobReceiveMessageManager.getInstance().remove(message);
			communication.sendMessage("SUCCESS");
		}
		catch(Exception e) {
			logger.error(ExceptionUtil.getStackTrace(e));
			communication.sendMessage("FAIL " + e.toString());
		}
	}
}
