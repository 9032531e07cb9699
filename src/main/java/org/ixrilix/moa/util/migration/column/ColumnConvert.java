package org.ixrilix.moa.util.migration.column;

/**
 * Oracle 컬럼 형을 대상 데이터베이스의 형으로 바꾸는 규칙. 바꿀 수 없는 형이면 null.
 */
public interface ColumnConvert {

	ResultColumnConvert convert(String name, String type, Integer length, Integer precision, Integer scale);
}
