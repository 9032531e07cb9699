package org.ixrilix.ara.bulk.api;

import org.ixrilix.ara.storage.make.StorageMaker;
import org.ixrilix.common.util.ExceptionUtil;
import org.ixrilix.open.api.ApiMessage;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Order to the master engine: make the storage (payload: storage id, a row of TB_ARA_STORAGE)
 * from the files of its input folder (StorageMaker). Replies when made: SUCCESS, or FAIL and why.
 */
public class BULK0006 extends ApiMessage {

	private static final Logger logger = LoggerFactory.getLogger(BULK0006.class);

	@Override
	public void execute(String message) {
		try {
			communication.sendMessage(StorageMaker.make(message));
		}
		catch(Exception e) {
			logger.error(ExceptionUtil.getStackTrace(e));
			communication.sendMessage("FAIL " + e.toString());
		}
	}
}
