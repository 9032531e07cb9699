/*
 * Answers both schema reads with one fixed query each against information_schema of the
 * connection's current database, mapped into value objects by JDBCVoUtil.getSqlResultList.
 */
package org.ixrilix.meta.validation.database.jdbc;

import java.util.List;

import org.ixrilix.common.data.database.jdbc.JDBCVoUtil;
import org.ixrilix.meta.validation.database.dao.DatabaseValidatorDao;
import org.ixrilix.meta.validation.database.vo.SequenceValidatorVo;
import org.ixrilix.meta.validation.database.vo.TableValidatorVo;

/**
 * 애플리케이션 데이터베이스(MariaDB)의 information_schema 에서 읽는다. 타입은 대문자, 길이는 문자 길이나
 * 숫자 자리수, 시각의 소수 자리수(없으면 0), NULL 허용은 Y/N 으로 Oracle 의 컬럼 정의 꼴에 맞춘다.
 */
public class DatabaseValidatorDaoImpl implements DatabaseValidatorDao {

	/**
	 * Only BASE TABLE rows join, so views drop out; rows come by table, then column position.
	 * DATA_LENGTH is the first non-null length, cast to text for the String field: VARCHAR(100)
	 * gives 100, DECIMAL(10,2) gives 10, a column with none gives 0.
	 */
	private static final String TABLE_SQL = "SELECT C.TABLE_NAME, C.COLUMN_NAME, UPPER(C.DATA_TYPE) DATA_TYPE,"
			+ " CAST(COALESCE(C.CHARACTER_MAXIMUM_LENGTH, C.NUMERIC_PRECISION, C.DATETIME_PRECISION, 0) AS CHAR) DATA_LENGTH,"
			+ " CASE WHEN C.IS_NULLABLE = 'YES' THEN 'Y' ELSE 'N' END NULLABLE, C.COLUMN_DEFAULT DATA_DEFAULT,"
			+ " C.COLUMN_COMMENT COMMENTS"
			+ " FROM information_schema.COLUMNS C JOIN information_schema.TABLES T"
			+ " ON T.TABLE_SCHEMA = C.TABLE_SCHEMA AND T.TABLE_NAME = C.TABLE_NAME"
			+ " WHERE C.TABLE_SCHEMA = DATABASE() AND T.TABLE_TYPE = 'BASE TABLE'"
			+ " ORDER BY C.TABLE_NAME, C.ORDINAL_POSITION";

	/**
	 * Sequences are read from the same TABLES view by their SEQUENCE table type.
	 */
	private static final String SEQUENCE_SQL = "SELECT TABLE_NAME SEQUENCE_NAME FROM information_schema.TABLES"
			+ " WHERE TABLE_SCHEMA = DATABASE() AND TABLE_TYPE = 'SEQUENCE' ORDER BY TABLE_NAME";

	@Override
	public List<TableValidatorVo> getCurrentTableSchema() {
		return JDBCVoUtil.getSqlResultList(TableValidatorVo.class, TABLE_SQL);
	}

	@Override
	public List<SequenceValidatorVo> getCurrentSequenceSchema() {
		return JDBCVoUtil.getSqlResultList(SequenceValidatorVo.class, SEQUENCE_SQL);
	}
}
