package org.ixrilix.ara.service.refine.word;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.HashSet;
import java.util.Set;

import org.ixrilix.common.data.database.jdbc.connection.ApplicationConnectionPool;

/**
 * The words a channel of a category ranked in the hour before: they stay in the next hour's
 * topics even when they rank lower (TB_ARA_MST_CHANNEL_TOPIC of the window that ended at the
 * start time).
 */
public class RankWordStore {

	public Set<String> getRankWordCodeSet(String categoryCode, String collectCode, long startTime) {
		Set<String> wordCodeSet = new HashSet<String>();
		String sql = "SELECT DISTINCT CD_WORD FROM TB_ARA_MST_CHANNEL_TOPIC WHERE CD_CATEGORY1 = ? AND CD_COLLECT = ? AND DT_MST_END = ?";
		try {
			Connection conn = ApplicationConnectionPool.getInstance().getConnection();
			try (PreparedStatement ps = conn.prepareStatement(sql)) {
				ps.setString(1, categoryCode);
				ps.setString(2, collectCode);
				ps.setTimestamp(3, new Timestamp(startTime));
				try (ResultSet rs = ps.executeQuery()) {
					while (rs.next()) wordCodeSet.add(rs.getString(1));
				}
			}
		} catch (SQLException e) {
			throw new IllegalStateException(e.getMessage() + " [" + sql + "]", e);
		}
		return wordCodeSet;
	}
}
