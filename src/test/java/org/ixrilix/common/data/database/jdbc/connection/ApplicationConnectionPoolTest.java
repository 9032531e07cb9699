/*
 * Sends API messages to a started master and compares the database's connection count before and
 * after them. The test passes if 30 extra messages raise the count by at most five.
 */
package org.ixrilix.common.data.database.jdbc.connection;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.ixrilix.common.data.database.jdbc.JDBCUtil;
import org.ixrilix.engine.EngineUtil;
import org.ixrilix.engine.TestMaster;
import org.junit.jupiter.api.Test;

/** Every API message runs on a thread of its own: the engine's connections follow its live threads. */
class ApplicationConnectionPoolTest {

	private static int connections() throws Exception {
		// The pause gives the connections of ended threads time to close before they are counted.
		Thread.sleep(300);
		// Counts the server's processes that use the current schema, which includes this test's
		// own connections.
		return Integer.parseInt(JDBCUtil.getResultOne("SELECT COUNT(*) FROM information_schema.PROCESSLIST WHERE DB = DATABASE()"));
	}

	@Test
	void theConnectionsOfEndedThreadsAreClosed() throws Exception {
		TestMaster.start();
		// One message is sent before the baseline, so connections the engine opens on first use
		// are already in the before count.
		assertEquals("SUCCESS", EngineUtil.sendToReceiveMessage("MASTER01", "PING0001"));
		int before = connections();
		for (int i = 0; i < 30; i++) {
			assertEquals("SUCCESS", EngineUtil.sendToReceiveMessage("MASTER01", "PING0001"));
		}
		int after = connections();
		// The slack of five covers threads still alive when the count is taken; growth by one
		// connection per message would give about 30.
		assertTrue(after <= before + 5, before + " connections, then " + after + " after 30 messages");
	}
}
