package org.ixrilix.ara.bulk.api;

import org.ixrilix.ara.bulk.job.executer.BulkJobExecuterManager;
import org.ixrilix.ara.bulk.job.executer.BulkJobExecutor;
import org.ixrilix.ara.bulk.job.executer.collect.daily.CollectDailyStateWork;
import org.ixrilix.common.util.ExceptionUtil;
import org.ixrilix.open.api.ApiMessage;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The main words of each collect code, from the master of a COLLECT_DAILY_STATE job to its other
 * engines (payload: "jobId" then a line "collectCode,wordCode,..." for each collect code). The
 * job's work on this engine counts their related words (CollectDailyStateWork.startRelationWord).<br>
 * Replies SUCCESS, or FAIL when the job does not run here.
 */
public class BULK0310 extends ApiMessage {

	private static final Logger logger = LoggerFactory.getLogger(BULK0310.class);

	@Override
	public void execute(String message) {
		try {
			String[] lines = message.split("\n");
			BulkJobExecutor bulkJobExecutor = BulkJobExecuterManager.getInstance().getJobExecuter(lines[0]);
			if(bulkJobExecutor == null || !(bulkJobExecutor.getWork() instanceof CollectDailyStateWork)) {
				communication.sendMessage("FAIL job is null : " + lines[0]);
				return;
			}
			CollectDailyStateWork work = (CollectDailyStateWork)bulkJobExecutor.getWork();
			for(int i = 1; i < lines.length; i++) {
				int index = lines[i].indexOf(",");
				String collectCode = index < 0 ? lines[i] : lines[i].substring(0, index);
				work.setMainWord(collectCode, index < 0 ? new String[0] : lines[i].substring(index + 1).split(","));
			}
			new Thread(work::startRelationWord, "BULK0310-" + lines[0]).start();
			communication.sendMessage("SUCCESS");
		}
		catch(Exception e) {
			logger.error(ExceptionUtil.getStackTrace(e));
			communication.sendMessage("FAIL " + e.toString());
		}
	}
}
