/*
 * Holds one Oracle sequence's settings as strings, with a getter and setter per field and no
 * parsing or validation.
 */
package org.ixrilix.moa.util.dump.oracle.data;


/**
 * Oracle 시퀀스 (USER_SEQUENCES).
 */
public class OracleSequence {
	private String SEQUENCE_NAME;
	/**
	 * Every numeric setting, including the limits, increment, cache size and last number, is a
	 * String. A value wider than a long is kept as given, and any caller needing arithmetic must
	 * parse it first.
	 */
	private String MIN_VALUE;
	private String MAX_VALUE;
	private String INCREMENT_BY;
	/**
	 * The cycle flag is a raw string; nothing here maps it to a boolean.
	 */
	private String CYCLE_FLAG;
	private String CACHE_SIZE;
	private String LAST_NUMBER;

	public String getSEQUENCE_NAME() {
		return SEQUENCE_NAME;
	}

	public void setSEQUENCE_NAME(String SEQUENCE_NAME) {
		this.SEQUENCE_NAME = SEQUENCE_NAME;
	}

	public String getMIN_VALUE() {
		return MIN_VALUE;
	}

	public void setMIN_VALUE(String MIN_VALUE) {
		this.MIN_VALUE = MIN_VALUE;
	}

	public String getMAX_VALUE() {
		return MAX_VALUE;
	}

	public void setMAX_VALUE(String MAX_VALUE) {
		this.MAX_VALUE = MAX_VALUE;
	}

	public String getINCREMENT_BY() {
		return INCREMENT_BY;
	}

	public void setINCREMENT_BY(String INCREMENT_BY) {
		this.INCREMENT_BY = INCREMENT_BY;
	}

	public String getCYCLE_FLAG() {
		return CYCLE_FLAG;
	}

	public void setCYCLE_FLAG(String CYCLE_FLAG) {
		this.CYCLE_FLAG = CYCLE_FLAG;
	}

	public String getCACHE_SIZE() {
		return CACHE_SIZE;
	}

	public void setCACHE_SIZE(String CACHE_SIZE) {
		this.CACHE_SIZE = CACHE_SIZE;
	}

	public String getLAST_NUMBER() {
		return LAST_NUMBER;
	}

	public void setLAST_NUMBER(String LAST_NUMBER) {
		this.LAST_NUMBER = LAST_NUMBER;
	}

}
