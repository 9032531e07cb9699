/*
 * Reads through two paths. The category row comes through JDBCVoUtil, with a WHERE fragment and
 * one bound parameter. The algorithm formula comes from a hand-written query on a connection from
 * ApplicationConnectionPool. Both methods return null when nothing matches.
 */
package org.ixrilix.ara.taxonomy.make.jdbc;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.ixrilix.ara.taxonomy.make.dao.MakeTaxonomySelectDao;
import org.ixrilix.ara.taxonomy.make.vo.MakeTaxonomyCategoryVo;
import org.ixrilix.common.data.database.jdbc.JDBCVoUtil;
import org.ixrilix.common.data.database.jdbc.PrepareStatementData;
import org.ixrilix.common.data.database.jdbc.connection.ApplicationConnectionPool;

/**
 * MakeTaxonomySelectDao on the application database.
 */
public class MakeTaxonomySelectDaoImpl implements MakeTaxonomySelectDao {

	@Override
	public MakeTaxonomyCategoryVo getMakeTaxonomyCategoryVo(String taxonomyCode) {
		PrepareStatementData data = new PrepareStatementData();
		data.setData(taxonomyCode);
		// Key 1 binds the single ? in the condition passed below.
		Map<Integer, PrepareStatementData> parameterMap = new HashMap<Integer, PrepareStatementData>();
		parameterMap.put(1, data);
		List<MakeTaxonomyCategoryVo> list = JDBCVoUtil.getResultList(MakeTaxonomyCategoryVo.class, "CD_TAXONOMY = ?", parameterMap);
		// A null list is treated like an empty one; otherwise the first row is returned.
		return list == null || list.isEmpty() ? null : list.get(0);
	}

	@Override
	public String getAlgoritmValue(String algoritmCode) {
		// Only rows with FG_DEL 'N' match, so a deleted algorithm reads the same as a missing one.
		String sql = "SELECT VAL_ALGORITM FROM TB_ARA_ALGORITM WHERE CD_ALGORITM = ? AND FG_DEL = 'N'";
		try {
			Connection conn = ApplicationConnectionPool.getInstance().getConnection();
			try (PreparedStatement ps = conn.prepareStatement(sql)) {
				ps.setString(1, algoritmCode);
				try (ResultSet rs = ps.executeQuery()) {
					return rs.next() ? rs.getString(1) : null;
				}
			}
		} catch (SQLException e) {
			// Rethrows the exception unchecked, with the SQL text appended to the message.
			throw new IllegalStateException(e.getMessage() + " [" + sql + "]", e);
		}
	}
}
