/*
 * Describes one Oracle constraint by name, type code and backing index name, together with the
 * columns it covers.
 */
package org.ixrilix.moa.util.dump.oracle.data;

import java.util.*;

/**
 * Oracle 제약조건 (USER_CONSTRAINTS, USER_CONS_COLUMNS). ConstraintType P 는 기본키.
 */
public class OracleConstraint {
	private String constraintName;
	/**
	 * A raw code string; per the class comment P marks a primary key, and nothing here checks the
	 * value.
	 */
	private String constraintType;
	private String indexName;
	/**
	 * Starts empty and the getter returns the live list, so callers append OracleColumn entries in
	 * place; the setter replaces it without copying.
	 */
	private List<OracleColumn> colunmList = new ArrayList<>();

	public String getConstraintName() {
		return constraintName;
	}

	public void setConstraintName(String constraintName) {
		this.constraintName = constraintName;
	}

	public String getConstraintType() {
		return constraintType;
	}

	public void setConstraintType(String constraintType) {
		this.constraintType = constraintType;
	}

	public String getIndexName() {
		return indexName;
	}

	public void setIndexName(String indexName) {
		this.indexName = indexName;
	}

	public List<OracleColumn> getColunmList() {
		return colunmList;
	}

	public void setColunmList(List<OracleColumn> colunmList) {
		this.colunmList = colunmList;
	}

}
