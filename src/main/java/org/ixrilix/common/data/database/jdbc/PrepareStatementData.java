package org.ixrilix.common.data.database.jdbc;

/**
 * One parameter of a prepared statement, put in a map under its 1-based index.
 */
public class PrepareStatementData {

	Object data;

	/** true: data is epoch milliseconds and is bound as a timestamp */
	boolean dateTime;

	public void setData(Object data) {
		this.data = data;
	}

	public void setType(JdbcDataType type) {
		this.dateTime = type == JdbcDataType.DATE_TIME;
	}

	public void setType(JDBCDataType type) {
		this.dateTime = type == JDBCDataType.DATE;
	}
}
