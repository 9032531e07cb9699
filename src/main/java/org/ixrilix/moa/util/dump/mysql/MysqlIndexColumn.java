/*
 * Links one indexed column to its MysqlColumn, with an optional prefix length, a position and a
 * sort direction.
 */
package org.ixrilix.moa.util.dump.mysql;

import org.ixrilix.moa.util.dump.DataBaseOrderType;

/**
 * MySQL 인덱스(제약조건) 컬럼.
 */
public class MysqlIndexColumn {
	private String name;
	private Integer length;
	/**
	 * index is the int position and order is the ASC/DESC direction, the reverse of how the fields
	 * are named in MssqlIndexColumn.
	 */
	private int index;
	private DataBaseOrderType order;
	private MysqlColumn column;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Integer getLength() {
		return length;
	}

	public void setLength(Integer length) {
		this.length = length;
	}

	public int getIndex() {
		return index;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	public DataBaseOrderType getOrder() {
		return order;
	}

	public void setOrder(DataBaseOrderType order) {
		this.order = order;
	}

	public MysqlColumn getColumn() {
		return column;
	}

	public void setColumn(MysqlColumn column) {
		this.column = column;
	}

}
