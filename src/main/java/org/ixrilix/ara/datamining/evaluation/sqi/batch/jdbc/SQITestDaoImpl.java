/*
 * Reads and writes SQI test data: it deletes and inserts test results, lists a test's documents by
 * taxonomy code, saves test masters and lists the masters with no end time. The delete goes
 * through a hand-built PreparedStatement, while the other methods go through JDBCVoUtil with the
 * VO classes.
 */
package org.ixrilix.ara.datamining.evaluation.sqi.batch.jdbc;

import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.ixrilix.ara.datamining.evaluation.sqi.batch.dao.SQITestDao;
import org.ixrilix.ara.datamining.evaluation.sqi.batch.vo.SQITestDocVo;
import org.ixrilix.ara.datamining.evaluation.sqi.batch.vo.SQITestMstVo;
import org.ixrilix.ara.datamining.evaluation.sqi.batch.vo.SQITestResultVo;
import org.ixrilix.common.data.database.jdbc.JDBCVoUtil;
import org.ixrilix.common.data.database.jdbc.PrepareStatementData;
import org.ixrilix.common.data.database.jdbc.connection.ApplicationConnectionPool;

/**
 * SQI 테스트 문서(TB_ARA_TAXONOMY_MAKE_DOC), 결과(TB_CQM_SQI_TEST_RESULT)와 마스터(TB_CQM_SQI_TEST_MST).
 */
public class SQITestDaoImpl implements SQITestDao {

	@Override
	public void deleteTestResult(String testStorageCode) {
		try (PreparedStatement ps = ApplicationConnectionPool.getInstance().getConnection()
				.prepareStatement("DELETE FROM TB_CQM_SQI_TEST_RESULT WHERE CD_TAXONOMY = ?")) {
			// The code is bound as the only parameter. An SQLException is rethrown as an unchecked
			// IllegalStateException carrying the statement text, so callers need no throws clause.
			ps.setString(1, testStorageCode);
			ps.executeUpdate();
		} catch (SQLException e) {
			throw new IllegalStateException("DELETE FROM TB_CQM_SQI_TEST_RESULT", e);
		}
	}

	@Override
	public List<SQITestDocVo> getTestDocList(String testStorageCode) {
		// The single ? in CD_TAXONOMY = ? is filled from codeMap, and rows come back in
		// CD_TAXONOMY_MAKE_DOC order.
		return JDBCVoUtil.getResultList(null, SQITestDocVo.class, null, "CD_TAXONOMY = ?", codeMap(testStorageCode),
				"ORDER BY CD_TAXONOMY_MAKE_DOC");
	}

	@Override
	public void insertTestResult(List<SQITestResultVo> allTestResult) {
		JDBCVoUtil.insert(allTestResult);
	}

	@Override
	public void updateSQITestMst(SQITestMstVo mstVo) {
		JDBCVoUtil.insertOrUpdate(mstVo, true);
	}

	@Override
	public List<SQITestMstVo> getUnfinishedTestMstList() {
		// DT_END IS NULL picks the masters that have no end time recorded.
		return JDBCVoUtil.getResultList(SQITestMstVo.class, "DT_END IS NULL");
	}

	/**
	 * Builds the parameter map that getTestDocList passes: one entry keyed 1, the index of the
	 * first placeholder, holding the code.
	 */
	private static Map<Integer, PrepareStatementData> codeMap(String code) {
		PrepareStatementData data = new PrepareStatementData();
		data.setData(code);
		Map<Integer, PrepareStatementData> map = new HashMap<Integer, PrepareStatementData>();
		map.put(1, data);
		return map;
	}
}
