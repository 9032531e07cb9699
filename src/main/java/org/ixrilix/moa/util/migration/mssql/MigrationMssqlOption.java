/*
 * Bundles the settings for a migration into MSSQL: the type-conversion rule plus the target
 * database and schema names.
 */
package org.ixrilix.moa.util.migration.mssql;

import org.ixrilix.moa.util.migration.column.ColumnConvert;

/**
 * MSSQL 이관 옵션 (형 변환 규칙, 데이터베이스, 스키마).
 */
public class MigrationMssqlOption {
	/**
	 * Any ColumnConvert fits; ColumnConvertToOracle in the mssql package produces MSSQL names such
	 * as NVARCHAR and DATETIME2.
	 */
	private ColumnConvert columnConvert;
	/**
	 * Plain strings with no defaults, so they stay null until set.
	 */
	private String databaseName;
	private String schemaName;

	public ColumnConvert getColumnConvert() {
		return columnConvert;
	}

	public void setColumnConvert(ColumnConvert columnConvert) {
		this.columnConvert = columnConvert;
	}

	public String getDatabaseName() {
		return databaseName;
	}

	public void setDatabaseName(String databaseName) {
		this.databaseName = databaseName;
	}

	public String getSchemaName() {
		return schemaName;
	}

	public void setSchemaName(String schemaName) {
		this.schemaName = schemaName;
	}

}
