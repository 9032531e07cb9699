/*
 * Names one constraint and records its kind and its ordered key columns.
 */
package org.ixrilix.moa.util.dump.mssql;

import java.util.*;

/**
 * MSSQL 제약조건.
 */
public class MssqlConstraint {
	private String name;
	private MssqlConstraintType type;
	/**
	 * Starts as an empty list, so getColumnList returns null only after setColumnList(null); the
	 * getter hands out the live list.
	 */
	private List<MssqlIndexColumn> columnList = new ArrayList<>();

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public MssqlConstraintType getType() {
		return type;
	}

	public void setType(MssqlConstraintType type) {
		this.type = type;
	}

	public List<MssqlIndexColumn> getColumnList() {
		return columnList;
	}

	public void setColumnList(List<MssqlIndexColumn> columnList) {
		this.columnList = columnList;
	}

}
