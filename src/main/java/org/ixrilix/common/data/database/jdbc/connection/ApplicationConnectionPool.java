package org.ixrilix.common.data.database.jdbc.connection;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.ixrilix.common.config.Config;
import org.ixrilix.common.security.Login;
import org.ixrilix.common.security.vo.LoginVo;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Connections to the application database that Config names. Each thread keeps its own
 * connection in auto-commit mode; a closed or broken one is opened again on the next call, so a
 * caller may close what it got or leave it open. The connections of threads that have ended are
 * closed when the next one is handed out, so that the connections follow the live threads.
 */
public class ApplicationConnectionPool {
	private static final Logger logger = LoggerFactory.getLogger(ApplicationConnectionPool.class);

	private static final ApplicationConnectionPool instance = new ApplicationConnectionPool();

	private final Map<Thread, Connection> threadConnection = new ConcurrentHashMap<Thread, Connection>();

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
		closeEndedThreadConnections();
		Connection conn = threadConnection.get(Thread.currentThread());
		if (conn == null || conn.isClosed() || !conn.isValid(5)) {
			if (conn != null) {
				try {
					conn.close();
				} catch (SQLException e) {
					logger.warn("connection close fail: " + e.getMessage());
				}
			}
			conn = newConnection();
			threadConnection.put(Thread.currentThread(), conn);
		}
		return conn;
	}

	private void closeEndedThreadConnections() {
		for (Map.Entry<Thread, Connection> entry : threadConnection.entrySet()) {
			if (entry.getKey().isAlive() || !threadConnection.remove(entry.getKey(), entry.getValue())) continue;
			try {
				entry.getValue().close();
			} catch (SQLException e) {
				logger.warn("connection close fail: " + e.getMessage());
			}
		}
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
