/*
 * Describes one MySQL column as plain properties, including a character set and collation for each
 * column.
 */
package org.ixrilix.moa.util.dump.mysql;


/**
 * MySQL 컬럼.
 */
public class MysqlColumn {
	private String name;
	private String dataType;
	/**
	 * Length and scale are Integer, so null can mean not given, while order is an int that
	 * defaults to 0.
	 */
	private Integer dataLength;
	private Integer decimals;
	/**
	 * dataDefault and comment are stored as given, with no quoting or escaping.
	 */
	private String dataDefault;
	private String comment;
	/**
	 * collate and charSet belong to the column and can differ from the table-level values held in
	 * MysqlTable.
	 */
	private String collate;
	private String charSet;
	private int order;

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

	public Integer getDataLength() {
		return dataLength;
	}

	public void setDataLength(Integer dataLength) {
		this.dataLength = dataLength;
	}

	public Integer getDecimals() {
		return decimals;
	}

	public void setDecimals(Integer decimals) {
		this.decimals = decimals;
	}

	public String getDataDefault() {
		return dataDefault;
	}

	public void setDataDefault(String dataDefault) {
		this.dataDefault = dataDefault;
	}

	public String getComment() {
		return comment;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public String getCollate() {
		return collate;
	}

	public void setCollate(String collate) {
		this.collate = collate;
	}

	public String getCharSet() {
		return charSet;
	}

	public void setCharSet(String charSet) {
		this.charSet = charSet;
	}

	public int getOrder() {
		return order;
	}

	public void setOrder(int order) {
		this.order = order;
	}

}
