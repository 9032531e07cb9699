/*
 * Data access for a sync batch: existence checks, inserts, updates and deletes on collect,
 * category, filter and mapping tables, plus reads of collected master and sub rows with their
 * language and additional data. Each public method hands off to one of a few private helpers.
 * Those helpers borrow a connection from the shared connectionPool for a single call, close it
 * when done, and commit when the pool is not in auto-commit mode, so no transaction spans two
 * calls. Reads pass a VO class and a WHERE fragment to JDBCVoUtil, and writes pass the VO itself.
 * setConnectionPool must run before any other call.
 */
package org.ixrilix.moa.batch.jdbc;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.List;

import org.ixrilix.common.data.database.jdbc.JDBCUtil;
import org.ixrilix.common.data.database.jdbc.JDBCVoUtil;
import org.ixrilix.common.data.database.jdbc.connection.ApplicationConnectionPool;
import org.ixrilix.common.util.ExceptionUtil;
import org.ixrilix.moa.batch.dao.SyncMariaDao;
import org.ixrilix.moa.batch.job.sync.vo.CollectCategoryFilterGroupMapVo;
import org.ixrilix.moa.batch.job.sync.vo.CollectCategoryFilterMapVo;
import org.ixrilix.moa.batch.job.sync.vo.CollectCategoryVo;
import org.ixrilix.moa.batch.job.sync.vo.CollectDataInfoVo;
import org.ixrilix.moa.batch.job.sync.vo.CollectVo;
import org.ixrilix.moa.batch.job.sync.vo.FilterVo;
import org.ixrilix.moa.batch.job.sync.vo.MariaSearchWordVo;
import org.ixrilix.moa.batch.job.sync.vo.MysqlSyncCollectDataMstVo;
import org.ixrilix.moa.batch.job.sync.vo.MysqlSyncCollectDataSubVo;
import org.ixrilix.moa.language.MstLanguageContentsVo;
import org.ixrilix.moa.language.SubLanguageContentsVo;
import org.ixrilix.moa.vol.CollectAddDataVo;
import org.ixrilix.moa.vol.MstAddDataVo;
import org.ixrilix.moa.vol.SUbAddDataVo;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SyncMariaDaoImpl implements SyncMariaDao {

    private static final Logger logger = LoggerFactory.getLogger(SyncMariaDaoImpl.class);

    /**
     * Shared by every helper. If it is unset, the helpers' NullPointerException is wrapped and
     * rethrown, except in getResultOne, where it is only logged.
     */
    private ApplicationConnectionPool connectionPool;

    @Override
    public void setConnectionPool(ApplicationConnectionPool connectionPool) {
        this.connectionPool = connectionPool;
    }

    @Override
    public boolean checkCollect(String cd_collect) {
        // Stays false unless the COUNT query yields a positive number. The other check methods
        // follow the same pattern.
        boolean result = false;
        String sql = "SELECT "
            + "\tCOUNT(1) "
            + "             FROM    "
            + "\tTB_MOA_COLLECT "
            + "             WHERE  "
            + "\tCD_COLLECT = ? ";

        // Returns the first column of the first row as text, or null when the query fails or
        // returns no row.
        String valStr = getResultOne(sql, cd_collect);
        int val = -1;
        try {
            // Integer.parseInt(null) also throws NumberFormatException, so a failed query ends
            // here and leaves val at -1. For example, "3" gives true, while "0" and null both give
            // false.
            val = Integer.parseInt(valStr);
        } catch (NumberFormatException e) {
            // no usable count: treated as not found
        }
        if (val > 0) {
            result = true;
        }
        return result;
    }

    @Override
    public int insertCollect(CollectVo vo) {
        // The table and columns come from JDBCVoUtil's handling of the VO class, not from SQL in
        // this class. The result is the count JDBCVoUtil reports.
        return insert(vo);
    }

    @Override
    public int updateCollect(CollectVo vo) {
        // Passes true as the isNullUpdate flag to JDBCVoUtil.update. The other update methods do
        // the same.
        return update(vo, true);
    }

    @Override
    public int deleteCollect(String cd_collect) {
        return execute("DELETE FROM TB_MOA_COLLECT WHERE CD_COLLECT = ?", cd_collect);
    }

    @Override
    public boolean checkCollectCategory(String cd_collect_category) {
        boolean result = false;
        String sql = "SELECT "
            + "\tCOUNT(1) "
            + "             FROM  "
            + "\tTB_MOA_COLLECT_CATEGORY "
            + "             WHERE  "
            + "\tCD_COLLECT_CATEGORY = ? ";

        String valStr = getResultOne(sql, cd_collect_category);
        int val = -1;
        try {
            val = Integer.parseInt(valStr);
        } catch (NumberFormatException e) {
            // no usable count: treated as not found
        }

        if (val > 0) {
            result = true;
        }
        return result;
    }

    @Override
    public int updateCollectCategory(CollectCategoryVo vo) {
        return update(vo, true);
    }

    @Override
    public int insertCollectCategory(CollectCategoryVo vo) {
        return insert(vo);
    }

    @Override
    public boolean checkFilter(String cd_filter) {
        boolean result = false;
        String sql = "SELECT "
            + "\tCOUNT(1) "
            + "           FROM "
            + "\tTB_MOA_FILTER "
            + "           WHERE  "
            + "\tCD_FILTER = ? ";

        String valStr = getResultOne(sql, cd_filter);
        int val = -1;
        try {
            val = Integer.parseInt(valStr);
        } catch (NumberFormatException e) {
            // no usable count: treated as not found
        }
        if (val > 0) {
            result = true;
        }
        return result;
    }

    @Override
    public int insertFilter(FilterVo vo) {
        return insert(vo);
    }

    @Override
    public int updateFilter(FilterVo vo) {
        return update(vo, true);
    }

    /**
     * The two codes are bound in the order they appear as placeholders, filter first and then the
     * other category code.
     */
    @Override
    public boolean checkCollectCategoryFilterMap(String cd_filter, String cd_col_cate_other) {
        boolean result = false;
        String sql = "SELECT "
            + "\tCOUNT(1) "
            + "             FROM  "
            + "\tTB_MOA_COL_CATE_FT_M "
            + "             WHERE  "
            + "\tCD_FILTER = ?"
            + "                     \tAND CD_COL_CATE_OTHER = ? ";

        // The argument order must match the placeholder order, because getResultOne binds
        // parameters by position starting at 1.
        String valStr = getResultOne(sql, cd_filter, cd_col_cate_other);
        int val = -1;
        try {
            val = Integer.parseInt(valStr);
        } catch (NumberFormatException e) {
            // no usable count: treated as not found
        }
        if (val > 0) {
            result = true;
        }
        return result;
    }

    @Override
    public int insertCollectCategoryFilterMap(CollectCategoryFilterMapVo vo) {
        return insert(vo);
    }

    @Override
    public int deleteCollectCategoryFilterMap(String cd_filter, String cd_col_cate_other) {
        return execute("DELETE FROM TB_MOA_COL_CATE_FT_M WHERE CD_FILTER = ? AND CD_COL_CATE_OTHER = ?", cd_filter, cd_col_cate_other);
    }

    @Override
    public int deleteFilter(String cd_filter) {
        return execute("DELETE FROM TB_MOA_FILTER WHERE CD_FILTER = ?", cd_filter);
    }

    @Override
    public boolean checkCollectCategoryFilterGroupMap(String cd_filter_group, String cd_col_cate_other) {
        boolean result = false;
        String sql = "SELECT "
            + "\tCOUNT(1) "
            + "             FROM  "
            + "\tTB_MOA_COL_CATE_FTG_M "
            + "             WHERE  "
            + "\tCD_FILTER_GROUP = ?"
            + "         \tAND CD_COL_CATE_OTHER = ? ";

        String valStr = getResultOne(sql, cd_filter_group, cd_col_cate_other);
        int val = -1;
        try {
            val = Integer.parseInt(valStr);
        } catch (NumberFormatException e) {
            // no usable count: treated as not found
        }
        if (val > 0) {
            result = true;
        }
        return result;
    }

    @Override
    public int insertCollectCategoryFilterGroupMap(CollectCategoryFilterGroupMapVo vo) {
        return insert(vo);
    }

    @Override
    public int deleteCollectCategoryFilterGroupMap(String cd_filter_group, String cd_col_cate_other) {
        return execute("DELETE FROM TB_MOA_COL_CATE_FTG_M WHERE CD_FILTER_GROUP = ? AND CD_COL_CATE_OTHER = ?", cd_filter_group, cd_col_cate_other);
    }

    /**
     * No parameters are passed, so execute's binding loop does nothing and every row in the table
     * is removed.
     */
    @Override
    public int deleteSearchWordList() {
        return execute("DELETE FROM TB_MOA_SEARCH_WORD");
    }

    @Override
    public int insertKeyWordList(List<MariaSearchWordVo> list) {
        // Inserts the whole list in one JDBCVoUtil call on one connection, followed by a single
        // commit when auto-commit is off.
        return insert(list);
    }

    @Override
    public List<MysqlSyncCollectDataMstVo> getCollectDataList(String limit) {
        // The limit is concatenated into SQL, so only one number or two numbers separated by a
        // comma are accepted. For example, "100" and " 0 , 50 " pass after trimming, but "100;"
        // throws IllegalArgumentException.
        if (limit == null || !limit.trim().matches("\\d+(\\s*,\\s*\\d+)?")) {
            throw new IllegalArgumentException("invalid limit: " + limit);
        }
        // Selects rows whose FG_SYNCH is 'N', capped by the LIMIT clause.
        return getResultList(MysqlSyncCollectDataMstVo.class, "FG_SYNCH = 'N' LIMIT " + limit.trim());
    }

    @Override
    public List<MysqlSyncCollectDataSubVo> getCollectDataSub(String id_collect_data_mst) {
        // The id becomes a quoted literal inside the WHERE fragment, because getResultList takes
        // raw clause text rather than bound parameters.
        return getResultList(MysqlSyncCollectDataSubVo.class, "ID_COLLECT_DATA_MST = " + quote(id_collect_data_mst));
    }

    @Override
    public List<CollectDataInfoVo> getCollectDataInfo(String id_collect_data_mst) {
        return getResultList(CollectDataInfoVo.class, "ID_COLLECT_DATA_MST = " + quote(id_collect_data_mst));
    }

    @Override
    public int updateCollectDataMstSyncY(String id_collect_data_mst) {
        return execute("UPDATE TB_MOA_COLLECT_DATA_MST SET FG_SYNCH = 'Y' WHERE ID_COLLECT_DATA_MST = ?", id_collect_data_mst);
    }

    @Override
    public int updateCollectDataMstSync(String id_collect_data_mst, String synch) {
        // Parameter order follows the placeholders: the new FG_SYNCH value comes first, then the
        // master id.
        return execute("UPDATE TB_MOA_COLLECT_DATA_MST SET FG_SYNCH = ? WHERE ID_COLLECT_DATA_MST = ?", synch, id_collect_data_mst);
    }

    @Override
    public int updateCollectDataSubSyncY(String id_collect_data_mst) {
        return execute("UPDATE TB_MOA_COLLECT_DATA_SUB SET FG_SYNCH = 'Y' WHERE ID_COLLECT_DATA_SUB = ?", id_collect_data_mst);
    }

    @Override
    public List<MstLanguageContentsVo> getLangContentsList(String id_collect_data_mst) {
        return getResultList(MstLanguageContentsVo.class, "ID_COLLECT_DATA_MST = " + quote(id_collect_data_mst) + " ");
    }

    @Override
    public List<MstAddDataVo> getAddDataList(String id_collect_data_mst) {
        return getResultList(MstAddDataVo.class, "ID_COLLECT_DATA_MST = " + quote(id_collect_data_mst) + " ");
    }

    @Override
    public List<SubLanguageContentsVo> getLangContentsSubList(String id_collect_data_sub) {
        return getResultList(SubLanguageContentsVo.class, "ID_COLLECT_DATA_SUB = " + quote(id_collect_data_sub) + " ");
    }

    @Override
    public List<SUbAddDataVo> getAddDataSubList(String id_collect_data_sub) {
        return getResultList(SUbAddDataVo.class, "ID_COLLECT_DATA_SUB = " + quote(id_collect_data_sub) + " ");
    }

    @Override
    public List<CollectAddDataVo> getCollectAddDataList(String cd_collect) {
        return getResultList(CollectAddDataVo.class, "CD_COLLECT = " + quote(cd_collect) + " ");
    }

    /**
     * Doubles backslashes and single quotes and then wraps the value in single quotes, so O'K\1
     * becomes 'O''K\\1'. A null value becomes the text 'null', not SQL NULL.
     */
    private static String quote(String value) {
        return "'" + String.valueOf(value).replace("\\", "\\\\").replace("'", "''") + "'";
    }


    /**
     * Binds each parameter with setString at positions 1, 2 and so on, and returns the
     * executeUpdate row count. Any exception, including a failed connection or commit, is rethrown
     * as a RuntimeException.
     */
    private int execute(String sql, String... params) {

        try (Connection conn = connectionPool.getConnection();
             PreparedStatement pstmt = conn.prepareStatement(sql)) {
            for (int i = 0; i < params.length; i++) {
                pstmt.setString(i + 1, params[i]);
            }
            int result = -1;
            result = pstmt.executeUpdate();

            // When auto-commit is off, the change would not be committed before the connection
            // closes without this step.
            if (!connectionPool.isAutoCommit()) {
                conn.commit();
            }

            return result;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    // errors are logged only; the caller then gets null
    private String getResultOne(String sql, String... params) {

        // Stays null if the query has no row or any step throws.
        String result = null;

        // Reads use getCommitConnection, while the write helpers use getConnection.
        try (Connection conn = connectionPool.getCommitConnection();
             PreparedStatement pstmt = conn.prepareStatement(sql)) {
            for (int i = 0; i < params.length; i++) {
                pstmt.setString(i + 1, params[i]);
            }
            try (ResultSet rs = pstmt.executeQuery()) {
                // Only the first column of the first row is read, which suits single-value queries
                // such as COUNT(1).
                if (rs.next()) {
                    result = rs.getString(1);
                }
            }

            if (!connectionPool.isAutoCommit()) {
                conn.commit();
            }

        } catch (Exception e) {
            // The exception is not rethrown, so callers cannot tell a failure from an empty
            // result.
            logger.error(ExceptionUtil.getStackTrace(e));
        }
        return result;
    }


    /**
     * Runs complete SQL text through JDBCVoUtil and maps the rows to voClass, wrapping any
     * exception in a RuntimeException.
     */
    private <T> List<T> getSqlResultList(Class<T> voClass, String sql) {

        try (Connection conn = connectionPool.getCommitConnection()) {
            return JDBCVoUtil.getSqlResultList(conn, voClass, sql);

        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }


    /**
     * Like getResultList, but JDBCVoUtil returns a single VO for the WHERE fragment. The three
     * null arguments are passed unchanged.
     */
    private <T> T getResultVo(Class<T> voClass, String whereValue) {
        try (Connection conn = connectionPool.getCommitConnection()) {
            return JDBCVoUtil.getResultVo(conn, voClass, null, whereValue, null, null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * whereValue is inserted as SQL text, so callers quote literal values with quote or validate
     * them first, as getCollectDataList does.
     */
    private <T> List<T> getResultList(Class<T> voClass, String whereValue) {
        try (Connection conn = connectionPool.getCommitConnection()) {
            return JDBCVoUtil.getResultList(conn, voClass, null, whereValue, null, null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * The connection is closed by try-with-resources after the commit. The parameter is a VO
     * instance despite its name.
     */
    private <T> int insert(T voClass) {
        try (Connection conn = connectionPool.getConnection()) {

            int result = JDBCVoUtil.insert(conn, voClass);

            if (!connectionPool.isAutoCommit()) {
                conn.commit();
            }

            return result;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * The whole list uses one connection and one commit. An exception from JDBCVoUtil skips the
     * commit and is rethrown wrapped.
     */
    private <T> int insert(List<T> voClassList) {
        try (Connection conn = connectionPool.getConnection()) {
            int result = JDBCVoUtil.insert(conn, voClassList);
            if (!connectionPool.isAutoCommit()) {
                conn.commit();
            }

            return result;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Public, unlike the other helpers. It follows the same pattern: borrow a connection, run
     * JDBCVoUtil.update, commit if auto-commit is off, and return the count.
     */
    public <T> int update(T vo, boolean isNullUpdate) {
        try (Connection conn = connectionPool.getConnection()) {

            int result = JDBCVoUtil.update(conn, vo, isNullUpdate);
            if (!connectionPool.isAutoCommit()) {
                conn.commit();
            }

            return result;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

}
