/*
 * Runs an ApiServer on a free local port and checks ApiClient replies for three codes: one mapped
 * by the code table, one resolved to a class named after the code with the rest of the message as
 * payload, and an unknown code.
 */
package org.ixrilix.open.api.server;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.net.ServerSocket;

import org.ixrilix.open.api.client.ApiClient;
import org.junit.jupiter.api.Test;

class ApiServerTest {

	@Test
	void theCodeFindsItsApiByClassNameOrByTheCodeTable() throws Exception {
		int port;
		try (ServerSocket free = new ServerSocket(0)) {
			port = free.getLocalPort();
		}
		ApiServer apiServer = new ApiServer(port);
		// Daemon, so the test JVM can exit while the server thread is still listening.
		apiServer.setDaemon(true);
		apiServer.start();

		ApiClient apiClient = new ApiClient("127.0.0.1", port);
		// TB_IXRILIX_API: PING0001 -> PingApi
		assertEquals("SUCCESS", apiClient.sendToReceiveMessage("PING0001"));
		// a class named after its code: org.ixrilix.ara.bulk.api.BULK0201, payload "77"
		assertEquals("FAIL job is null : 77", apiClient.sendToReceiveMessage("BULK020177"));
		assertEquals("FAIL unknown api: NONE0000", apiClient.sendToReceiveMessage("NONE0000"));
		apiClient.disConnect();
	}
}
