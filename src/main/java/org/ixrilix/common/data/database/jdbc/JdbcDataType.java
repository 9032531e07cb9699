package org.ixrilix.common.data.database.jdbc;

/**
 * Type of a PrepareStatementData value. DATE_TIME: epoch milliseconds bound as a timestamp.
 */
public enum JdbcDataType {
	DATE_TIME
}
