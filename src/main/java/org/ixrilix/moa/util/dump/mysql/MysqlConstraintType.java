package org.ixrilix.moa.util.dump.mysql;

/**
 * MySQL 제약조건 종류 (변환은 기본키만 만든다).
 */
public enum MysqlConstraintType {
	PRIMARY_KEY
}
