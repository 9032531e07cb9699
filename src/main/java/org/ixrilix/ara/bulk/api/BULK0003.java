package org.ixrilix.ara.bulk.api;

import org.ixrilix.ara.storage.make.StorageDataReceiver;
import org.ixrilix.open.api.ApiMessage;

/**
 * Poll of the storage make to an engine (payload: storage id): has this engine received all its
 * share? Replies SUCCESS, or FAIL and why (still receiving, nothing received, write error).
 */
public class BULK0003 extends ApiMessage {

	@Override
	public void execute(String message) {
		StorageDataReceiver receiver = StorageDataReceiver.getReceiver(message);
		if(receiver == null) communication.sendMessage("FAIL no data received : " + message);
		else if(receiver.isError()) communication.sendMessage("FAIL storage write error : " + message);
		else if(!receiver.isEnd()) communication.sendMessage("FAIL receiving : " + message);
		else communication.sendMessage("SUCCESS");
	}
}
