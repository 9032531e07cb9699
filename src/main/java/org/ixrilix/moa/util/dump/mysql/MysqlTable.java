/*
 * Collects one MySQL table: name, storage engine, character set, collation and comment, plus lists
 * of columns, constraints and indexes. Each list starts empty and its getter returns the same
 * object, so entries can be appended in place. A setter swaps in a new list, and passing null
 * makes the getter return null.
 */
package org.ixrilix.moa.util.dump.mysql;

import java.util.*;

/**
 * MySQL 테이블 정의.
 */
public class MysqlTable {
	private String name;
	private String engine;
	/**
	 * The table-level charSet and collate are separate from the per-column values in MysqlColumn.
	 */
	private String charSet;
	private String collate;
	private String comment;
	private List<MysqlColumn> columnList = new ArrayList<>();
	private List<MysqlConstraint> constraintList = new ArrayList<>();
	private List<MysqlIndex> indexList = new ArrayList<>();

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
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

	public String getComment() {
		return comment;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public List<MysqlColumn> getColumnList() {
		return columnList;
	}

	public void setColumnList(List<MysqlColumn> columnList) {
		this.columnList = columnList;
	}

	public List<MysqlConstraint> getConstraintList() {
		return constraintList;
	}

	public void setConstraintList(List<MysqlConstraint> constraintList) {
		this.constraintList = constraintList;
	}

	public List<MysqlIndex> getIndexList() {
		return indexList;
	}

	public void setIndexList(List<MysqlIndex> indexList) {
		this.indexList = indexList;
	}

}
