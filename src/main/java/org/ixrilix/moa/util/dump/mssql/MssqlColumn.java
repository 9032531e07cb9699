/*
 * Describes one SQL Server column as plain properties, with no logic.
 */
package org.ixrilix.moa.util.dump.mssql;


/**
 * MSSQL 컬럼.
 */
public class MssqlColumn {
	private String name;
	private String dataType;
	/**
	 * decimals and dataLength are Integer, so null can stand for a type that has no length or
	 * scale, whereas order is an int that defaults to 0.
	 */
	private Integer decimals;
	private Integer dataLength;
	/**
	 * nullable defaults to false, so a column built without a call to setNullable reads as NOT
	 * NULL.
	 */
	private boolean nullable;
	/**
	 * The default value is kept as raw text.
	 */
	private String dataDefault;
	private int order;
	private String comment;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDataType() {
		return dataType;
	}

	public void setDataType(String dataType) {
		this.dataType = dataType;
	}

	public Integer getDecimals() {
		return decimals;
	}

	public void setDecimals(Integer decimals) {
		this.decimals = decimals;
	}

	public Integer getDataLength() {
		return dataLength;
	}

	public void setDataLength(Integer dataLength) {
		this.dataLength = dataLength;
	}

	public boolean isNullable() {
		return nullable;
	}

	public void setNullable(boolean nullable) {
		this.nullable = nullable;
	}

	public String getDataDefault() {
		return dataDefault;
	}

	public void setDataDefault(String dataDefault) {
		this.dataDefault = dataDefault;
	}

	public int getOrder() {
		return order;
	}

	public void setOrder(int order) {
		this.order = order;
	}

	public String getComment() {
		return comment;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

}
