/*
 * Overrides three of WordRefineDaoImpl's methods to read documents and the last window end through
 * the HBase connection from Config.getHbaseConnection, while the inherited insert methods keep
 * writing to the application database. getLastEndTime prefers a stored value, updateLastEndTime
 * writes it back under a fixed row key, and getCollectDataMstList compares dates as text.
 */
package org.ixrilix.ara.service.refine.word.jdbc;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.ixrilix.ara.service.vo.mst.CollectDataMstVo;
import org.ixrilix.common.config.Config;
import org.ixrilix.common.data.database.Database;
import org.ixrilix.common.data.database.jdbc.JDBCVoUtil;
import org.ixrilix.common.data.database.jdbc.PrepareStatementData;
import org.ixrilix.hadoop.hbase.util.HBaseJDBCUtil;

/**
 * WordRefineDao for collected documents in HBase (IXRILIX.TB_MOA_COLLECT_DATA_MST, family MN,
 * dates as yyyy-MM-dd HH:mm:ss): the documents of a window and the end of the last refined window
 * (row LAST_END_TIME of IXRILIX.TB_ARA_REFINE_STATUS) come from HBase; before the first window it
 * is the hour of the earliest document (or of now). The refine results are written as
 * WordRefineDaoImpl writes them.
 */
public class WordRefineDaoImplHBASE extends WordRefineDaoImpl {
	/**
	 * DT_DATA_REG comes back as epoch milliseconds text: dashes, spaces and colons are stripped so
	 * yyyy-MM-dd HH:mm:ss becomes yyyyMMddHHmmss, which UNIX_TIMESTAMP parses to seconds before
	 * the multiplication by 1000.
	 */
	private static final String COLUMNS = "SELECT CONVERT_FROM(T.MN.ID_COLLECT_DATA_MST,'UTF8') ID_COLLECT_DATA_MST, CONVERT_FROM(T.MN.SUBJECT,'UTF8') SUBJECT, "
			+ "CONVERT_FROM(T.MN.CONTEXT,'UTF8') CONTEXT, CONVERT_FROM(T.MN.CD_COLLECT,'UTF8') CD_COLLECT, "
			+ "CONVERT_FROM(T.MN.CD_KEYWORD_CATEGORY,'UTF8') CD_KEYWORD_CATEGORY, CONVERT_FROM(T.MN.CD_CUSTOMER,'UTF8') CD_CUSTOMER, "
			+ "CONVERT_FROM(UNIX_TIMESTAMP(REGEXP_REPLACE(REGEXP_REPLACE(REGEXP_REPLACE(T.MN.DT_DATA_REG,'-',''),' ',''),':',''), 'yyyyMMddHHmmss')*1000, 'UTF8') DT_DATA_REG "
			+ "FROM IXRILIX.TB_MOA_COLLECT_DATA_MST T";

	@Override
	public Long getLastEndTime() {
		String sql = "SELECT CONVERT_FROM(T.MN.END_TIME,'UTF8') FROM IXRILIX.TB_ARA_REFINE_STATUS T WHERE ROW_KEY = 'LAST_END_TIME'";
		String value = one(sql);
		// A stored value wins and is parsed as a long, so a non-numeric END_TIME throws
		// NumberFormatException.
		if (value != null) return Long.parseLong(value);
		value = one("SELECT MIN(CONVERT_FROM(T.MN.DT_DATA_REG,'UTF8')) FROM IXRILIX.TB_MOA_COLLECT_DATA_MST T");
		// substring(0, 13) keeps yyyy-MM-dd HH of the earliest document, dropping minutes and
		// seconds; with no documents the current database time is formatted to the hour instead.
		String hour = value != null ? value.substring(0, 13) : new SimpleDateFormat("yyyy-MM-dd HH").format(new Date(Database.getDateTime()));
		try {
			// Parsing in the JVM's default time zone turns the hour text back into epoch
			// milliseconds at minute zero of that hour.
			return new SimpleDateFormat("yyyy-MM-dd HH").parse(hour).getTime();
		} catch (java.text.ParseException e) {
			throw new IllegalStateException(e);
		}
	}

	@Override
	public void updateLastEndTime(long lastEndTime) {
		HBaseJDBCUtil.insertOrUpdate("LAST_END_TIME", "TB_ARA_REFINE_STATUS", "MN", "END_TIME", String.valueOf(lastEndTime));
	}

	@Override
	public List<CollectDataMstVo> getCollectDataMstList(long startTime, long endTime) {
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Map<Integer, PrepareStatementData> parameterMap = new HashMap<Integer, PrepareStatementData>();
		parameterMap.put(1, text(format.format(new Date(startTime))));
		parameterMap.put(2, text(format.format(new Date(endTime))));
		List<CollectDataMstVo> list = new ArrayList<CollectDataMstVo>();
		// Bounds are compared as text, which follows time order only because zero-padded
		// yyyy-MM-dd HH:mm:ss sorts chronologically; start is inclusive, end exclusive, and each
		// row is appended as it arrives while the second callback does nothing.
		JDBCVoUtil.resultReceive(Config.getHbaseConnection(), CollectDataMstVo.class,
				COLUMNS + " WHERE T.MN.DT_DATA_REG >= ? AND T.MN.DT_DATA_REG < ?", parameterMap,
				object -> list.add((CollectDataMstVo) object), () -> { });
		return list;
	}

	private static PrepareStatementData text(String value) {
		PrepareStatementData data = new PrepareStatementData();
		data.setData(value);
		return data;
	}

	private static String one(String sql) {
		try (PreparedStatement ps = Config.getHbaseConnection().prepareStatement(sql); ResultSet rs = ps.executeQuery()) {
			// Returns the first column of the first row as a string, or null when the query gives
			// no row.
			return rs.next() ? rs.getString(1) : null;
		} catch (SQLException e) {
			throw new IllegalStateException(e.getMessage() + " [" + sql + "]", e);
		}
	}
}
