package org.ixrilix.ara.bulk.api;

import org.ixrilix.ara.bulk.job.executer.BulkJobExecuterManager;
import org.ixrilix.ara.bulk.job.executer.BulkJobExecutor;
import org.ixrilix.ara.bulk.job.executer.classify.daily.ClassifyDailyWork;
import org.ixrilix.common.util.ExceptionUtil;
import org.ixrilix.open.api.ApiMessage;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * A request of the master of a CLASSIFY_DAILY job to its other engines, answered by a push to the
 * master: "jobId,O" the ontology analysis codes, "jobId,T,categoryCode" the category's topic words,
 * "jobId,R,categoryCode,wordCode,..." the related words of the category's topic words.<br>
 * Replies SUCCESS, or FAIL when the job does not run here.
 */
public class BULK0307 extends ApiMessage {

	private static final Logger logger = LoggerFactory.getLogger(BULK0307.class);

	@Override
	public void execute(String message) {
		try {
			String[] values = message.split(",", 4);
			BulkJobExecutor bulkJobExecutor = BulkJobExecuterManager.getInstance().getJobExecuter(values[0]);
			if(bulkJobExecutor == null || !(bulkJobExecutor.getWork() instanceof ClassifyDailyWork)) {
				communication.sendMessage("FAIL job is null : " + values[0]);
				return;
			}
			ClassifyDailyWork work = (ClassifyDailyWork)bulkJobExecutor.getWork();
			if(values[1].equals("O")) {
				new Thread(work::requestOntologyAnalysis, "BULK0307-" + values[0]).start();
			}
			else if(values[1].equals("T")) {
				work.requestCategoryTopic(values[2]);
			}
			else {
				work.requestCategoryRelation(values[2], values[3]);
			}
			communication.sendMessage("SUCCESS");
		}
		catch(Exception e) {
			logger.error(ExceptionUtil.getStackTrace(e));
			communication.sendMessage("FAIL " + e.toString());
		}
	}
}
