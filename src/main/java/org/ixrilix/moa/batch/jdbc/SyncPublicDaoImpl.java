/*
 * Runs the batch sync job's SQL against the internal database through a connection pool that must
 * be set with setConnectionPool before any other call. The public methods hand work to a few
 * private helpers: execute and getResultOne bind String parameters by position into prepared
 * statements, while getResultVo, getResultList, getSqlResultList and the insert paths pass a
 * connection to JDBCVoUtil. Writes borrow a connection with getConnection and commit only when the
 * pool is not in auto-commit mode; reads use getCommitConnection. Every helper wraps failures in
 * RuntimeException, so callers only ever see unchecked exceptions.
 */
package org.ixrilix.moa.batch.jdbc;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.List;

import org.ixrilix.common.data.database.jdbc.JDBCVoUtil;
import org.ixrilix.common.data.database.jdbc.connection.ApplicationConnectionPool;
import org.ixrilix.common.util.ExceptionUtil;
import org.ixrilix.moa.batch.dao.SyncPublicDao;
import org.ixrilix.moa.batch.job.sync.vo.CollectCategoryFilterGroupMapVo;
import org.ixrilix.moa.batch.job.sync.vo.CollectCategoryFilterMapVo;
import org.ixrilix.moa.batch.job.sync.vo.CollectCategoryVo;
import org.ixrilix.moa.batch.job.sync.vo.CollectVo;
import org.ixrilix.moa.batch.job.sync.vo.FilterVo;
import org.ixrilix.moa.batch.job.sync.vo.MariaSearchWordVo;
import org.ixrilix.moa.batch.job.sync.vo.OracleSyncHistoryVo;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 내부 DB에 대한 SQL Query 수행을 위한 DAO Implements
 *
 */
public class SyncPublicDaoImpl implements SyncPublicDao {

	private static final Logger logger = LoggerFactory.getLogger(SyncMariaDaoImpl.class);
	
	/**
	 * Shared by every call; each helper borrows its own connection and closes it with
	 * try-with-resources, so no connection outlives a single method.
	 */
	private ApplicationConnectionPool connectionPool;
	
	@Override
	public void setConnectionPool(ApplicationConnectionPool connectionPool) {
		this.connectionPool = connectionPool;
	}

	@Override
	public int updateSyncUse(List<String> list){

		int cnt = 0;

		// Runs one UPDATE per id, each on its own connection and commit, so an exception partway
		// leaves earlier ids already marked. cnt sums the affected rows: three ids where one is
		// unknown gives 2, and an empty list gives 0.
		for(String id_sync : list){
			cnt += this.execute(
				"UPDATE TB_MOA_SYNC_HISTORY SET FG_USE = 'Y' WHERE ID_SYNC = ?", id_sync
			);
		}
		
		return cnt;
	}

	@Override
	public int updateSyncUse(String id_sync){

		// Same statement as the list overload but for a single id; returns 0 when no row has that
		// id.
		return this.execute(
			"UPDATE TB_MOA_SYNC_HISTORY SET FG_USE = 'Y' WHERE ID_SYNC = ?", id_sync
		);
	}

	@Override
	public List<OracleSyncHistoryVo> getSyncHistoryList(String type){
		
		// A null or empty type selects the unused ('N') rows of every type; any other value is
		// quoted into the WHERE text as a literal and also restricts NM_TYPE.
		if(type == null || type.length() == 0){
			return this.getResultList(
				OracleSyncHistoryVo.class,
				"FG_USE = 'N'"
			);
		}else{
			return this.getResultList(
				OracleSyncHistoryVo.class,
				"FG_USE = 'N' AND NM_TYPE = "+toSqlLiteral(type)+" "
			);
		}
	}

	@Override
	public <T> int insertVo(T vo) {
		
		return insert(vo);
	}

	@Override
	public <T> int insertVo(List<T> vo) {
		return insert(vo);
	}

	@Override
	public CollectVo selectCollect(String cd_collect) {
		// getResultVo passes this text to JDBCVoUtil as the WHERE condition; toSqlLiteral quotes
		// the code, so an input of O'K becomes 'O''K'.
		return this.getResultVo(
			CollectVo.class,
			"CD_COLLECT = " + toSqlLiteral(cd_collect)
		);
	}

	@Override
	public CollectCategoryVo selectCollectCategory(String cd_collect_category) {

		return this.getResultVo(
			CollectCategoryVo.class,
			"CD_COLLECT_CATEGORY = " + toSqlLiteral(cd_collect_category)
		);
	}

	@Override
	public FilterVo selectFilter(String cd_filter) {

		return this.getResultVo(
			FilterVo.class,
			"CD_FILTER = " + toSqlLiteral(cd_filter)
		);
	}

	@Override
	public CollectCategoryFilterMapVo selectCollectCategoryFilterMap(String cd_filter, String cd_col_cate_other) {

		// Both codes must match; each is quoted on its own and the two conditions are joined with
		// AND.
		return this.getResultVo(
			CollectCategoryFilterMapVo.class,
			"CD_FILTER = " + toSqlLiteral(cd_filter) + " AND CD_COL_CATE_OTHER = " + toSqlLiteral(cd_col_cate_other)
		);
	}

	@Override
	public CollectCategoryFilterGroupMapVo selectCollectCategoryFilterGroupMap(String cd_filter_group,  String cd_col_cate_other) {

		return this.getResultVo(
			CollectCategoryFilterGroupMapVo.class,
			"CD_FILTER_GROUP = " + toSqlLiteral(cd_filter_group) + " AND CD_COL_CATE_OTHER = " + toSqlLiteral(cd_col_cate_other)
		);
	}

	@Override
	public List<MariaSearchWordVo> getKeyWordList() {

		// The first branch takes active company keywords as they are. The second joins the
		// keyword, category and collect tables to add keywords of active categories whose code
		// does not start with C, mapped to active collects. UNION ALL needs both branches to list
		// five columns in the same order, and it keeps rows that appear in both.
		String keyWordListSql = 
		"SELECT "+
		"  CD_COLLECT_CATEGORY "+
		"  , CD_COL_CATE_KEYWORD "+
		"  , NM_COL_CATE_KEYWORD "+
		"  , CD_COLLECT "+
		"  , CD_COL_CATE_COLLECT "+
		"FROM "+
		"  TB_MOA_COMPANY_KEYWORD "+
		"WHERE "+
		"  FG_USE = 'Y' "+
		"UNION ALL "+
		"SELECT                                                      "+
		"\tMCC.CD_COLLECT_CATEGORY AS CD_COLLECT_CATEGORY           "+
		"\t, MCCKM.CD_COL_CATE_KEYWORD AS CD_COL_CATE_KEYWORD       "+
		"\t, MCCK.NM_COL_CATE_KEYWORD AS NM_COL_CATE_KEYWORD        "+
		"\t, MCCC.CD_COLLECT AS CD_COLLECT                          "+
		"\t, MCCC.CD_COL_CATE_COLLECT AS CD_COL_CATE_COLLECT        "+
		"FROM                                                        "+
		"\tTB_MOA_COL_CATE_KEYWORD_M MCCKM                          "+
		"\t, TB_MOA_COL_CATE_KEYWORD MCCK                           "+
		"\t, TB_MOA_COL_CATE_COLLECT MCCC                           "+
		"\t, TB_MOA_COLLECT_CATEGORY MCC                            "+
		"\t, TB_MOA_COLLECT MC                                      "+
		"WHERE                                                       "+
		"\tMCC.FG_USE = 'Y'                                         "+
		"\tAND MCC.CD_COLLECT_CATEGORY NOT LIKE 'C%'                "+
		"\tAND MC.FG_USE = 'Y'                                      "+
		"\tAND MCCKM.CD_COL_CATE_KEYWORD = MCCK.CD_COL_CATE_KEYWORD "+
		"\tAND MCCKM.CD_COLLECT_CATEGORY = MCC.CD_COLLECT_CATEGORY  "+
		"\tAND MCCC.CD_COLLECT_CATEGORY = MCC.CD_COLLECT_CATEGORY   "+
		"\tAND MCCC.CD_COLLECt = MC.CD_COLLECT                      "; 

		// Runs the text as a complete statement rather than a WHERE fragment, because the query
		// spans several tables.
		return this.getSqlResultList(
			MariaSearchWordVo.class,
			keyWordListSql
		);
	}

	@Override
	public String checkDuplicationUrl(String url) {
		
		String sql = 
		"SELECT                     "+
		"\tID_COLLECT_DATA_MST     "+
		"FROM                       "+
		"\tTB_MOA_COLLECT_DATA_MST "+
		"WHERE                      "+
		"\tDATA_URL = ? "+
		"   ";
		// Gives the first matching ID_COLLECT_DATA_MST, or null when the URL is absent.
		return this.getResultOne(sql, url);
	}

	@Override
	public int deleteCollectDataSub(String id_collect_data_mst) {
		// Returns the number of rows deleted, which is 0 when the master id has no sub rows.
		return this.execute("DELETE FROM TB_MOA_COLLECT_DATA_SUB WHERE ID_COLLECT_DATA_MST = ?", id_collect_data_mst);
	}

	@Override
	public int deleteCollectDataInfo(String id_collect_data_mst) {
		return this.execute("DELETE FROM TB_MOA_COLLECT_DATA_INFO WHERE ID_COLLECT_DATA_MST = ?", id_collect_data_mst);
	}

	@Override
	public String getCollectDataMstSeq() {
		// Returns the next sequence value as text; each call advances the sequence, so calling it
		// twice uses up two numbers.
		return this.getResultOne("SELECT NEXT VALUE FOR SEQ_MOA_COLLECT_DATA_MST");
	}

	@Override
	public String getCollectDataSubSeq() {
		return this.getResultOne("SELECT NEXT VALUE FOR SEQ_MOA_COLLECT_DATA_SUB");
	}

	@Override
	public int deleteLangContents(String id_collect_data_mst) {
		return this.execute("DELETE FROM TB_MOA_MST_LANG_CONTENTS WHERE ID_COLLECT_DATA_MST = ?", id_collect_data_mst);
	}

	@Override
	public int deleteLangContentsSub(String id_collect_data_sub) {
		return this.execute("DELETE FROM TB_MOA_SUB_LANG_CONTENTS WHERE ID_COLLECT_DATA_SUB = ?", id_collect_data_sub);
	}

	@Override
	public int deleteAddData(String id_collect_data_mst) {
		return this.execute("DELETE FROM TB_MOA_MST_ADD_DATA WHERE ID_COLLECT_DATA_MST = ?", id_collect_data_mst);
	}

	@Override
	public int deleteAddDataSub(String id_collect_data_sub) {		
		return this.execute("DELETE FROM TB_MOA_SUB_ADD_DATA WHERE ID_COLLECT_DATA_SUB = ?", id_collect_data_sub);
	}
	
	
	/**
	 * Binds each param with setString in order, so the number of params must equal the number of ?
	 * placeholders. The starting value of -1 is never returned, because a failure throws instead.
	 */
	private int execute(String sql, String... params) {
		
		try(Connection conn = connectionPool.getConnection()) {
			int result = -1;
			try(PreparedStatement pstmt = conn.prepareStatement(sql)) {
				for(int i = 0; i < params.length; i++) {
					pstmt.setString(i + 1, params[i]);
				}
				result = pstmt.executeUpdate();
			}
			// Without this commit, a pool that is not in auto-commit mode would close the
			// connection with the update still pending.
			if(!connectionPool.isAutoCommit()) conn.commit();
			
			return result;
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Returns column 1 of the first row only, or null when there is no row. Any failure is logged
	 * and rethrown wrapped in a RuntimeException.
	 */
	private String getResultOne(String sql, String... params) {
		String result = null;

		try(Connection conn = connectionPool.getCommitConnection()){
			try(PreparedStatement pstmt = conn.prepareStatement(sql)) {
				for(int i = 0; i < params.length; i++) {
					pstmt.setString(i + 1, params[i]);
				}
				try(ResultSet rs = pstmt.executeQuery()) {
					if(rs.next()) {
						result = rs.getString(1);
					}
				}
			}

			// Commits even though only a query ran, under the same auto-commit rule as the write
			// paths.
			if(!connectionPool.isAutoCommit()) conn.commit();
		}catch(Exception e) {
			logger.error(ExceptionUtil.getStackTrace(e));
			throw new RuntimeException(e);
		}
		return result;
	}

	/**
	 * Doubles each backslash and each single quote, then wraps the result in single quotes; for
	 * example a\'b becomes 'a\\''b'.
	 */
	private static String toSqlLiteral(String value) {
		return "'" + String.valueOf(value).replace("\\", "\\\\").replace("'", "''") + "'";
	}

	private <T> List<T> getSqlResultList(Class<T> voClass, String sql) {

		try(Connection conn = connectionPool.getCommitConnection()) {
			return JDBCVoUtil.getSqlResultList(conn, voClass, sql);
		}catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Borrows a read connection and returns the single object that JDBCVoUtil maps for the given
	 * WHERE text.
	 */
	private <T> T getResultVo(Class<T> voClass, String whereValue) {
		
		try(Connection conn = connectionPool.getCommitConnection()) {
			return JDBCVoUtil.getResultVo(conn, voClass, null, whereValue, null, null);
		}catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	private <T> List<T> getResultList(Class<T> voClass, String whereValue){
		
		try(Connection conn = connectionPool.getCommitConnection()){
			return JDBCVoUtil.getResultList(conn, voClass, null, whereValue, null, null);
		}catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * The two insert overloads differ only in passing one VO or a list to JDBCVoUtil.insert; both
	 * commit under the same rule as execute.
	 */
	private <T> int insert(T voClass){
		
		try(Connection conn = connectionPool.getConnection()) {
			int result = JDBCVoUtil.insert(conn, voClass);
			if(!connectionPool.isAutoCommit()) conn.commit();
			return result;
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	private <T> int insert(List<T> voClassList){
		
		try(Connection conn = connectionPool.getConnection()){
			int result = JDBCVoUtil.insert(conn, voClassList);
			if(!connectionPool.isAutoCommit()) conn.commit();
			return result;
		}catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	
	/**
	 * isNullUpdate is passed to JDBCVoUtil.update unchanged; the row count it returns is committed
	 * under the same rule as the inserts.
	 */
	@Override
	public <T> int update(T vo, boolean isNullUpdate){
		
		try(Connection conn = connectionPool.getConnection()){
			int result = JDBCVoUtil.update(conn, vo, isNullUpdate);
			if(!connectionPool.isAutoCommit()) conn.commit();
			return result;
		}catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

}
