package org.ixrilix.moa.util.dump;

/**
 * 인덱스 컬럼의 정렬 방향.
 */
public enum DataBaseOrderType {
	ASC, DESC
}
