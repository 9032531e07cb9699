/*
 * Holds one Oracle table column's definition as a plain bean, with a getter and setter per field
 * and no logic of its own.
 */
package org.ixrilix.moa.util.dump.oracle.data;


/**
 * Oracle 컬럼 (USER_TAB_COLUMNS, USER_COL_COMMENTS).
 */
public class OracleColumn {
	private String columnName;
	private String dataType;
	/**
	 * Length, precision and scale are Integer, so a missing value stays null instead of becoming
	 * 0. The converters in this document branch on null: for example, NUMBER with null precision
	 * becomes FLOAT or DOUBLE.
	 */
	private Integer dataLength;
	private Integer dataPrecision;
	private Integer dataScale;
	private String dataDefault;
	/**
	 * A primitive int, so it reads 0 until set.
	 */
	private int columnID;
	private String columnComment;
	/**
	 * A primitive boolean, so a column not yet set reads as not nullable.
	 */
	private boolean nullable;

	public String getColumnName() {
		return columnName;
	}

	public void setColumnName(String columnName) {
		this.columnName = columnName;
	}

	public String getDataType() {
		return dataType;
	}

	public void setDataType(String dataType) {
		this.dataType = dataType;
	}

	public Integer getDataLength() {
		return dataLength;
	}

	public void setDataLength(Integer dataLength) {
		this.dataLength = dataLength;
	}

	public Integer getDataPrecision() {
		return dataPrecision;
	}

	public void setDataPrecision(Integer dataPrecision) {
		this.dataPrecision = dataPrecision;
	}

	public Integer getDataScale() {
		return dataScale;
	}

	public void setDataScale(Integer dataScale) {
		this.dataScale = dataScale;
	}

	public String getDataDefault() {
		return dataDefault;
	}

	public void setDataDefault(String dataDefault) {
		this.dataDefault = dataDefault;
	}

	public int getColumnID() {
		return columnID;
	}

	public void setColumnID(int columnID) {
		this.columnID = columnID;
	}

	public String getColumnComment() {
		return columnComment;
	}

	public void setColumnComment(String columnComment) {
		this.columnComment = columnComment;
	}

	public boolean isNullable() {
		return nullable;
	}

	public void setNullable(boolean nullable) {
		this.nullable = nullable;
	}

}
