/*
 * Carries the target type name, length and scale produced by a ColumnConvert.
 */
package org.ixrilix.moa.util.migration.column;


/**
 * 바뀐 컬럼 형 (형 이름, 길이, 소수 자릿수).
 */
public class ResultColumnConvert {
	private String type;
	/**
	 * Null when the target type takes no length. ColumnConvertToOracle uses -1 for MAX, so
	 * VARCHAR2(5000) gives NVARCHAR with length -1.
	 */
	private Integer length;
	/**
	 * Set only for scaled numbers: NUMBER(10,2) gives length 10, scale 2.
	 */
	private Integer scale;

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public Integer getLength() {
		return length;
	}

	public void setLength(Integer length) {
		this.length = length;
	}

	public Integer getScale() {
		return scale;
	}

	public void setScale(Integer scale) {
		this.scale = scale;
	}

}
