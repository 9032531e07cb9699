/*
 * Declares the other side of the batch sync: reading single rows by code, sync history by type and
 * keyword lists, and deleting or numbering collected data. Like SyncMariaDao, it receives its
 * connection pool through setConnectionPool.
 */
package org.ixrilix.moa.batch.dao;

import java.util.List;

import org.ixrilix.common.data.database.jdbc.connection.ApplicationConnectionPool;
import org.ixrilix.moa.batch.job.sync.vo.CollectCategoryFilterGroupMapVo;
import org.ixrilix.moa.batch.job.sync.vo.CollectCategoryFilterMapVo;
import org.ixrilix.moa.batch.job.sync.vo.CollectCategoryVo;
import org.ixrilix.moa.batch.job.sync.vo.CollectVo;
import org.ixrilix.moa.batch.job.sync.vo.FilterVo;
import org.ixrilix.moa.batch.job.sync.vo.MariaSearchWordVo;
import org.ixrilix.moa.batch.job.sync.vo.OracleSyncHistoryVo;

/**
 * SyncPublicDao (구현: moa.batch.jdbc.SyncPublicDaoImpl)
 */
public interface SyncPublicDao {

	void setConnectionPool(ApplicationConnectionPool connectionPool);
	/**
	 * Overloaded to take either a list of ids or a single id.
	 */
	int updateSyncUse(List<String> list);
	int updateSyncUse(String id_sync);
	List<OracleSyncHistoryVo> getSyncHistoryList(String type);
	<T> int insertVo(T vo);
	<T> int insertVo(List<T> vo);
	CollectVo selectCollect(String cd_collect);
	CollectCategoryVo selectCollectCategory(String cd_collect_category);
	FilterVo selectFilter(String cd_filter);
	/**
	 * Takes the same two codes as the matching check and delete methods of SyncMariaDao.
	 */
	CollectCategoryFilterMapVo selectCollectCategoryFilterMap(String cd_filter, String cd_col_cate_other);
	CollectCategoryFilterGroupMapVo selectCollectCategoryFilterGroupMap(String cd_filter_group, String cd_col_cate_other);
	List<MariaSearchWordVo> getKeyWordList();
	/**
	 * Returns a String rather than a boolean.
	 */
	String checkDuplicationUrl(String url);
	int deleteCollectDataSub(String id_collect_data_mst);
	int deleteCollectDataInfo(String id_collect_data_mst);
	/**
	 * The next id comes back as a String, matching the String id fields of the collected-data VOs.
	 */
	String getCollectDataMstSeq();
	String getCollectDataSubSeq();
	int deleteLangContents(String id_collect_data_mst);
	int deleteLangContentsSub(String id_collect_data_sub);
	int deleteAddData(String id_collect_data_mst);
	int deleteAddDataSub(String id_collect_data_sub);
	<T> int update(T vo, boolean isNullUpdate);
}
