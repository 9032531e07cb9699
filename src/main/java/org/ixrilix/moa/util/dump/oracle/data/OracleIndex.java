/*
 * Describes one Oracle index by name and uniqueness string, with its indexed columns as
 * OracleIndexColumn entries.
 */
package org.ixrilix.moa.util.dump.oracle.data;

import java.util.*;

/**
 * Oracle 인덱스 (USER_INDEXES).
 */
public class OracleIndex {
	private String indexName;
	private String uniqueness;
	/**
	 * Starts empty and is returned live, so columns are appended in place. List order is whatever
	 * the caller adds, while each entry carries its own position.
	 */
	private List<OracleIndexColumn> columnList = new ArrayList<>();

	public String getIndexName() {
		return indexName;
	}

	public void setIndexName(String indexName) {
		this.indexName = indexName;
	}

	public String getUniqueness() {
		return uniqueness;
	}

	public void setUniqueness(String uniqueness) {
		this.uniqueness = uniqueness;
	}

	public List<OracleIndexColumn> getColumnList() {
		return columnList;
	}

	public void setColumnList(List<OracleIndexColumn> columnList) {
		this.columnList = columnList;
	}

}
