package org.ixrilix.common.data.database.jdbc.connection;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

/**
 * Opens JDBC connections. The first argument is a driver class name (loaded before connecting) or
 * a database type such as "drill", "hive" or "Oracle", whose driver the JDBC URL selects.
 */
public class ConnectionFactory {

	public static Connection newConnection(String typeOrDriverClass, String url, String user, String password)
			throws ClassNotFoundException, SQLException {
		if (typeOrDriverClass != null && typeOrDriverClass.contains(".")) Class.forName(typeOrDriverClass);
		return DriverManager.getConnection(url, user, password);
	}
}
