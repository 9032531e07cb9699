/*
 * One column of an index: its name, its position within the index and its sort direction string.
 */
package org.ixrilix.moa.util.dump.oracle.data;


/**
 * Oracle 인덱스 컬럼 (USER_IND_COLUMNS).
 */
public class OracleIndexColumn {
	private String columnName;
	/**
	 * A primitive int, so it reads 0 until set.
	 */
	private int columnPosition;
	private String descend;

	public String getColumnName() {
		return columnName;
	}

	public void setColumnName(String columnName) {
		this.columnName = columnName;
	}

	public int getColumnPosition() {
		return columnPosition;
	}

	public void setColumnPosition(int columnPosition) {
		this.columnPosition = columnPosition;
	}

	public String getDescend() {
		return descend;
	}

	public void setDescend(String descend) {
		this.descend = descend;
	}

}
