package org.ixrilix.common.data.database.jdbc.connection;

import java.sql.Connection;
import java.sql.SQLException;

import org.ixrilix.common.config.Config;
import org.ixrilix.common.security.Login;
import org.ixrilix.common.security.vo.LoginVo;

/**
 * Connections to the application database that Config names. Each thread keeps its own
 * connection in auto-commit mode; a closed or broken one is opened again on the next call, so a
 * caller may close what it got or leave it open.
 */
public class ApplicationConnectionPool {

	private static final ApplicationConnectionPool instance = new ApplicationConnectionPool();

	private final ThreadLocal<Connection> threadConnection = new ThreadLocal<Connection>();

	/** The database the connections use; null for the one of application.database.url. */
	private final String catalog;

	public ApplicationConnectionPool() {
		this(null);
	}

	/** Connections to another database of the application database's server (e.g. the MOA collect database). */
	public ApplicationConnectionPool(String catalog) {
		this.catalog = catalog;
	}

	public static ApplicationConnectionPool getInstance() {
		return instance;
	}

	public Connection getConnection() throws SQLException {
		Connection conn = threadConnection.get();
		if (conn == null || conn.isClosed() || !conn.isValid(5)) {
			conn = newConnection();
			threadConnection.set(conn);
		}
		return conn;
	}

	public Connection getCommitConnection() throws SQLException {
		return getConnection();
	}

	public boolean isAutoCommit() {
		return true;
	}

	private Connection newConnection() throws SQLException {
		String typeOrDriverClass = Config.getDatabaseDriverClass();
		if (typeOrDriverClass == null) typeOrDriverClass = Config.getDatabaseType();
		String userId = Config.getDatabaseUser();
		String password = Config.getDatabasePassword();
		if ("Y".equalsIgnoreCase(Config.getConfig("application.login.encrypt", "N").trim())) {
			LoginVo loginVo = Login.decryption(userId, password);
			userId = loginVo.getID_USER();
			password = loginVo.getPASSWORD();
		}
		try {
			Connection conn = ConnectionFactory.newConnection(typeOrDriverClass, Config.getDatabaseUrl(), userId, password);
			conn.setAutoCommit(true);
			if (catalog != null) conn.setCatalog(catalog);
			return conn;
		} catch (ClassNotFoundException e) {
			throw new SQLException(e);
		}
	}
}
