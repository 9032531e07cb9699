package org.ixrilix.moa.util.migration;

import java.util.List;

import org.apache.poi.ss.formula.functions.T;

/**
 * 데이터베이스 이관기 (MigrationMysql, MigrationMssql). 구현들의 start 가 받는 목록의 요소형(T)을 그대로 쓴다.
 */
public interface MigrationT {

	void start(List<T> object);
}
