package org.ixrilix.moa.util.dump.mssql;

/**
 * MSSQL 인덱스 종류.
 */
public enum MssqlindexType {
	UNIQUE, KEY
}
