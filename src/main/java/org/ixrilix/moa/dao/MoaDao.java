/*
 * Declares every database call used by the collect bot, its collectors and the filter, ordered by
 * return type rather than by table. Within the code shown, collect calls updateBotinit before any
 * other call, and run pairs insertBotStatus with a later updateBotStatus on the same status
 * object. The filter reads rows as maps keyed by column name, such as NM_FILTER and
 * CD_COLLECT_CATEGORY.
 */
package org.ixrilix.moa.dao;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.ixrilix.moa.vo.*;

/**
 * MOA 수집 DAO. JDBCDaoFactory 가 moa.jdbc.MoaDaoImpl(접미사 Mariadb 이면 MoaDaoImplMariadb)를 만든다.
 */
public interface MoaDao {

	<T> int insertVo(T vo);
	CollectDataVo insertCollectData(CollectDataVo data);
	List<CollectBlindVo> selectCollectBlind(String cd_collect);
	/**
	 * Returns the keyword rows for one collector class; each row that collect keeps becomes one
	 * collector run.
	 */
	List<CollectMapVo> selectCollectDetail(String nm_class);
	List<CollectMapVo> selectCollectDetailThree(String collectorClass);
	List<Map<String, String>> selectCollectInfoThree();
	/**
	 * collect reads each row by the key NM_CLASS, and several rows may share a class, which
	 * collect deduplicates.
	 */
	List<Map<String, String>> selectCollectList();
	List<Map<String, String>> selectFilterCollect();
	List<Map<String, String>> selectFilterCollectCategory();
	List<Map<String, String>> selectFilterCollectCategoryAll();
	List<Map<String, String>> selectFilterGroup();
	List<Map<String, String>> selectFilterGroupCollect();
	List<Map<String, String>> selectFilterGroupCollectCategory();
	List<Map<String, String>> selectFilterGroupCollectCategoryAll();
	List<Map<String, String>> selectFilterGroupID();
	List<Map<String, String>> selectFilterGroupKeyword();
	List<Map<String, String>> selectFilterKeyword();
	List<NewNewsFilterVo> selectNewsFilterT();
	/**
	 * doNewsFilter calls this on every invocation and keeps no copy, so each filter pass queries
	 * again.
	 */
	List<NewsFilterVo> selectFilterNewsAll();
	List<SearchWordVo> getSearchWordList(String cd_collect);
	List<String> selectKeyword1(String cd_collect);
	List<String> selectNewsFilterBracket();
	String checkTwitterUser(String id);
	String insertFacebookUser(String id, String name);
	/**
	 * collect treats a null result as an unknown code and skips it.
	 */
	String selectCollectClazz(String cd_collect);
	String selectDuplicateUrl(String data_url);
	String selectFacebookPost(String id);
	String selectFacebookUser(String id);
	int insertBlindURL(CollectBlindVo blindVo);
	int checkCollectDataInfo(CollectDataInfoVo vo);
	/**
	 * Overload that takes the six key columns as separate strings instead of a CollectDataInfoVo.
	 */
	int checkCollectDataInfo(String id_collect_data_mst, String cd_collect_category, String cd_col_cate_collect, String cd_collect, String cd_col_cate_keyword, String id_proxy);
	int checkTwitterRPMap(String mstID, String rpID);
	int checkTwitterRTMap(String mstID, String rtID);
	int deleteCollectSubData(String mstKey);
	int deleteMstAddData(String mstKey);
	int insertAttachedData(AttachedFileVo data);
	int insertBotStatus(BotStatusVo botStatus);
	int insertCollectDataInfo(CollectDataInfoVo vo);
	int insertCollectSubDataList(LinkedList<CollectSubDataVo> subList);
	int insertCollectTwitterData(CollectTwitterTweetVo data);
	int insertCollectTwitterRPData(CollectTwitterTweetVo data);
	int insertCollectTwitterRPMap(String mstID, String rpID);
	int insertCollectTwitterRTData(CollectTwitterTweetVo data);
	int insertCollectTwitterRTMap(String mstID, String rtID);
	int insertFacebookComment(List<InsertCollectFacebookCommentVo> list);
	int insertFacebookCommentSub(List<InsertCollectFacebookCommentSubVo> iList);
	int insertFacebookLike(List<InsertCollectFacebookLikeVo> list);
	int insertFacebookPost(CollectFacebookPostVo vo);
	int insertFacebookPostMst(CollectFacebookPostVo vo);
	int insertTwitterUser(CollectTwitterUserVo vo);
	/**
	 * A result above zero makes the ajax collectors count the URL as a duplicate and skip saving
	 * it.
	 */
	int selectDuplicateCount(String url);
	int selectDuplicateInfoCount(String cd_category, String cd_keyword, String data_url, String cd_collect);
	/**
	 * Called with the same object after each page and again at the end of run, so it must accept
	 * repeated updates of one row.
	 */
	int updateBotStatus(BotStatusVo botStatus);
	int updateBotinit();
	int updateCollectData(CollectDataVo data);
	int updateCollectSubData(List<CollectSubDataVo> datas);
	int updateCollectTwitterRPData(CollectTwitterTweetVo data);
	int updateCollectTwitterRTData(CollectTwitterTweetVo data);
	void insertErrorContent(CollectErrorContentVo vo);
	void insertErrorDataMst(CollectErrorVo errorVo);
}
