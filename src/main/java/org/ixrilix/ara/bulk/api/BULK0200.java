package org.ixrilix.ara.bulk.api;

import java.util.Arrays;

import org.ixrilix.ara.bulk.job.executer.BulkJobExecuterManager;
import org.ixrilix.ara.bulk.job.executer.BulkJobExecutor;
import org.ixrilix.common.util.ExceptionUtil;
import org.ixrilix.open.api.ApiMessage;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Order from the master to an engine that holds storages of a job: run its part of the job.
 * Payload: job id, job type and storage ids joined by commas ("7,SNA,s1,s2").<br>
 * Replies SUCCESS once the executor is started, or FAIL when it cannot be made.
 */
public class BULK0200 extends ApiMessage {

	private static final Logger logger = LoggerFactory.getLogger(BULK0200.class);

	@Override
	public void execute(String message) {
		try {
			String[] values = message.split(",");
			String jobId = values[0];
			String[] storageIdArray = Arrays.copyOfRange(values, 2, values.length);
			BulkJobExecutor bulkJobExecutor = BulkJobExecuterManager.getInstance().addJobExecuter(jobId, values[1], storageIdArray);
			if(bulkJobExecutor == null) {
				communication.sendMessage("FAIL job execute fail : " + jobId);
				return;
			}
			bulkJobExecutor.start();
			communication.sendMessage("SUCCESS");
		}
		catch(Exception e) {
			logger.error(ExceptionUtil.getStackTrace(e));
			communication.sendMessage("FAIL " + e.toString());
		}
	}
}
