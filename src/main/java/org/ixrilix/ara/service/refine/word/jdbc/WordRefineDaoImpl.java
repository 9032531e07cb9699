/*
 * Implements WordRefineDao against the application database and holds no state between calls.
 * Timestamps come from a private helper that returns epoch milliseconds or null, windows of
 * collected documents are read with a half-open date range, word lists and group ids come from
 * single-column queries, and each insert method passes its vo or list to JDBCVoUtil.insert and
 * returns its count.
 */
package org.ixrilix.ara.service.refine.word.jdbc;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.ixrilix.ara.service.refine.word.dao.WordRefineDao;
import org.ixrilix.ara.service.refine.word.vo.CollectMstGroupVo;
import org.ixrilix.ara.service.refine.word.vo.MstAnalysisRefineVo;
import org.ixrilix.ara.service.refine.word.vo.MstChannelTopicVo;
import org.ixrilix.ara.service.refine.word.vo.MstChannelVo;
import org.ixrilix.ara.service.refine.word.vo.MstChnVo;
import org.ixrilix.ara.service.refine.word.vo.MstHotTopicVo;
import org.ixrilix.ara.service.refine.word.vo.MstSenWordCodeRefineVo;
import org.ixrilix.ara.service.refine.word.vo.MstSenWordRelationRefineVo;
import org.ixrilix.ara.service.vo.mst.CollectDataMstVo;
import org.ixrilix.common.data.database.jdbc.JDBCUtil;
import org.ixrilix.common.data.database.jdbc.JDBCVoUtil;
import org.ixrilix.common.data.database.jdbc.JdbcDataType;
import org.ixrilix.common.data.database.jdbc.PrepareStatementData;
import org.ixrilix.common.data.database.jdbc.connection.ApplicationConnectionPool;

/**
 * WordRefineDao on the application database: collected documents of TB_MOA_COLLECT_DATA_MST by
 * DT_DATA_REG, the last window's end as the latest analysis group (TB_ARA_COLLECT_MST_GROUP), hot
 * words of TB_ARA_HOT_KEYWORD, disuse words of TB_ARA_WORD_DISUSE, group ids from their
 * sequences.
 */
public class WordRefineDaoImpl implements WordRefineDao {

	@Override
	public Long getLastEndTime() {
		// MAX over an empty table still yields one row holding SQL NULL, which time turns into
		// null.
		return time("SELECT MAX(DT_MST_END) FROM TB_ARA_COLLECT_MST_GROUP");
	}

	/** The window's end is kept with its analysis group. */
	@Override
	public void updateLastEndTime(long lastEndTime) {
	}

	@Override
	public Long getMstMinTime() {
		// Reads DT_DATA_REG, the same column getCollectDataMstList filters on.
		return time("SELECT MIN(DT_DATA_REG) FROM TB_MOA_COLLECT_DATA_MST");
	}

	@Override
	public List<CollectDataMstVo> getCollectDataMstList(long startTime, long endTime) {
		Map<Integer, PrepareStatementData> parameterMap = new HashMap<Integer, PrepareStatementData>();
		parameterMap.put(1, dateTime(startTime));
		parameterMap.put(2, dateTime(endTime));
		// Start is inclusive and end exclusive, so consecutive windows [t0, t1) and [t1, t2) never
		// share a document: one registered exactly at t1 lands only in the second.
		List<CollectDataMstVo> list = JDBCVoUtil.getResultList(CollectDataMstVo.class, "DT_DATA_REG >= ? AND DT_DATA_REG < ?", parameterMap);
		// A null result is replaced by an immutable empty list, so callers can iterate it but must
		// not add to it.
		return list == null ? Collections.<CollectDataMstVo>emptyList() : list;
	}

	@Override
	public List<String> getHotWordList() {
		return JDBCUtil.getList("SELECT CD_WORD FROM TB_ARA_HOT_KEYWORD WHERE FG_DEL = 'N'");
	}

	@Override
	public List<String> getDisuseWordCodeList() {
		return JDBCUtil.getList("SELECT CD_WORD FROM TB_ARA_WORD_DISUSE WHERE FG_DEL = 'N'");
	}

	@Override
	public String getChannelGroupId() {
		// Each call draws the next sequence value, so two calls never return the same id, and a
		// drawn value is used up even if nothing is inserted with it.
		return JDBCUtil.getResultOne("SELECT SEQ_ARA_CHANNEL_GROUP.NEXTVAL FROM DUAL");
	}

	@Override
	public String getAnaslsGroupId() {
		return JDBCUtil.getResultOne("SELECT SEQ_ARA_ANALYSIS_GROUP.NEXTVAL FROM DUAL");
	}

	@Override
	public int inseratChannelTopic(List<MstChannelTopicVo> voList) {
		return JDBCVoUtil.insert(voList);
	}

	@Override
	public int insertMstChannelVo(MstChannelVo vo) {
		return JDBCVoUtil.insert(vo);
	}

	@Override
	public int insertMstChnVo(List<MstChnVo> voList) {
		return JDBCVoUtil.insert(voList);
	}

	@Override
	public int insertMstAnalysis(List<MstAnalysisRefineVo> voList) {
		return JDBCVoUtil.insert(voList);
	}

	@Override
	public int insertSenWordCode(List<MstSenWordCodeRefineVo> voList) {
		return JDBCVoUtil.insert(voList);
	}

	@Override
	public int insertSetWordRelation(List<MstSenWordRelationRefineVo> voList) {
		return JDBCVoUtil.insert(voList);
	}

	@Override
	public int insertCollectMstGroup(CollectMstGroupVo vo) {
		return JDBCVoUtil.insert(vo);
	}

	@Override
	public int insertHotTopic(List<MstHotTopicVo> voList) {
		return JDBCVoUtil.insert(voList);
	}

	/**
	 * Binds epoch milliseconds tagged JdbcDataType.DATE_TIME; both bounds of the document window
	 * go through it.
	 */
	static PrepareStatementData dateTime(long time) {
		PrepareStatementData data = new PrepareStatementData();
		data.setData(time);
		data.setType(JdbcDataType.DATE_TIME);
		return data;
	}

	private static Long time(String sql) {
		try {
			Connection conn = ApplicationConnectionPool.getInstance().getConnection();
			// Statement and result set are closed by try-with-resources; the pooled connection is
			// not closed in this method.
			try (PreparedStatement ps = conn.prepareStatement(sql); ResultSet rs = ps.executeQuery()) {
				// Only the first column of the first row is read; no row or a SQL NULL gives null
				// rather than 0.
				Timestamp timestamp = rs.next() ? rs.getTimestamp(1) : null;
				return timestamp == null ? null : timestamp.getTime();
			}
		} catch (SQLException e) {
			// The SQL is appended to the message so the failing query can be identified; the
			// unchecked exception goes to the caller instead of being logged here.
			throw new IllegalStateException(e.getMessage() + " [" + sql + "]", e);
		}
	}
}
