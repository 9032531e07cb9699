/*
 * Reads table definitions and sequences for the connected user from Oracle's data dictionary views
 * and turns each result row into a data object. getTableInfo runs one lookup for each requested
 * name, then fills in columns, constraints, indexes and index expressions through further queries.
 * All of these queries go through the query helper, which returns rows as string arrays.
 */
package org.ixrilix.moa.util.dump.oracle;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.ixrilix.moa.util.dump.oracle.data.OracleColumn;
import org.ixrilix.moa.util.dump.oracle.data.OracleConstraint;
import org.ixrilix.moa.util.dump.oracle.data.OracleIndex;
import org.ixrilix.moa.util.dump.oracle.data.OracleIndexColumn;
import org.ixrilix.moa.util.dump.oracle.data.OracleIndexExpressions;
import org.ixrilix.moa.util.dump.oracle.data.OracleSequence;
import org.ixrilix.moa.util.dump.oracle.data.OracleTable;

/**
 * Oracle 사용자 스키마의 테이블 정의와 시퀀스를 데이터 사전(USER_TABLES, USER_TAB_COLUMNS, USER_CONSTRAINTS,
 * USER_INDEXES, USER_SEQUENCES ...)에서 읽는다.
 */
public class OracleDump {

	/**
	 * The connection is never closed here; each statement and result set is closed by
	 * try-with-resources in its own method.
	 */
	private final Connection conn;

	public OracleDump(Connection conn) {
		this.conn = conn;
	}

	/**
	 * Every sequence value, numeric ones included, is read with getString, so large MAX_VALUE
	 * numbers arrive as text without overflow.
	 */
	public List<OracleSequence> getSequenceList() throws SQLException {
		List<OracleSequence> list = new ArrayList<OracleSequence>();
		try (PreparedStatement ps = conn.prepareStatement(
				"SELECT SEQUENCE_NAME, MIN_VALUE, MAX_VALUE, INCREMENT_BY, CYCLE_FLAG, CACHE_SIZE, LAST_NUMBER FROM USER_SEQUENCES ORDER BY SEQUENCE_NAME");
				ResultSet rs = ps.executeQuery()) {
			while (rs.next()) {
				OracleSequence seq = new OracleSequence();
				seq.setSEQUENCE_NAME(rs.getString(1));
				seq.setMIN_VALUE(rs.getString(2));
				seq.setMAX_VALUE(rs.getString(3));
				seq.setINCREMENT_BY(rs.getString(4));
				seq.setCYCLE_FLAG(rs.getString(5));
				seq.setCACHE_SIZE(rs.getString(6));
				seq.setLAST_NUMBER(rs.getString(7));
				list.add(seq);
			}
		}
		return list;
	}

	/**
	 * 이름이 주어진 테이블들의 정의. 사전에 없는 이름은 건너뛴다.
	 */
	public List<OracleTable> getTableInfo(List<String> tableNames) throws SQLException, InstantiationException, IllegalAccessException {
		List<OracleTable> list = new ArrayList<OracleTable>();
		for (String name : tableNames) {
			// The name must match exactly, in the case the dictionary stores, which is upper case
			// for unquoted Oracle names. The comment join is a LEFT join, so a table without a
			// comment still returns a row, with a null comment.
			List<String[]> rows = query("SELECT T.TABLE_NAME, C.COMMENTS FROM USER_TABLES T LEFT JOIN USER_TAB_COMMENTS C ON C.TABLE_NAME = T.TABLE_NAME WHERE T.TABLE_NAME = ?", name);
			// A name with no match is skipped silently, so the result can be shorter than the
			// input list.
			if (rows.isEmpty()) continue;
			OracleTable table = new OracleTable();
			table.setTableName(rows.get(0)[0]);
			table.setTableComment(rows.get(0)[1]);
			// Columns must be loaded before the constraint step, which takes this same column list
			// and reuses its objects instead of building new ones.
			table.setColumnList(getColumnList(name));
			table.setConstraintList(getConstraintList(name, table.getColumnList()));
			table.setIndexList(getIndexList(name));
			table.setExpressionsList(getExpressionsList(name));
			list.add(table);
		}
		return list;
	}

	private List<OracleColumn> getColumnList(String table) throws SQLException {
		List<OracleColumn> list = new ArrayList<OracleColumn>();
		for (String[] r : query("SELECT C.COLUMN_NAME, C.DATA_TYPE, C.DATA_LENGTH, C.DATA_PRECISION, C.DATA_SCALE, C.DATA_DEFAULT, C.COLUMN_ID, C.NULLABLE, M.COMMENTS"
				+ " FROM USER_TAB_COLUMNS C LEFT JOIN USER_COL_COMMENTS M ON M.TABLE_NAME = C.TABLE_NAME AND M.COLUMN_NAME = C.COLUMN_NAME"
				+ " WHERE C.TABLE_NAME = ? ORDER BY C.COLUMN_ID", table)) {
			OracleColumn col = new OracleColumn();
			col.setColumnName(r[0]);
			col.setDataType(r[1]);
			// Length, precision and scale pass through toInteger, so a null such as DATA_PRECISION
			// on a non-numeric column stays null and does not become 0.
			col.setDataLength(toInteger(r[2]));
			col.setDataPrecision(toInteger(r[3]));
			col.setDataScale(toInteger(r[4]));
			col.setDataDefault(r[5]);
			col.setColumnID(toInteger(r[6]));
			// Only an exact N marks a column NOT NULL; Y, null or any other value counts as
			// nullable.
			col.setNullable(!"N".equals(r[7]));
			col.setColumnComment(r[8]);
			list.add(col);
		}
		return list;
	}

	private List<OracleConstraint> getConstraintList(String table, List<OracleColumn> columns) throws SQLException {
		List<OracleConstraint> list = new ArrayList<OracleConstraint>();
		// Each constraint triggers a second query for its columns, so a table with n constraints
		// costs n + 1 round trips.
		for (String[] r : query("SELECT CONSTRAINT_NAME, CONSTRAINT_TYPE, INDEX_NAME FROM USER_CONSTRAINTS WHERE TABLE_NAME = ? ORDER BY CONSTRAINT_NAME", table)) {
			OracleConstraint con = new OracleConstraint();
			con.setConstraintName(r[0]);
			con.setConstraintType(r[1]);
			con.setIndexName(r[2]);
			List<OracleColumn> conColumns = new ArrayList<OracleColumn>();
			for (String[] c : query("SELECT COLUMN_NAME FROM USER_CONS_COLUMNS WHERE TABLE_NAME = ? AND CONSTRAINT_NAME = ? ORDER BY POSITION", table, r[0])) {
				// Constraint columns are looked up by name in the list loaded earlier. A name not
				// found there is dropped, and the order follows POSITION.
				for (OracleColumn col : columns) {
					if (col.getColumnName().equals(c[0])) conColumns.add(col);
				}
			}
			con.setColunmList(conColumns);
			list.add(con);
		}
		return list;
	}

	private List<OracleIndex> getIndexList(String table) throws SQLException {
		List<OracleIndex> list = new ArrayList<OracleIndex>();
		for (String[] r : query("SELECT INDEX_NAME, UNIQUENESS FROM USER_INDEXES WHERE TABLE_NAME = ? ORDER BY INDEX_NAME", table)) {
			OracleIndex idx = new OracleIndex();
			idx.setIndexName(r[0]);
			idx.setUniqueness(r[1]);
			List<OracleIndexColumn> cols = new ArrayList<OracleIndexColumn>();
			for (String[] c : query("SELECT COLUMN_NAME, COLUMN_POSITION, DESCEND FROM USER_IND_COLUMNS WHERE TABLE_NAME = ? AND INDEX_NAME = ? ORDER BY COLUMN_POSITION", table, r[0])) {
				OracleIndexColumn col = new OracleIndexColumn();
				col.setColumnName(c[0]);
				col.setColumnPosition(toInteger(c[1]));
				col.setDescend(c[2]);
				cols.add(col);
			}
			idx.setColumnList(cols);
			list.add(idx);
		}
		return list;
	}

	private List<OracleIndexExpressions> getExpressionsList(String table) throws SQLException {
		List<OracleIndexExpressions> list = new ArrayList<OracleIndexExpressions>();
		// This query has no ORDER BY, so the expressions come back in whatever order the database
		// returns; COLUMN_POSITION is kept so callers can sort.
		for (String[] r : query("SELECT TABLE_NAME, INDEX_NAME, COLUMN_EXPRESSION, COLUMN_POSITION FROM USER_IND_EXPRESSIONS WHERE TABLE_NAME = ?", table)) {
			OracleIndexExpressions exp = new OracleIndexExpressions();
			exp.setTABLE_NAME(r[0]);
			exp.setINDEX_NAME(r[1]);
			exp.setCOLUMN_EXPRESSION(r[2]);
			exp.setCOLUMN_POSITION(toInteger(r[3]));
			list.add(exp);
		}
		return list;
	}

	/**
	 * Binds the parameters in order with setString, so the number of ? placeholders must equal
	 * params.length; every column comes back as a string or null.
	 */
	private List<String[]> query(String sql, String... params) throws SQLException {
		List<String[]> rows = new ArrayList<String[]>();
		try (PreparedStatement ps = conn.prepareStatement(sql)) {
			for (int i = 0; i < params.length; i++) ps.setString(i + 1, params[i]);
			try (ResultSet rs = ps.executeQuery()) {
				// The row width comes from the result metadata, so each array has exactly as many
				// entries as the SELECT list.
				int n = rs.getMetaData().getColumnCount();
				while (rs.next()) {
					String[] row = new String[n];
					for (int i = 0; i < n; i++) row[i] = rs.getString(i + 1);
					rows.add(row);
				}
			}
		}
		return rows;
	}

	private static Integer toInteger(String value) {
		// Trims before parsing. Text that is not an integer, or that falls outside int range,
		// throws NumberFormatException out of the calling method.
		return value == null ? null : Integer.valueOf(value.trim());
	}
}
