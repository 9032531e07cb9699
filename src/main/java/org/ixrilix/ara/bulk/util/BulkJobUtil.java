package org.ixrilix.ara.bulk.util;

import org.ixrilix.ara.bulk.job.vo.BulkJobConfigVo;
import org.ixrilix.ara.bulk.job.vo.BulkJobStorageVo;
import org.ixrilix.ara.bulk.job.vo.BulkJobVo;
import org.ixrilix.engine.EngineUtil;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Helpers for the code that registers bulk jobs.
 */
public class BulkJobUtil {

	private static final Logger logger = LoggerFactory.getLogger(BulkJobUtil.class);

	/**
	 * Blocks until the job row and the given numbers of its storage rows and config rows can be
	 * read from the database, checking every 500 ms.
	 */
	public static void waitJobReg(String jobId, int storageCount, int configCount) {
		while(true) {
			int jobCount = EngineUtil.getVoList(BulkJobVo.class, "ID_BULK_JOB = ?", jobId).size();
			int regStorageCount = EngineUtil.getVoList(BulkJobStorageVo.class, "ID_BULK_JOB = ?", jobId).size();
			int regConfigCount = EngineUtil.getVoList(BulkJobConfigVo.class, "ID_BULK_JOB = ?", jobId).size();
			if(jobCount > 0 && regStorageCount >= storageCount && regConfigCount >= configCount) return;
			logger.debug("job reg wait: " + jobId + " storage " + regStorageCount + "/" + storageCount + " config " + regConfigCount + "/" + configCount);
			try {
				Thread.sleep(500);
			}
			catch(InterruptedException e) {
				Thread.currentThread().interrupt();
				return;
			}
		}
	}
}
