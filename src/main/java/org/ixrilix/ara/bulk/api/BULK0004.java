package org.ixrilix.ara.bulk.api;

import java.io.BufferedReader;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.ixrilix.ara.storage.make.StorageDataReceiver;
import org.ixrilix.common.util.ExceptionUtil;
import org.ixrilix.open.api.ApiMessage;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Poll of the storage make to an engine (payload: storage id): what this engine keeps of the
 * storage. Replies "SUCCESS&lt;documents&gt;,&lt;KB&gt;" (the documents are the non-empty lines
 * of its folder, the size rounded up to KB), or FAIL and why.
 */
public class BULK0004 extends ApiMessage {

	private static final Logger logger = LoggerFactory.getLogger(BULK0004.class);

	@Override
	public void execute(String message) {
		try {
			StorageDataReceiver receiver = StorageDataReceiver.getReceiver(message);
			if(receiver == null || !receiver.isEnd()) {
				communication.sendMessage("FAIL no data received : " + message);
				return;
			}
			int count = 0;
			long bytes = 0;
			File[] files = new File(receiver.getPath()).listFiles(File::isFile);
			for(File file : files) {
				bytes += file.length();
				try (BufferedReader reader = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
					String line;
					while((line = reader.readLine()) != null) {
						if(!line.isEmpty()) count++;
					}
				}
			}
			communication.sendMessage("SUCCESS" + count + "," + (bytes + 1023) / 1024);
		}
		catch(Exception e) {
			logger.error(ExceptionUtil.getStackTrace(e));
			communication.sendMessage("FAIL " + e.toString());
		}
	}
}
