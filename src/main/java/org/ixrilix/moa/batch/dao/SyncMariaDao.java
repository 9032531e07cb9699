/*
 * Declares the database operations of the batch sync for collect, collect category, filter and
 * filter-map rows, plus reading collected data and marking it synced. The implementer receives its
 * ApplicationConnectionPool through setConnectionPool, not a constructor. For each entity, a check
 * method reports existence by key as a boolean, next to insert, update and delete methods that
 * return an int. The select methods of SyncPublicDao return the same VO types that these insert
 * and update methods take.
 */
package org.ixrilix.moa.batch.dao;

import java.util.List;

import org.ixrilix.common.data.database.jdbc.connection.ApplicationConnectionPool;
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

/**
 * SyncMariaDao (구현: moa.batch.jdbc.SyncMariaDaoImpl)
 */
public interface SyncMariaDao {

	void setConnectionPool(ApplicationConnectionPool connectionPool);
	/**
	 * Existence test by code; it pairs with insertCollect and updateCollect so a caller can choose
	 * between them.
	 */
	boolean checkCollect(String cd_collect);
	int insertCollect(CollectVo vo);
	int updateCollect(CollectVo vo);
	int deleteCollect(String cd_collect);
	boolean checkCollectCategory(String cd_collect_category);
	int updateCollectCategory(CollectCategoryVo vo);
	int insertCollectCategory(CollectCategoryVo vo);
	boolean checkFilter(String cd_filter);
	int insertFilter(FilterVo vo);
	int updateFilter(FilterVo vo);
	/**
	 * Map rows are keyed by two codes, so the check and delete methods both take the filter code
	 * and the other category code together.
	 */
	boolean checkCollectCategoryFilterMap(String cd_filter, String cd_col_cate_other);
	int insertCollectCategoryFilterMap(CollectCategoryFilterMapVo vo);
	int deleteCollectCategoryFilterMap(String cd_filter, String cd_col_cate_other);
	int deleteFilter(String cd_filter);
	boolean checkCollectCategoryFilterGroupMap(String cd_filter_group, String cd_col_cate_other);
	int insertCollectCategoryFilterGroupMap(CollectCategoryFilterGroupMapVo vo);
	int deleteCollectCategoryFilterGroupMap(String cd_filter_group, String cd_col_cate_other);
	int deleteSearchWordList();
	int insertKeyWordList(List<MariaSearchWordVo> list);
	/**
	 * The limit is passed as a String, not an int; how it bounds the list is up to the
	 * implementation.
	 */
	List<MysqlSyncCollectDataMstVo> getCollectDataList(String limit);
	List<MysqlSyncCollectDataSubVo> getCollectDataSub(String id_collect_data_mst);
	List<CollectDataInfoVo> getCollectDataInfo(String id_collect_data_mst);
	/**
	 * updateCollectDataMstSyncY takes only the id, while updateCollectDataMstSync also takes the
	 * value to write.
	 */
	int updateCollectDataMstSyncY(String id_collect_data_mst);
	int updateCollectDataMstSync(String id_collect_data_mst, String synch);
	int updateCollectDataSubSyncY(String id_collect_data_mst);
	List<MstLanguageContentsVo> getLangContentsList(String id_collect_data_mst);
	List<MstAddDataVo> getAddDataList(String id_collect_data_mst);
	List<SubLanguageContentsVo> getLangContentsSubList(String id_collect_data_sub);
	List<SUbAddDataVo> getAddDataSubList(String id_collect_data_sub);
	List<CollectAddDataVo> getCollectAddDataList(String cd_collect);
	<T> int update(T vo, boolean isNullUpdate);
}
