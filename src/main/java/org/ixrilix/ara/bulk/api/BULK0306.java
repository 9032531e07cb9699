package org.ixrilix.ara.bulk.api;

import org.ixrilix.ara.bulk.job.executer.BulkJobExecuterManager;
import org.ixrilix.ara.bulk.job.executer.BulkJobExecutor;
import org.ixrilix.ara.bulk.job.executer.keyword.interest.daily.InterestKeywordDailyWork;
import org.ixrilix.common.util.ExceptionUtil;
import org.ixrilix.open.api.ApiMessage;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The ranked related words of the interest keywords, from the master of an INTEREST_KEYWORD_DAILY
 * job to its other engines (payload: "jobId,ymd" then a line "wordCode,relationCode,..." for each
 * keyword). The job's work on this engine searches the keywords' sentences
 * (InterestKeywordDailyWork.receiveRelation).<br>
 * Replies SUCCESS, or FAIL when the job does not run here.
 */
public class BULK0306 extends ApiMessage {

	private static final Logger logger = LoggerFactory.getLogger(BULK0306.class);

	@Override
	public void execute(String message) {
		try {
			int index = message.indexOf(",");
			String jobId = message.substring(0, index);
			BulkJobExecutor bulkJobExecutor = BulkJobExecuterManager.getInstance().getJobExecuter(jobId);
			if(bulkJobExecutor == null || !(bulkJobExecutor.getWork() instanceof InterestKeywordDailyWork)) {
				communication.sendMessage("FAIL job is null : " + jobId);
				return;
			}
			InterestKeywordDailyWork work = (InterestKeywordDailyWork)bulkJobExecutor.getWork();
			String value = message.substring(index+1);
			new Thread(() -> work.receiveRelation(value), "BULK0306-" + jobId).start();
			communication.sendMessage("SUCCESS");
		}
		catch(Exception e) {
			logger.error(ExceptionUtil.getStackTrace(e));
			communication.sendMessage("FAIL " + e.toString());
		}
	}
}
