/*
 * Ties one entry of an index or constraint to its column definition, together with its position,
 * sort direction and an optional prefix length.
 */
package org.ixrilix.moa.util.dump.mssql;

import org.ixrilix.moa.util.dump.DataBaseOrderType;

/**
 * MSSQL 인덱스(제약조건) 컬럼.
 */
public class MssqlIndexColumn {
	private MssqlColumn column;
	private String name;
	/**
	 * Here order is the column's int position and the sort direction lives in sorting;
	 * MysqlIndexColumn uses the reverse, with order holding the direction.
	 */
	private int order;
	private DataBaseOrderType sorting;
	private Integer length;

	public MssqlColumn getColumn() {
		return column;
	}

	public void setColumn(MssqlColumn column) {
		this.column = column;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getOrder() {
		return order;
	}

	public void setOrder(int order) {
		this.order = order;
	}

	public DataBaseOrderType getSorting() {
		return sorting;
	}

	public void setSorting(DataBaseOrderType sorting) {
		this.sorting = sorting;
	}

	public Integer getLength() {
		return length;
	}

	public void setLength(Integer length) {
		this.length = length;
	}

}
