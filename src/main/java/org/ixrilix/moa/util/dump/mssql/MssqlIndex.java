/*
 * Groups an index name, its kind and the columns it covers.
 */
package org.ixrilix.moa.util.dump.mssql;

import java.util.*;

/**
 * MSSQL 인덱스.
 */
public class MssqlIndex {
	private String name;
	/**
	 * Begins empty and is returned directly, so callers add columns to the index through the
	 * getter.
	 */
	private List<MssqlIndexColumn> columnList = new ArrayList<>();
	private MssqlindexType type;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public List<MssqlIndexColumn> getColumnList() {
		return columnList;
	}

	public void setColumnList(List<MssqlIndexColumn> columnList) {
		this.columnList = columnList;
	}

	public MssqlindexType getType() {
		return type;
	}

	public void setType(MssqlindexType type) {
		this.type = type;
	}

}
