/*
 * Declares the persistence used by the SQI test batch. It reads test documents per storage code,
 * clears and bulk-inserts result rows, updates the master row with progress, and lists unfinished
 * masters for restart.
 */
package org.ixrilix.ara.datamining.evaluation.sqi.batch.dao;

import java.util.List;

import org.ixrilix.ara.datamining.evaluation.sqi.batch.vo.SQITestDocVo;
import org.ixrilix.ara.datamining.evaluation.sqi.batch.vo.SQITestMstVo;
import org.ixrilix.ara.datamining.evaluation.sqi.batch.vo.SQITestResultVo;

public interface SQITestDao {

	void deleteTestResult(String testStorageCode);

	List<SQITestDocVo> getTestDocList(String testStorageCode);

	void insertTestResult(List<SQITestResultVo> allTestResult);

	void updateSQITestMst(SQITestMstVo mstVo);

	List<SQITestMstVo> getUnfinishedTestMstList();
}
