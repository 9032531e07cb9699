/*
 * Each method has a form that uses a pooled application connection and a form that takes a given
 * connection; the pooled form gets its connection through connection() and delegates to the other.
 */
package org.ixrilix.common.data.database.jdbc;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.ixrilix.common.data.database.jdbc.connection.ApplicationConnectionPool;

/**
 * Runs SQL given as text, on the application database or on a connection the caller holds.
 * Values come back as strings; a failure is thrown unchecked with the statement in its message.
 */
public class JDBCUtil {

	public static int execute(String sql) {
		return execute(connection(), sql);
	}

	/** 변경된 행 수를 반환한다. */
	public static int execute(Connection conn, String sql) {
		try (Statement stmt = conn.createStatement()) {
			stmt.execute(sql);
			// getUpdateCount is -1 when the statement gave a result set or no count, so a SELECT
			// run here returns 0 instead of -1.
			return Math.max(stmt.getUpdateCount(), 0);
		} catch (SQLException e) {
			throw error(sql, e);
		}
	}

	/** 첫 행의 첫 컬럼, 행이 없으면 null */
	public static String getResultOne(String sql) {
		return getResultOne(connection(), sql);
	}

	public static String getResultOne(Connection conn, String sql) {
		try (Statement stmt = conn.createStatement(); ResultSet rs = stmt.executeQuery(sql)) {
			// Also null when the first row's first column is SQL NULL, so a null result does not
			// prove there was no row.
			return rs.next() ? rs.getString(1) : null;
		} catch (SQLException e) {
			throw error(sql, e);
		}
	}

	/** 모든 행의 첫 컬럼 */
	public static List<String> getList(String sql) {
		return getList(connection(), sql);
	}

	public static List<String> getList(Connection conn, String sql) {
		List<String> list = new ArrayList<String>();
		try (Statement stmt = conn.createStatement(); ResultSet rs = stmt.executeQuery(sql)) {
			while (rs.next()) list.add(rs.getString(1));
		} catch (SQLException e) {
			throw error(sql, e);
		}
		return list;
	}

	/** 행마다 컬럼명(label) -> 값 */
	public static List<Map<String, String>> getResultList(String sql) {
		return getResultList(connection(), sql);
	}

	public static List<Map<String, String>> getResultList(Connection conn, String sql) {
		List<Map<String, String>> list = new ArrayList<Map<String, String>>();
		try (Statement stmt = conn.createStatement(); ResultSet rs = stmt.executeQuery(sql)) {
			ResultSetMetaData meta = rs.getMetaData();
			while (rs.next()) {
				// A LinkedHashMap keeps the SELECT column order. Keys are labels, so an alias
				// names its column, and when two columns share a label only the later value is
				// kept.
				Map<String, String> row = new LinkedHashMap<String, String>();
				for (int i = 1; i <= meta.getColumnCount(); i++) row.put(meta.getColumnLabel(i), rs.getString(i));
				list.add(row);
			}
		} catch (SQLException e) {
			throw error(sql, e);
		}
		return list;
	}

	/** 테이블의 모든 행 */
	public static List<Map<String, String>> getAllResultList(String tableName) {
		return getResultList("SELECT * FROM " + tableName);
	}

	public static boolean isRowData(String sql) {
		// Loads every row just to test for one, so a query with many rows costs as much as reading
		// them all.
		return getResultList(sql).size() > 0;
	}

	/** 데이터베이스 종류별 현재 시각 함수명 */
	public static String getSysDateName(String databaseType) {
		// Matches the type name as a substring in any case: "MSSQL" gives GETDATE(), "ORACLE"
		// gives SYSDATE, and null or any other name gives NOW().
		if (databaseType != null && databaseType.toLowerCase().contains("mssql")) return "GETDATE()";
		if (databaseType != null && databaseType.toLowerCase().contains("oracle")) return "SYSDATE";
		return "NOW()";
	}

	private static Connection connection() {
		try {
			return ApplicationConnectionPool.getInstance().getConnection();
		} catch (SQLException e) {
			// Pool failures are rethrown unchecked, so callers of the one-argument forms need no
			// SQLException handling.
			throw new IllegalStateException("database connection error", e);
		}
	}

	private static IllegalStateException error(String sql, SQLException e) {
		// Keeps the driver message and appends the statement, e.g. "table not found [SELECT * FROM
		// X]", with the SQLException as the cause.
		return new IllegalStateException(e.getMessage() + " [" + sql + "]", e);
	}
}
