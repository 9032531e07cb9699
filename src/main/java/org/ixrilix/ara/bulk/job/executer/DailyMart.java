package org.ixrilix.ara.bulk.job.executer;

import java.sql.PreparedStatement;
import java.util.List;

import org.ixrilix.common.data.database.jdbc.connection.ApplicationConnectionPool;
import org.ixrilix.common.util.ExceptionUtil;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Writes the rows of a daily work: into MT_table by day (YMD_STATE), or, for a job with fg.bmt=Y,
 * into BMT_table by job (ID_BULK_JOB, YMD_STATE).
 */
public class DailyMart {

	private static final Logger logger = LoggerFactory.getLogger(DailyMart.class);

	private final boolean isMart;
	private final String jobId;
	private volatile String ymd;

	public DailyMart(BulkJobExecutor bulkJobExecutor) {
		this.isMart = "Y".equals(bulkJobExecutor.getConfig("fg.bmt")) == false;
		this.jobId = bulkJobExecutor.getJobId();
	}

	public void setYmd(String ymd) {
		this.ymd = ymd;
	}

	public boolean isMart() {
		return isMart;
	}

	/**
	 * @param columns the columns of the row values, after ID_BULK_JOB and YMD_STATE
	 */
	public void insert(String table, String columns, List<Object[]> rowList) {
		if(rowList.size() == 0) return;
		StringBuilder sql = new StringBuilder("INSERT INTO " + (isMart ? "MT_" : "BMT_") + table + " (" + (isMart ? "" : "ID_BULK_JOB, ") + "YMD_STATE, " + columns + ") VALUES (" + (isMart ? "" : "?, ") + "?");
		for(int i = 0; i < rowList.get(0).length; i++) sql.append(", ?");
		sql.append(")");
		try (PreparedStatement ps = ApplicationConnectionPool.getInstance().getConnection().prepareStatement(sql.toString())) {
			for(Object[] row : rowList) {
				int index = 1;
				if(isMart == false) ps.setString(index++, jobId);
				ps.setString(index++, ymd);
				for(Object value : row) ps.setObject(index++, value);
				ps.addBatch();
			}
			ps.executeBatch();
		}
		catch(Exception e) {
			logger.error(sql + "\n" + ExceptionUtil.getStackTrace(e));
			throw new RuntimeException(e);
		}
	}
}
