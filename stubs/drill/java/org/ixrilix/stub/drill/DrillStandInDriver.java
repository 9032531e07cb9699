package org.ixrilix.stub.drill;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Properties;
import java.util.Set;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for Apache Drill over HBase (the "drill" connection of Config.setHbase). Not Drill: a
 * JDBC driver for URLs "jdbc:drill:<mariadb url without jdbc:>", e.g.
 * jdbc:drill:mariadb://127.0.0.1:3306/ixrilix?, that runs the Drill SQL the program sends on
 * MariaDB tables of the database named with "_hbase" added (ixrilix_hbase, made if missing). Each HBase table is a table with a ROW_KEY
 * key and one text column per qualifier (the family is dropped). Like HBase, tables and columns
 * come into being when first written or read. What it accepts:
 * - the schema IXRILIX. (dropped), CONVERT_FROM(x, 'UTF8') / CONVERT_TO(x, 'UTF8') (give x),
 *   alias.FAMILY.QUALIFIER (gives alias.QUALIFIER), UNIX_TIMESTAMP(text, 'yyyyMMddHHmmss'),
 *   the charset literal _UTF16'...' (the plain string literal '...');
 * - UPSERT INTO table (ROW_KEY, FAMILY.QUALIFIER, ...) VALUES (...): writes those cells of the row;
 * - DELETE FROM table WHERE ...; other SQL that MariaDB takes as it stands.
 */
public class DrillStandInDriver implements Driver {
	private static final String PREFIX = "jdbc:drill:";

	static {
		try {
			DriverManager.registerDriver(new DrillStandInDriver());
		} catch (SQLException e) {
			throw new ExceptionInInitializerError(e);
		}
	}

	@Override
	public boolean acceptsURL(String url) {
		return url != null && url.startsWith(PREFIX);
	}

	@Override
	public Connection connect(String url, Properties info) throws SQLException {
		if (!acceptsURL(url)) return null;
		String backUrl = "jdbc:" + url.substring(PREFIX.length());
		Matcher m = Pattern.compile("^(jdbc:\\w+://[^/]+/)([^?]+)(.*)$").matcher(backUrl);
		if (m.find()) {
			backUrl = m.group(1) + m.group(2) + "_hbase" + m.group(3);
			try (Connection server = DriverManager.getConnection(m.group(1) + m.group(3), info);
					Statement stmt = server.createStatement()) {
				stmt.execute("CREATE DATABASE IF NOT EXISTS `" + m.group(2) + "_hbase` CHARACTER SET utf8mb4");
				stmt.execute("CREATE FUNCTION IF NOT EXISTS `" + m.group(2) + "_hbase`.DRILL_UNIX_TIMESTAMP(v TEXT, f TEXT) RETURNS BIGINT DETERMINISTIC "
						+ "RETURN UNIX_TIMESTAMP(STR_TO_DATE(v, REPLACE(REPLACE(REPLACE(REPLACE(REPLACE(REPLACE(f, 'yyyy', '%Y'), 'MM', '%m'), 'dd', '%d'), 'HH', '%H'), 'mm', '%i'), 'ss', '%s')))");
			}
		}
		Connection conn = DriverManager.getConnection(backUrl, info);
		return (Connection) Proxy.newProxyInstance(Connection.class.getClassLoader(), new Class<?>[] { Connection.class },
				new ConnectionHandler(conn));
	}

	/** Drill SQL to MariaDB SQL. */
	static String translate(String sql) {
		String s = sql.replaceAll("(?i)\\bCONVERT_(FROM|TO)\\s*\\(", "(").replaceAll("(?i),\\s*'UTF8'\\s*\\)", ")");
		// the names are changed outside the quoted values only
		StringBuilder out = new StringBuilder();
		String[] parts = s.split("'", -1);
		for (int i = 0; i < parts.length; i++) {
			if (i > 0) out.append('\'');
			if (i % 2 == 1) {
				out.append(parts[i]);
				continue;
			}
			String part = parts[i].replaceAll("(?i)\\bIXRILIX\\.", "");
			part = part.replaceAll("(?i)\\bUNIX_TIMESTAMP\\s*\\(", "DRILL_UNIX_TIMESTAMP(");
			if (i + 1 < parts.length) part = part.replaceAll("(?i)\\b_UTF16$", "");
			out.append(part.replaceAll("\\b([A-Za-z_]\\w*)\\s*\\.\\s*([A-Za-z_]\\w*)\\s*\\.\\s*([A-Za-z_]\\w*)\\b", "$1.$3"));
		}
		s = out.toString();
		Matcher m = Pattern.compile("(?is)^\\s*UPSERT\\s+INTO\\s+(\\w+)\\s*\\(([^)]*)\\)(.*)$").matcher(s);
		if (m.find()) {
			StringBuilder columns = new StringBuilder();
			StringBuilder update = new StringBuilder();
			for (String column : m.group(2).split(",")) {
				column = column.trim();
				column = column.substring(column.lastIndexOf('.') + 1);
				if (columns.length() > 0) columns.append(", ");
				columns.append(column);
				if (column.equalsIgnoreCase("ROW_KEY")) continue;
				if (update.length() > 0) update.append(", ");
				update.append(column).append(" = VALUES(").append(column).append(')');
			}
			s = "INSERT INTO " + m.group(1) + " (" + columns + ")" + m.group(3)
					+ (update.length() > 0 ? " ON DUPLICATE KEY UPDATE " + update : " ON DUPLICATE KEY UPDATE ROW_KEY = ROW_KEY");
		}
		return s;
	}

	/** Tables named after FROM, INTO, UPDATE or JOIN. */
	static Set<String> tables(String sql) {
		Set<String> tables = new LinkedHashSet<String>();
		Matcher m = Pattern.compile("(?i)\\b(?:FROM|INTO|(?<!KEY\\s)UPDATE|JOIN)\\s+(\\w+)").matcher(sql);
		while (m.find()) tables.add(m.group(1));
		return tables;
	}

	/** Makes the missing table or column the error names; false when the error is another one. */
	static boolean repair(Connection conn, String sql, SQLException e) throws SQLException {
		String message = String.valueOf(e.getMessage());
		Matcher table = Pattern.compile("Table '[^.']*\\.?(\\w+)' doesn't exist").matcher(message);
		Matcher column = Pattern.compile("Unknown column '(?:\\w+\\.)?(\\w+)'").matcher(message);
		try (Statement stmt = conn.createStatement()) {
			if (table.find()) {
				stmt.execute("CREATE TABLE IF NOT EXISTS " + table.group(1) + " (ROW_KEY VARCHAR(512) NOT NULL PRIMARY KEY)");
				return true;
			}
			if (column.find()) {
				boolean added = false;
				for (String name : tables(sql)) {
					try {
						stmt.execute("ALTER TABLE " + name + " ADD COLUMN IF NOT EXISTS " + column.group(1) + " TEXT");
						added = true;
					} catch (SQLException notTable) {
						// an alias or a derived table
					}
				}
				return added;
			}
		}
		return false;
	}

	private static Object unwrap(InvocationTargetException e) throws Throwable {
		throw e.getCause();
	}

	private static class ConnectionHandler implements InvocationHandler {
		private final Connection conn;

		ConnectionHandler(Connection conn) {
			this.conn = conn;
		}

		@Override
		public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
			try {
				if (method.getName().equals("createStatement")) {
					Statement stmt = (Statement) method.invoke(conn, args);
					return Proxy.newProxyInstance(Statement.class.getClassLoader(), new Class<?>[] { Statement.class },
							new StatementHandler(conn, stmt, null));
				}
				if (method.getName().equals("prepareStatement")) {
					String sql = translate((String) args[0]);
					PreparedStatement pstmt = conn.prepareStatement(sql);
					return Proxy.newProxyInstance(PreparedStatement.class.getClassLoader(), new Class<?>[] { PreparedStatement.class },
							new StatementHandler(conn, pstmt, sql));
				}
				return method.invoke(conn, args);
			} catch (InvocationTargetException e) {
				return unwrap(e);
			}
		}
	}

	/** Runs the translated SQL; a missing table or column is made and the statement run again. */
	private static class StatementHandler implements InvocationHandler {
		private final Connection conn;
		private Statement stmt;
		private final String preparedSql;
		private final List<Object[]> parameterCalls = new ArrayList<Object[]>();

		StatementHandler(Connection conn, Statement stmt, String preparedSql) {
			this.conn = conn;
			this.stmt = stmt;
			this.preparedSql = preparedSql;
		}

		@Override
		public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
			String name = method.getName();
			if (preparedSql != null && name.startsWith("set") && args != null && args.length >= 2 && args[0] instanceof Integer) {
				parameterCalls.add(new Object[] { method, args });
			}
			boolean run = name.startsWith("execute") || name.equals("addBatch");
			String sql = null;
			if (run && args != null && args.length > 0 && args[0] instanceof String) {
				sql = translate((String) args[0]);
				args = args.clone();
				args[0] = sql;
			} else if (run) {
				sql = preparedSql;
			}
			for (int tries = 0;; tries++) {
				try {
					return method.invoke(stmt, args);
				} catch (InvocationTargetException e) {
					if (!run || tries > 50 || !(e.getCause() instanceof SQLException) || !repair(conn, sql, (SQLException) e.getCause())) {
						return unwrap(e);
					}
					if (preparedSql != null) {
						stmt.close();
						stmt = conn.prepareStatement(preparedSql);
						for (Object[] call : parameterCalls) ((Method) call[0]).invoke(stmt, (Object[]) call[1]);
					}
				}
			}
		}
	}

	@Override
	public DriverPropertyInfo[] getPropertyInfo(String url, Properties info) {
		return new DriverPropertyInfo[0];
	}

	@Override
	public int getMajorVersion() {
		return 1;
	}

	@Override
	public int getMinorVersion() {
		return 0;
	}

	@Override
	public boolean jdbcCompliant() {
		return false;
	}

	@Override
	public Logger getParentLogger() throws SQLFeatureNotSupportedException {
		throw new SQLFeatureNotSupportedException();
	}
}
