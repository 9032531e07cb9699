/*
 * Overrides the HBase DAO for the parts kept in the relational database: document lookup by id,
 * category listing, the two analysis-flag updates and the two word-statistics tables. Every other
 * method is inherited unchanged. Lookups go through JDBCVoUtil with a one-entry parameter map.
 * Updates and deletes go through the private update helper, which binds an optional seconds value
 * first and the id last.
 */
package org.ixrilix.ara.service.doc.jdbc;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.ixrilix.ara.service.doc.vo.AnalDocVo;
import org.ixrilix.ara.service.doc.vo.DocSentenceWordStatisticsVo;
import org.ixrilix.ara.service.doc.vo.DocWordStatisticsVo;
import org.ixrilix.common.data.database.jdbc.JDBCVoUtil;
import org.ixrilix.common.data.database.jdbc.PrepareStatementData;
import org.ixrilix.common.data.database.jdbc.connection.ApplicationConnectionPool;

/**
 * Analysis documents on the application database: the documents are rows of TB_ARA_ANAL_DOC
 * found by their id; the analysis rows are written and deleted as in the HBase DAO.
 */
public class AnalysisDocumentDaoImpl extends AnalysisDocumentDaoImplHbase {

	@Override
	public AnalDocVo getAnalDocVo(String ID_ARA_ANAL_DOC) {
		// The id is bound to the single placeholder. Only the first matching row is used, and a
		// null or empty result returns null.
		List<AnalDocVo> list = JDBCVoUtil.getResultList(AnalDocVo.class, "ID_ARA_ANAL_DOC = ?", parameter(ID_ARA_ANAL_DOC));
		return list == null || list.isEmpty() ? null : list.get(0);
	}

	@Override
	public List<AnalDocVo> getCategoryAnalDocList(String CD_DOC_CATEGORY) {
		return JDBCVoUtil.getResultList(AnalDocVo.class, "CD_DOC_CATEGORY = ?", parameter(CD_DOC_CATEGORY));
	}

	@Override
	public int updateFgAnalysis(String ID_ARA_ANAL_DOC) {
		// Passing null seconds makes update bind only the id, which matches the one placeholder.
		return update("UPDATE TB_ARA_ANAL_DOC SET FG_ANALYSIS = 'F', DT_UPT_LAST = SYSDATE WHERE ID_ARA_ANAL_DOC = ?", ID_ARA_ANAL_DOC, null);
	}

	@Override
	public int updateFgAnalysisComplete(String ID_ARA_ANAL_DOC, double SEC_ANALYSIS) {
		// Seconds are bound before the id, matching the placeholder order; 12.5 sets SEC_ANALYSIS
		// to 12.5 on that id's row.
		return update("UPDATE TB_ARA_ANAL_DOC SET FG_ANALYSIS = 'Y', SEC_ANALYSIS = ?, DT_UPT_LAST = SYSDATE WHERE ID_ARA_ANAL_DOC = ?", ID_ARA_ANAL_DOC, SEC_ANALYSIS);
	}

	@Override
	public int insertWordStatistics(List<DocWordStatisticsVo> voList) {
		// The whole list goes to JDBCVoUtil.insert, and its return value is passed back unchanged.
		return JDBCVoUtil.insert(voList);
	}

	@Override
	public int deleteWordStatistics(String ID_ARA_ANAL_DOC) {
		return update("DELETE FROM TB_ARA_DOC_WORD_STATISTICS WHERE ID_ARA_ANAL_DOC = ?", ID_ARA_ANAL_DOC, null);
	}

	@Override
	public int insertSentenceWordStatistics(List<DocSentenceWordStatisticsVo> voList) {
		return JDBCVoUtil.insert(voList);
	}

	@Override
	public int deleteSentenceWordStatistics(String ID_ARA_ANAL_DOC) {
		return update("DELETE FROM TB_ARA_DOC_SENTENCE_WORD_STATISTICS WHERE ID_ARA_ANAL_DOC = ?", ID_ARA_ANAL_DOC, null);
	}

	/**
	 * Builds the parameter map JDBCVoUtil expects: key 1 stands for the first placeholder.
	 */
	private static Map<Integer, PrepareStatementData> parameter(String value) {
		PrepareStatementData data = new PrepareStatementData();
		data.setData(value);
		Map<Integer, PrepareStatementData> map = new HashMap<Integer, PrepareStatementData>();
		map.put(1, data);
		return map;
	}

	/** id last; a second value (the seconds) first when given */
	private static int update(String sql, String id, Double seconds) {
		try {
			Connection conn = ApplicationConnectionPool.getInstance().getConnection();
			try (PreparedStatement ps = conn.prepareStatement(sql)) {
				int i = 1;
				// i starts at 1 and advances only when seconds is bound, so the id lands at
				// position 2 with seconds and position 1 without.
				if (seconds != null) ps.setDouble(i++, seconds);
				ps.setString(i, id);
				return ps.executeUpdate();
			}
		} catch (SQLException e) {
			// SQL errors become unchecked exceptions that carry the statement text, so a failure
			// reaches the caller instead of a zero count.
			throw new IllegalStateException(e.getMessage() + " [" + sql + "]", e);
		}
	}
}
