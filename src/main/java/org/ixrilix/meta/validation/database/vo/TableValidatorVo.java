/*
 * Holds one column definition of a table, every part as text, with field names that match the
 * column aliases of the table schema query.
 */
package org.ixrilix.meta.validation.database.vo;

/** 테이블 컬럼 하나의 정의 (Oracle ALL_TAB_COLUMNS 꼴): 타입, 길이, NULL 허용(Y/N), 기본값, 설명 */
public class TableValidatorVo {

	private String TABLE_NAME;
	private String COLUMN_NAME;
	private String DATA_TYPE;
	/**
	 * Text, not a number: the query casts the length to CHAR, so 100 arrives as the string 100.
	 */
	private String DATA_LENGTH;
	/**
	 * Only Y or N, folded from the database's YES or other values.
	 */
	private String NULLABLE;
	/**
	 * The default as the database reports it; may be null.
	 */
	private String DATA_DEFAULT;
	private String COMMENTS;

	public String getTABLE_NAME() {
		return TABLE_NAME;
	}

	public void setTABLE_NAME(String tABLE_NAME) {
		TABLE_NAME = tABLE_NAME;
	}

	public String getCOLUMN_NAME() {
		return COLUMN_NAME;
	}

	public void setCOLUMN_NAME(String cOLUMN_NAME) {
		COLUMN_NAME = cOLUMN_NAME;
	}

	public String getDATA_TYPE() {
		return DATA_TYPE;
	}

	public void setDATA_TYPE(String dATA_TYPE) {
		DATA_TYPE = dATA_TYPE;
	}

	public String getDATA_LENGTH() {
		return DATA_LENGTH;
	}

	public void setDATA_LENGTH(String dATA_LENGTH) {
		DATA_LENGTH = dATA_LENGTH;
	}

	public String getNULLABLE() {
		return NULLABLE;
	}

	public void setNULLABLE(String nULLABLE) {
		NULLABLE = nULLABLE;
	}

	public String getDATA_DEFAULT() {
		return DATA_DEFAULT;
	}

	public void setDATA_DEFAULT(String dATA_DEFAULT) {
		DATA_DEFAULT = dATA_DEFAULT;
	}

	public String getCOMMENTS() {
		return COMMENTS;
	}

	public void setCOMMENTS(String cOMMENTS) {
		COMMENTS = cOMMENTS;
	}
}
