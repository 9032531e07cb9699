/*
 * Runs as a repeating service whose work() removes refine results older than a retention cut-off
 * from four tables, one DELETE per table in the order of DELETE_SQL_ARRAY. The cut-off is computed
 * once per run from the database clock, and every statement is bound to that same instant.
 */
package org.ixrilix.ara.service.refine.word;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Timestamp;

import org.ixrilix.common.config.Config;
import org.ixrilix.common.data.database.Database;
import org.ixrilix.common.data.database.jdbc.connection.ApplicationConnectionPool;
import org.ixrilix.common.service.IxrilixService;
import org.ixrilix.common.util.ExceptionUtil;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Deletes the hourly refine results older than refine.data.keep.day days (default 30), once an
 * hour: channel topics and channels of hour windows (TP_DATE H), hot topics and analysis groups.
 */
public class WordRefineDataDeleteService extends IxrilixService {
	private static final Logger logger = LoggerFactory.getLogger(WordRefineDataDeleteService.class);
	/**
	 * Channel topics are deleted before channels; the hot topic and analysis group statements have
	 * no TP_DATE filter, so they remove old rows of every window kind.
	 */
	private static final String[] DELETE_SQL_ARRAY = {
			"DELETE FROM TB_ARA_MST_CHANNEL_TOPIC WHERE TP_DATE = 'H' AND DT_MST_END < ?",
			"DELETE FROM TB_ARA_MST_CHANNEL WHERE TP_DATE = 'H' AND DT_MST_END < ?",
			"DELETE FROM TB_ARA_MST_HOT_TOPIC WHERE DT_MST_END < ?",
			"DELETE FROM TB_ARA_COLLECT_MST_GROUP WHERE DT_MST_END < ?" };

	public WordRefineDataDeleteService() {
		super("WordRefineDataDeleteService");
		// One hour: 1000 ms * 60 * 60 = 3,600,000 ms between runs.
		setCycleMilleSecond(1000L * 60 * 60);
	}

	@Override
	public void work() {
		// Default example: 30 * 24 * 60 * 60 * 1000 = 2,592,000,000 ms before
		// Database.getDateTime(); Config.getLong returns a long, so the product is computed in
		// long arithmetic.
		long limitTime = Database.getDateTime() - Config.getLong("refine.data.keep.day", 30L) * 24 * 60 * 60 * 1000;
		try {
			Connection conn = ApplicationConnectionPool.getInstance().getConnection();
			for (String sql : DELETE_SQL_ARRAY) {
				try (PreparedStatement ps = conn.prepareStatement(sql)) {
					ps.setTimestamp(1, new Timestamp(limitTime));
					ps.executeUpdate();
				}
			}
		} catch (SQLException e) {
			// A SQLException from any statement ends the loop, so later statements are skipped for
			// this run; the error is only logged, not rethrown.
			logger.error(ExceptionUtil.getStackTrace(e));
		}
	}
}
