/*
 * Declares the query that loads every speed-test document, taking no storage code.
 */
package org.ixrilix.ara.datamining.evaluation.sqi.batch.dao;

import java.util.List;

import org.ixrilix.ara.datamining.evaluation.sqi.batch.vo.SQISpeedTestVo;

public interface SQISpeedTestDao {
	List<SQISpeedTestVo> getTestDocList();
}
