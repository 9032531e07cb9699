/*
 * Loads the SQI speed-test documents from TB_CQM_SQI_SPEED_TEST, sorted by ID_DOC.
 */
package org.ixrilix.ara.datamining.evaluation.sqi.batch.jdbc;

import java.util.List;

import org.ixrilix.ara.datamining.evaluation.sqi.batch.dao.SQISpeedTestDao;
import org.ixrilix.ara.datamining.evaluation.sqi.batch.vo.SQISpeedTestVo;
import org.ixrilix.common.data.database.jdbc.JDBCVoUtil;

/**
 * SQI 속도 테스트 문서(TB_CQM_SQI_SPEED_TEST), ID 순서.
 */
public class SQISpeedTestDaoImpl implements SQISpeedTestDao {
	@Override
	public List<SQISpeedTestVo> getTestDocList() {
		// Passes no filter, only the ordering, so SQISpeedTestApi puts the documents in its queue
		// in ID_DOC order.
		return JDBCVoUtil.getResultList(SQISpeedTestVo.class, null, "ORDER BY ID_DOC");
	}
}
