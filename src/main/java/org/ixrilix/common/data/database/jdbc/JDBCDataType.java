package org.ixrilix.common.data.database.jdbc;

/**
 * Older name of JdbcDataType. DATE: epoch milliseconds bound as a timestamp.
 */
public enum JDBCDataType {
	DATE
}
