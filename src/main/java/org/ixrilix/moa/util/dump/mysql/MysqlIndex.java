/*
 * Groups an index name, a UNIQUE or KEY type, and the columns it covers.
 */
package org.ixrilix.moa.util.dump.mysql;

import java.util.*;

/**
 * MySQL 인덱스.
 */
public class MysqlIndex {
	private String name;
	private MysqlIndexType type;
	/**
	 * Starts empty, and the getter returns the live list, so appends made through it change the
	 * index.
	 */
	private List<MysqlIndexColumn> columnList = new ArrayList<>();

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public MysqlIndexType getType() {
		return type;
	}

	public void setType(MysqlIndexType type) {
		this.type = type;
	}

	public List<MysqlIndexColumn> getColumnList() {
		return columnList;
	}

	public void setColumnList(List<MysqlIndexColumn> columnList) {
		this.columnList = columnList;
	}

}
