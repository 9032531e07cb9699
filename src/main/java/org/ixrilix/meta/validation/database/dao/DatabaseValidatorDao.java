/*
 * Reads the current database's schema: every column of its tables, and the names of its sequences,
 * each as a list.
 */
package org.ixrilix.meta.validation.database.dao;

import java.util.List;

import org.ixrilix.meta.validation.database.vo.SequenceValidatorVo;
import org.ixrilix.meta.validation.database.vo.TableValidatorVo;

/** 지금 데이터베이스의 테이블 컬럼과 시퀀스. */
public interface DatabaseValidatorDao {

	List<TableValidatorVo> getCurrentTableSchema();

	List<SequenceValidatorVo> getCurrentSequenceSchema();
}
