package org.ixrilix.ara.bulk.api;

import org.ixrilix.ara.storage.make.StorageMaker;
import org.ixrilix.common.util.ExceptionUtil;
import org.ixrilix.open.api.ApiMessage;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Order to the master engine: make the storage from an Excel file (payload: "storageId,filePath",
 * a path this engine reads). The rows become the storage's input (StorageMaker.excelToInput),
 * then the storage is made. Replies SUCCESS, or FAIL and why.
 */
public class BULK0007 extends ApiMessage {

	private static final Logger logger = LoggerFactory.getLogger(BULK0007.class);

	@Override
	public void execute(String message) {
		try {
			int index = message.indexOf(',');
			String storageId = message.substring(0, index);
			StorageMaker.excelToInput(storageId, message.substring(index + 1));
			communication.sendMessage(StorageMaker.make(storageId));
		}
		catch(Exception e) {
			logger.error(ExceptionUtil.getStackTrace(e));
			communication.sendMessage("FAIL " + e.toString());
		}
	}
}
