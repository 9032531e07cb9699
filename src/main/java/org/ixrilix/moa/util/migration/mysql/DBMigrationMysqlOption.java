/*
 * Bundles the settings for a migration into MySQL: the type-conversion rule plus table engine,
 * character set and collation.
 */
package org.ixrilix.moa.util.migration.mysql;

import org.ixrilix.moa.util.migration.column.ColumnConvert;

/**
 * MySQL 이관 옵션 (형 변환 규칙, 엔진, 문자셋, 콜레이션).
 */
public class DBMigrationMysqlOption {
	/**
	 * Any ColumnConvert fits; ColumnConvertToMysql yields MySQL names such as VARCHAR, LONGTEXT
	 * and DATETIME.
	 */
	private ColumnConvert colConvert;
	/**
	 * Engine, character set and collation have no defaults and stay null until set.
	 */
	private String engine;
	private String charSet;
	private String collate;

	public ColumnConvert getColConvert() {
		return colConvert;
	}

	public void setColConvert(ColumnConvert colConvert) {
		this.colConvert = colConvert;
	}

	public String getEngine() {
		return engine;
	}

	public void setEngine(String engine) {
		this.engine = engine;
	}

	public String getCharSet() {
		return charSet;
	}

	public void setCharSet(String charSet) {
		this.charSet = charSet;
	}

	public String getCollate() {
		return collate;
	}

	public void setCollate(String collate) {
		this.collate = collate;
	}

}
