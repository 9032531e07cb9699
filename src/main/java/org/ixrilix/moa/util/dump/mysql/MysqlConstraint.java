/*
 * Holds a constraint's type and its ordered columns; unlike the SQL Server version it has no name
 * field.
 */
package org.ixrilix.moa.util.dump.mysql;

import java.util.*;

/**
 * MySQL 제약조건.
 */
public class MysqlConstraint {
	private MysqlConstraintType type;
	/**
	 * Starts empty, and the getter returns the live list.
	 */
	private List<MysqlIndexColumn> columnList = new ArrayList<>();

	public MysqlConstraintType getType() {
		return type;
	}

	public void setType(MysqlConstraintType type) {
		this.type = type;
	}

	public List<MysqlIndexColumn> getColumnList() {
		return columnList;
	}

	public void setColumnList(List<MysqlIndexColumn> columnList) {
		this.columnList = columnList;
	}

}
