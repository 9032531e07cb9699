/*
 * Sends bulk command codes to engine API endpoints and returns or logs each reply. The all-engine
 * methods walk the code list from BulkEngineUtil and call the per-engine method once per code.
 * makeStorage addresses only the master engine. Each request opens an ApiClient, sends one
 * message, disconnects and returns the reply string.
 */
package org.ixrilix.ara.bulk.console;

import java.util.List;

import org.ixrilix.ara.bulk.util.BulkEngineUtil;
import org.ixrilix.common.network.socket.HostAddrPort;
import org.ixrilix.common.network.socket.IpPort;
import org.ixrilix.engine.EngineUtil;
import org.ixrilix.engine.console.EngineConsole;
import org.ixrilix.engine.node.MasterNode;
import org.ixrilix.open.api.client.ApiClient;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BulkConsole {

	private static final Logger logger = LoggerFactory.getLogger(BulkConsole.class);
	
	
	/**
	 * Calls bulkDefaultSet for each engine code in list order and logs each reply; an empty list
	 * sends nothing.
	 */
	public static void bulkDefaultSetAllEngine() {
		List<String> engineCodeList = BulkEngineUtil.getBulkEngineCodeList();
		for (String engineCode : engineCodeList) {
			logger.info(engineCode + " bulkDefaultSet: " + bulkDefaultSet(engineCode));
		}
	}
	
	/**
	 * Sends the bare code BULK0001 with no payload to the engine's API address and returns the
	 * reply received before disconnecting.
	 */
	public static String bulkDefaultSet(String engineCode) {
		IpPort ipPort = EngineUtil.getApiIpPort(engineCode);
		ApiClient apiClient = new ApiClient(ipPort.getIpAddress(), ipPort.getPort());
		String result = apiClient.sendToReceiveMessage("BULK0001");
		apiClient.disConnect();
		return result;
	}
	
	public static void benchmarkAllEngine() {
		List<String> engineCodeList = BulkEngineUtil.getBulkEngineCodeList();
		for (String engineCode : engineCodeList) {
			logger.info(engineCode + " bulkDefaultSet: " + benchmark(engineCode));
		}
	}
	
	public static String benchmark(String engineCode) {
		IpPort ipPort = EngineUtil.getApiIpPort(engineCode);
		ApiClient apiClient = new ApiClient(ipPort.getIpAddress(), ipPort.getPort());
		String result = apiClient.sendToReceiveMessage("BULK0002");
		apiClient.disConnect();
		return result;
	}
	
	
	/**
	 * Finds the master through EngineConsole.getHostAddrPort and MasterNode.getMasterEngineCode,
	 * not the database lookup the other classes use. The id follows BULK0006 directly, so "s1"
	 * sends "BULK0006s1".
	 */
	public static String makeStorage(String storageId) {
		HostAddrPort hostAddrPort = EngineConsole.getHostAddrPort(MasterNode.getMasterEngineCode());
		ApiClient apiClient = new ApiClient(hostAddrPort.getHostAddress(), hostAddrPort.getPort());
		String result = apiClient.sendToReceiveMessage("BULK0006" + storageId);
		apiClient.disConnect();
        return result;
		
	}
	
	
	public static IpPort getMasterEngineIpPort() {
		String engineCode = MasterNode.getMasterEngineCodeToDb();
		IpPort ipPort = EngineUtil.getApiIpPort(engineCode);
		return ipPort;
	}
	
	public static void main(String[] args) {
		benchmarkAllEngine();
	}
}
