/*
 * Collects one SQL Server table: its name, database, schema and comment, plus lists of columns,
 * constraints and indexes. The lists start empty and the getters return them directly, so a
 * builder can append to them. Constraint and index entries refer to MssqlColumn objects through
 * the column field of their MssqlIndexColumn entries.
 */
package org.ixrilix.moa.util.dump.mssql;

import java.util.*;

/**
 * MSSQL 테이블 정의.
 */
public class MssqlTable {
	private String name;
	/**
	 * database_name and schema_name are free text and are not checked or quoted here.
	 */
	private String database_name;
	private String schema_name;
	private List<MssqlColumn> columnList = new ArrayList<>();
	private List<MssqlConstraint> constraintList = new ArrayList<>();
	private List<MssqlIndex> indexList = new ArrayList<>();
	private String comment;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDatabase_name() {
		return database_name;
	}

	public void setDatabase_name(String database_name) {
		this.database_name = database_name;
	}

	public String getSchema_name() {
		return schema_name;
	}

	public void setSchema_name(String schema_name) {
		this.schema_name = schema_name;
	}

	public List<MssqlColumn> getColumnList() {
		return columnList;
	}

	public void setColumnList(List<MssqlColumn> columnList) {
		this.columnList = columnList;
	}

	public List<MssqlConstraint> getConstraintList() {
		return constraintList;
	}

	public void setConstraintList(List<MssqlConstraint> constraintList) {
		this.constraintList = constraintList;
	}

	public List<MssqlIndex> getIndexList() {
		return indexList;
	}

	public void setIndexList(List<MssqlIndex> indexList) {
		this.indexList = indexList;
	}

	public String getComment() {
		return comment;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

}
