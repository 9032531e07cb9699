/*
 * Gathers one table's name and comment with its columns, constraints, indexes and index
 * expressions. It is the root object that the other types in this package hang from.
 */
package org.ixrilix.moa.util.dump.oracle.data;

import java.util.*;

/**
 * Oracle 테이블 정의 (USER_TABLES 와 컬럼, 제약조건, 인덱스).
 */
public class OracleTable {
	private String tableName;
	private String tableComment;
	/**
	 * All four lists start empty, so a table with no constraints or indexes yields empty lists,
	 * not null. Getters return the live lists and setters replace them without copying.
	 */
	private List<OracleColumn> columnList = new ArrayList<>();
	private List<OracleConstraint> constraintList = new ArrayList<>();
	private List<OracleIndex> indexList = new ArrayList<>();
	/**
	 * Expressions sit in their own flat list rather than under each OracleIndex, so matching one
	 * to its index goes through its INDEX_NAME.
	 */
	private List<OracleIndexExpressions> expressionsList = new ArrayList<>();

	public String getTableName() {
		return tableName;
	}

	public void setTableName(String tableName) {
		this.tableName = tableName;
	}

	public String getTableComment() {
		return tableComment;
	}

	public void setTableComment(String tableComment) {
		this.tableComment = tableComment;
	}

	public List<OracleColumn> getColumnList() {
		return columnList;
	}

	public void setColumnList(List<OracleColumn> columnList) {
		this.columnList = columnList;
	}

	public List<OracleConstraint> getConstraintList() {
		return constraintList;
	}

	public void setConstraintList(List<OracleConstraint> constraintList) {
		this.constraintList = constraintList;
	}

	public List<OracleIndex> getIndexList() {
		return indexList;
	}

	public void setIndexList(List<OracleIndex> indexList) {
		this.indexList = indexList;
	}

	public List<OracleIndexExpressions> getExpressionsList() {
		return expressionsList;
	}

	public void setExpressionsList(List<OracleIndexExpressions> expressionsList) {
		this.expressionsList = expressionsList;
	}

}
