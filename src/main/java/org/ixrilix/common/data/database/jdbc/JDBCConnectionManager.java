/*
 * Keeps one open connection per id in a concurrent map; replacing or removing an id closes the
 * connection it held.
 */
package org.ixrilix.common.data.database.jdbc;

import java.sql.Connection;
import java.util.concurrent.ConcurrentHashMap;

/** Named connections kept open beside the application database (HBase, Hive). */
public class JDBCConnectionManager {

	private static final ConcurrentHashMap<String, Connection> connectionMap = new ConcurrentHashMap<String, Connection>();

	public static void putConnection(String id, Connection conn) {
		Connection old = connectionMap.put(id, conn);
		// Putting the same connection again leaves it open. A close failure is ignored, so the new
		// connection stays registered.
		if (old != null && old != conn) close(old);
	}

	public static void closeConnection(String id) {
		Connection conn = connectionMap.remove(id);
		if (conn != null) close(conn);
	}

	private static void close(Connection conn) {
		try {
			conn.close();
		} catch (Exception e) {
		}
	}
}
