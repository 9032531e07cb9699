package org.ixrilix.moa.util.dump.mysql;

/**
 * MySQL 인덱스 종류.
 */
public enum MysqlIndexType {
	UNIQUE, KEY
}
