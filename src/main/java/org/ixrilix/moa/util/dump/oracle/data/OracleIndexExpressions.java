/*
 * One expression of a function-based index, kept as raw expression text.
 */
package org.ixrilix.moa.util.dump.oracle.data;


/**
 * Oracle 함수 인덱스의 식 (USER_IND_EXPRESSIONS).
 */
public class OracleIndexExpressions {
	/**
	 * Unlike OracleIndexColumn, each entry carries its own table and index names. An entry in
	 * OracleTable's flat expression list is therefore tied to its index only through INDEX_NAME
	 * and COLUMN_POSITION.
	 */
	private String TABLE_NAME;
	private String INDEX_NAME;
	private String COLUMN_EXPRESSION;
	/**
	 * Integer, so a missing position stays null.
	 */
	private Integer COLUMN_POSITION;

	public String getTABLE_NAME() {
		return TABLE_NAME;
	}

	public void setTABLE_NAME(String TABLE_NAME) {
		this.TABLE_NAME = TABLE_NAME;
	}

	public String getINDEX_NAME() {
		return INDEX_NAME;
	}

	public void setINDEX_NAME(String INDEX_NAME) {
		this.INDEX_NAME = INDEX_NAME;
	}

	public String getCOLUMN_EXPRESSION() {
		return COLUMN_EXPRESSION;
	}

	public void setCOLUMN_EXPRESSION(String COLUMN_EXPRESSION) {
		this.COLUMN_EXPRESSION = COLUMN_EXPRESSION;
	}

	public Integer getCOLUMN_POSITION() {
		return COLUMN_POSITION;
	}

	public void setCOLUMN_POSITION(Integer COLUMN_POSITION) {
		this.COLUMN_POSITION = COLUMN_POSITION;
	}

}
