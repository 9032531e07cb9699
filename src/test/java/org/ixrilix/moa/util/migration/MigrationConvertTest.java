/*
 * Builds an Oracle table description in memory, the way a dump would deliver it, and converts it
 * with MigrationMysql and MigrationMssql, checking the generated DDL text. The MySQL script is
 * also run statement by statement on the test database to show it is accepted. The helpers col,
 * index and table assemble the OracleTable, and each test makes its own option object carrying a
 * column converter. No test passes a database connection.
 */
package org.ixrilix.moa.util.migration;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.ixrilix.common.data.database.jdbc.JDBCUtil;
import org.ixrilix.moa.util.dump.mysql.MysqlTable;
import org.ixrilix.moa.util.dump.oracle.data.OracleColumn;
import org.ixrilix.moa.util.dump.oracle.data.OracleConstraint;
import org.ixrilix.moa.util.dump.oracle.data.OracleIndex;
import org.ixrilix.moa.util.dump.oracle.data.OracleIndexColumn;
import org.ixrilix.moa.util.dump.oracle.data.OracleSequence;
import org.ixrilix.moa.util.dump.oracle.data.OracleTable;
import org.ixrilix.moa.util.migration.mssql.ColumnConvertToOracle;
import org.ixrilix.moa.util.migration.mssql.MigrationMssql;
import org.ixrilix.moa.util.migration.mssql.MigrationMssqlOption;
import org.ixrilix.moa.util.migration.mysql.ColumnConvertToMysql;
import org.ixrilix.moa.util.migration.mysql.DBMigrationMysqlOption;
import org.ixrilix.moa.util.migration.mysql.MigrationMysql;
import org.junit.jupiter.api.Test;

class MigrationConvertTest {

	/**
	 * Only column 1 is made NOT NULL, which is how ID_DOC, the key, gets NOT NULL in the generated
	 * SQL.
	 */
	private static OracleColumn col(int id, String name, String type, Integer length, Integer precision, Integer scale, String def) {
		OracleColumn c = new OracleColumn();
		c.setColumnID(id);
		c.setColumnName(name);
		c.setDataType(type);
		c.setDataLength(length);
		c.setDataPrecision(precision);
		c.setDataScale(scale);
		c.setDataDefault(def);
		c.setNullable(id != 1);
		return c;
	}

	/** TB_MIG_TEST: key ID_DOC, a NUMBER(10,4), a NUMBER(5) with default 0, a DATE with SYSDATE, a CLOB, two VARCHAR2(10000), an index. */
	private static List<OracleTable> table() {
		OracleTable t = new OracleTable();
		t.setTableName("TB_MIG_TEST");
		t.setTableComment("이관 시험");
		// Lengths, precisions, scales and defaults are given as a dump reports them: SEQ_ORD is
		// NUMBER(5,0) with default '0', and VAL_A's default is the quoted text 'N'.
		List<OracleColumn> cols = new ArrayList<>(List.of(col(1, "ID_DOC", "VARCHAR2", 50, null, null, null),
				col(2, "PT_SCORE", "NUMBER", 22, 10, 4, null), col(3, "SEQ_ORD", "NUMBER", 22, 5, 0, "0"),
				col(4, "DT_REG", "DATE", 7, null, null, "SYSDATE"), col(5, "VAL_BODY", "CLOB", 4000, null, null, null),
				col(6, "VAL_A", "VARCHAR2", 10000, null, null, "'N'"), col(7, "VAL_B", "VARCHAR2", 9000, null, null, null)));
		t.setColumnList(cols);
		OracleConstraint pk = new OracleConstraint();
		pk.setConstraintName("PK_TB_MIG_TEST");
		pk.setConstraintType("P");
		pk.setIndexName("PK_TB_MIG_TEST");
		// The key constraint refers to its column by the same object that sits in the column list.
		pk.setColunmList(List.of(cols.get(0)));
		t.setConstraintList(List.of(pk));
		// The key has a unique index with the constraint's name, as Oracle keeps for a primary
		// key; the plain index should come out as INDEX `IX_MIG_TEST_ORD`.
		t.setIndexList(new ArrayList<>(List.of(index("PK_TB_MIG_TEST", "UNIQUE", "ID_DOC"), index("IX_MIG_TEST_ORD", "NONUNIQUE", "SEQ_ORD"))));
		t.setExpressionsList(new ArrayList<>());
		return List.of(t);
	}

	private static OracleIndex index(String name, String uniqueness, String column) {
		OracleIndexColumn c = new OracleIndexColumn();
		c.setColumnName(column);
		// Each index covers one column, at position 1, ascending.
		c.setColumnPosition(1);
		c.setDescend("ASC");
		OracleIndex idx = new OracleIndex();
		idx.setIndexName(name);
		idx.setUniqueness(uniqueness);
		idx.setColumnList(List.of(c));
		return idx;
	}

	@Test
	void oracleTableBecomesMysqlSqlThatRunsOnMariadb() {
		DBMigrationMysqlOption option = new DBMigrationMysqlOption();
		option.setColConvert(new ColumnConvertToMysql());
		option.setEngine("InnoDB");
		// The null first argument means no source connection is used; convertOracle works only on
		// the list passed to it.
		MigrationMysql mysql = new MigrationMysql(null, option);
		List<MysqlTable> tables = mysql.convertOracle(table(), null);
		// Both flags are false here; the drops test below passes true as the first flag.
		String sql = mysql.createSql(tables, false, false);
		assertTrue(sql.contains("`PT_SCORE` DECIMAL(10,4)"), sql);
		// NUMBER(5,0) becomes INT and NUMBER(10,4) becomes DECIMAL(10,4), while the Oracle SYSDATE
		// default turns into NOW() on a DATETIME.
		assertTrue(sql.contains("`SEQ_ORD` INT DEFAULT 0"), sql);
		assertTrue(sql.contains("`DT_REG` DATETIME DEFAULT NOW()"), sql);
		assertTrue(sql.contains("`VAL_BODY` LONGTEXT"), sql);
		// the VARCHARs pass MySQL's row limit (16383 characters), so the longest one becomes TEXT
		assertTrue(sql.contains("`VAL_A` TEXT DEFAULT 'N'") && sql.contains("`VAL_B` VARCHAR(9000)"), sql);
		assertTrue(sql.contains("PRIMARY KEY (`ID_DOC`)") && sql.contains("INDEX `IX_MIG_TEST_ORD`(`SEQ_ORD`)"), sql);
		assertEquals(1, tables.size());

		JDBCUtil.execute("DROP TABLE IF EXISTS TB_MIG_TEST");
		// Removes whole-line -- comments and splits at a semicolon that ends a line; each DDL
		// statement is expected to return 0 from execute.
		for (String statement : sql.replaceAll("(?m)^--.*$", "").split(";\\s*\n")) {
			if (!statement.isBlank()) assertEquals(0, JDBCUtil.execute(statement), statement);
		}
		// All seven source columns are expected in the created table.
		assertEquals("7", JDBCUtil.getResultOne("SELECT COUNT(*) FROM information_schema.COLUMNS WHERE TABLE_SCHEMA = DATABASE() AND TABLE_NAME = 'TB_MIG_TEST'"));
		JDBCUtil.execute("DROP TABLE TB_MIG_TEST");
	}

	@Test
	void aMysqlMigrationGivenNoTablesConvertsToNoTables() {
		DBMigrationMysqlOption option = new DBMigrationMysqlOption();
		option.setColConvert(new ColumnConvertToMysql());
		// With no connection and no table list, convert is expected to return an empty list rather
		// than fail.
		assertEquals(0, new MigrationMysql(null, option).convert().size());
	}

	@Test
	void aMysqlScriptWithDropsRunsWhereItsTableDoesNotExistYet() {
		DBMigrationMysqlOption option = new DBMigrationMysqlOption();
		option.setColConvert(new ColumnConvertToMysql());
		MigrationMysql mysql = new MigrationMysql(null, option);
		// With the first flag true the script starts with drops, which must not fail while
		// TB_MIG_TEST is absent, as the DROP below ensures.
		String sql = mysql.createSql(mysql.convertOracle(table(), null), true, false);

		JDBCUtil.execute("DROP TABLE IF EXISTS TB_MIG_TEST");
		for (String statement : sql.replaceAll("(?m)^--.*$", "").split(";\\s*\n")) {
			if (!statement.isBlank()) assertEquals(0, JDBCUtil.execute(statement), statement);
		}
		JDBCUtil.execute("DROP TABLE TB_MIG_TEST");
	}

	@Test
	void oracleTableAndSequenceBecomeMssqlSql() {
		MigrationMssqlOption option = new MigrationMssqlOption();
		option.setSchemaName("dbo");
		option.setColumnConvert(new ColumnConvertToOracle());
		MigrationMssql mssql = new MigrationMssql(null, option);
		String sql = mssql.createSql(mssql.convertOracle(table(), null), false, false);
		// The key column keeps its Oracle length as NVARCHAR(50) with NOT NULL; CLOB maps to
		// NVARCHAR(MAX) and NUMBER(10,4) to NUMERIC(10,4).
		assertTrue(sql.contains("[ID_DOC] NVARCHAR(50) NOT NULL"), sql);
		assertTrue(sql.contains("[VAL_BODY] NVARCHAR(MAX)") && sql.contains("[PT_SCORE] NUMERIC(10,4)") && sql.contains("[DT_REG] DATETIME"), sql);
		// The constraint name is DF_ plus the table name without its TB_ prefix plus the column,
		// so TB_MIG_TEST and DT_REG give DF_MIG_TEST_DT_REG, and it calls dbo.kdt() in the given
		// schema.
		assertTrue(sql.contains("ADD CONSTRAINT DF_MIG_TEST_DT_REG DEFAULT dbo.kdt() FOR DT_REG;"), sql);
		// The key becomes a clustered primary key constraint that keeps its Oracle name.
		assertTrue(sql.contains("ADD CONSTRAINT PK_TB_MIG_TEST PRIMARY KEY CLUSTERED ([ID_DOC]);"), sql);

		OracleSequence seq = new OracleSequence();
		seq.setSEQUENCE_NAME("SEQ_MIG_TEST");
		seq.setLAST_NUMBER("21");
		seq.setINCREMENT_BY("1");
		seq.setCACHE_SIZE("0");
		// Sequence values are strings, as a dump gives them. The sequence starts at LAST_NUMBER
		// 21, and with cache size 0 there is no cache clause, which leaves the run of spaces
		// before NO CYCLE.
		assertEquals("CREATE SEQUENCE dbo.SEQ_MIG_TEST AS NUMERIC(28) START WITH 21 INCREMENT BY 1   NO CYCLE ;\n", mssql.magrationSequence(List.of(seq)));
	}
}
