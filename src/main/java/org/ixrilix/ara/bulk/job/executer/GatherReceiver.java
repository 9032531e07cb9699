package org.ixrilix.ara.bulk.job.executer;

import org.ixrilix.ara.bulk.job.receive.JobMessageReceiver;
import org.ixrilix.common.util.ExceptionUtil;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Takes one payload that an engine pushes to the master for a GatherWork job (id: the job id) and
 * hands it whole to the job's work when the push ends.
 */
public class GatherReceiver extends JobMessageReceiver {

	private static final Logger logger = LoggerFactory.getLogger(GatherReceiver.class);

	private final StringBuilder sb = new StringBuilder();

	@Override
	public void receiveData(String data) {
		sb.append(data);
	}

	@Override
	public void end() {
		try {
			BulkJobExecutor executor = BulkJobExecuterManager.getInstance().getJobExecuter(getId());
			if(executor == null || !(executor.getWork() instanceof GatherWork)) {
				logger.error("gather receive: job is null: " + getId());
			}
			else {
				((GatherWork)executor.getWork()).received(sb.toString());
			}
		}
		catch(Exception e) {
			logger.error(ExceptionUtil.getStackTrace(e));
		}
		super.end();
	}
}
