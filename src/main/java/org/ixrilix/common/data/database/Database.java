/*
 * Static helpers on the application connection pool that give the next sequence value, the
 * database clock and the table names; every failure comes back as an unchecked exception.
 */
package org.ixrilix.common.data.database;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.ixrilix.common.data.database.jdbc.JDBCUtil;
import org.ixrilix.common.data.database.jdbc.connection.ApplicationConnectionPool;

/** 시퀀스, 데이터베이스 시각, 테이블 목록 */
public class Database {

	/** 시퀀스의 다음 값 (스키마를 붙인 이름도 가능: newmoa.SEQ_X) */
	public static String nextVal(String sequenceName) {
		// Uses the SEQUENCE.NEXTVAL FROM DUAL form, and JDBCUtil returns the value as text.
		return JDBCUtil.getResultOne("SELECT " + sequenceName + ".NEXTVAL FROM DUAL");
	}

	/** 데이터베이스 시계의 현재 시각 (밀리초) */
	public static long getDateTime() {
		// SYSDATE from DUAL yields one row, so rs.next() is called once without a check; the
		// timestamp then becomes epoch milliseconds.
		try (java.sql.Statement stmt = ApplicationConnectionPool.getInstance().getConnection().createStatement();
				ResultSet rs = stmt.executeQuery("SELECT SYSDATE FROM DUAL")) {
			rs.next();
			return rs.getTimestamp(1).getTime();
		} catch (SQLException e) {
			throw new IllegalStateException(e);
		}
	}

	public static List<String> getTableNameList() {
		try {
			return getTableNameList(ApplicationConnectionPool.getInstance().getConnection());
		} catch (SQLException e) {
			throw new IllegalStateException(e);
		}
	}

	public static List<String> getTableNameList(Connection conn) throws SQLException {
		List<String> tableList = new ArrayList<String>();
		// Lists every table in the connection's catalog: the schema is null (any schema) and the
		// name pattern % matches all names. The type filter TABLE leaves out views.
		try (ResultSet rs = conn.getMetaData().getTables(conn.getCatalog(), null, "%", new String[] { "TABLE" })) {
			while (rs.next()) tableList.add(rs.getString("TABLE_NAME"));
		}
		return tableList;
	}
}
