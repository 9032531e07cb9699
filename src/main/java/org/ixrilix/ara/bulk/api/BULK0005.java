package org.ixrilix.ara.bulk.api;

import org.ixrilix.ara.storage.make.StorageDataReceiver;
import org.ixrilix.common.util.ExceptionUtil;
import org.ixrilix.open.api.ApiMessage;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * End of the storage make to an engine (payload: storage id): this engine records the folder of
 * what it received, as its part (TB_ARA_STORAGE_ENGINE) or copy (TB_ARA_STORAGE_COPY) of the
 * storage. Replies SUCCESS, or FAIL and why.
 */
public class BULK0005 extends ApiMessage {

	private static final Logger logger = LoggerFactory.getLogger(BULK0005.class);

	@Override
	public void execute(String message) {
		try {
			StorageDataReceiver receiver = StorageDataReceiver.removeReceiver(message);
			if(receiver == null) {
				communication.sendMessage("FAIL no data received : " + message);
				return;
			}
			StorageDataReceiver.register(message, receiver.isCopy(), receiver.getPath());
			communication.sendMessage("SUCCESS");
		}
		catch(Exception e) {
			logger.error(ExceptionUtil.getStackTrace(e));
			communication.sendMessage("FAIL " + e.toString());
		}
	}
}
