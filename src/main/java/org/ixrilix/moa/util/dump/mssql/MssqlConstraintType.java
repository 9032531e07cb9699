package org.ixrilix.moa.util.dump.mssql;

/**
 * MSSQL 제약조건 종류.
 */
public enum MssqlConstraintType {
	PRIMARY_KEY, DEFAULT
}
