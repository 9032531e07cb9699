/*
 * Builds day, week or month channel-topic rollups from stored rows of the next-finer period.
 * excute turns a date string into a half-open millisecond window and loads channel rows of the
 * finer period type in that window. addChannelGroup groups those rows into WordChannelTopic
 * objects keyed by collect code and two category codes. It then loads the topic rows for the
 * grouped rows' analysis ids in bounded batches and attaches each topic row to its group by the
 * same key. Word-document links, topics and group rows are written through channelDao in that
 * order, and the groups are released at the end.
 */
package org.ixrilix.ara.service.refine.word;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.ixrilix.ara.service.refine.word.dao.WordChannelDao;
import org.ixrilix.ara.service.refine.word.dao.WordRefineDao;
import org.ixrilix.ara.service.refine.word.vo.MstChannelTopicVo;
import org.ixrilix.ara.service.refine.word.vo.MstChannelVo;
import org.ixrilix.ara.service.refine.word.vo.MstChnVo;
import org.ixrilix.common.config.Config;
import org.ixrilix.common.data.database.jdbc.JDBCDaoFactory;
import org.ixrilix.common.data.database.jdbc.JDBCVoUtil;
import org.ixrilix.common.data.database.jdbc.JdbcDataType;
import org.ixrilix.common.data.database.jdbc.PrepareStatementData;
import org.ixrilix.common.time.RunningTime;
import org.ixrilix.common.util.ExceptionUtil;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class WordChannelTopicBatch {
	
	private static Logger logger = LoggerFactory.getLogger(WordChannelTopicBatch.class);
	
	private WordRefineDao dao;
	
	private WordChannelDao channelDao;
	
	/**
	 * The refine DAO always comes from the default factory lookup. The channel DAO is looked up by
	 * the configured dashboard run type unless that type is DEFAULT, so channel writes go through
	 * the DAO registered for that run type.
	 */
	public WordChannelTopicBatch() {
		dao = JDBCDaoFactory.getDao(WordRefineDao.class);
		if(Config.getDashboardRunType().equals("DEFAULT")) {
			channelDao = JDBCDaoFactory.getDao(WordChannelDao.class);
		} else {
			channelDao = JDBCDaoFactory.getDao(WordChannelDao.class,Config.getDashboardRunType());
		}
	}
	
	/**
	 * dateType D, W or M selects the window and the finer TP_DATE level that is read (H, D and W
	 * respectively). Any other letter leaves isData false and returns without work. A parse or
	 * query failure is logged and also ends the run with no writes.
	 */
	public void excute(char dateType, String ymdValue) {
		
		long startTime = 0, endTime = 0;
		
		StringBuilder idBuilder = new StringBuilder();
		
		RunningTime runTime = new RunningTime();
		
		Map<String, WordChannelTopic> topicKeyMap = new HashMap<String, WordChannelTopic>();
		List<MstChannelVo> mstChannelVoList = null;
		
		try {
			Date date = makeSimppleDateFormat(dateType).parse(ymdValue);
			boolean isData = false;
			if(dateType == 'D') {
				String dateValue = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);
				// Keeps the 11-character "yyyy-MM-dd " prefix, including the space, and forces the
				// time to midnight.
				dateValue = dateValue.substring(0,11) + "00:00:00";

				startTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(dateValue).getTime();
				// One day is 86,400,000 ms, so the window is [midnight, next midnight), matching
				// the >= and < bounds in the query.
				endTime = startTime + (1000 * 60 * 60 * 24);
				Map<Integer,PrepareStatementData> prepareStatementDataMap = new HashMap<Integer,PrepareStatementData>();
				PrepareStatementData  prepareStatementData = new PrepareStatementData ();
				prepareStatementData.setData(startTime);
				prepareStatementData.setType(JdbcDataType.DATE_TIME);
				prepareStatementDataMap.put(1, prepareStatementData);
				PrepareStatementData  endStatementData = new PrepareStatementData ();
				endStatementData.setData(endTime);
				endStatementData.setType(JdbcDataType.DATE_TIME);
				prepareStatementDataMap.put(2, endStatementData);
				// A daily rollup is built only from hourly rows that carry a positive document
				// count.
				mstChannelVoList = JDBCVoUtil.getResultList(MstChannelVo.class, " DT_MST_START >= ? AND DT_MST_START < ? AND CNT_MST > 0 AND TP_DATE ='H'", prepareStatementDataMap);
				if(mstChannelVoList.size() > 0) {
					isData = true;
					for(MstChannelVo mstChannelVo : mstChannelVoList) {
						addChannelGroup(topicKeyMap, mstChannelVo, startTime, endTime, dateType);
					}
				}
			} else if(dateType == 'W') {
				String dateValue = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);
				dateValue = dateValue.substring(0,11) + "00:00:00";
				startTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(dateValue).getTime();
				Calendar calendar = Calendar.getInstance();
				calendar.setTimeInMillis(startTime);
				// Moves to the Sunday of the same calendar week, which depends on the default
				// locale's first day of week. The window then spans 604,800,000 ms.
				calendar.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
				startTime = calendar.getTimeInMillis();
				endTime = startTime + (1000 * 60 * 60 * 24 * 7);
				Map<Integer,PrepareStatementData> prepareStatementDataMap = new HashMap<Integer,PrepareStatementData>();
				PrepareStatementData  prepareStatementData = new PrepareStatementData ();
				prepareStatementData.setData(startTime);
				prepareStatementData.setType(JdbcDataType.DATE_TIME);
				prepareStatementDataMap.put(1, prepareStatementData);
				PrepareStatementData  endStatementData = new PrepareStatementData ();
				endStatementData.setData(endTime);
				endStatementData.setType(JdbcDataType.DATE_TIME);
				prepareStatementDataMap.put(2, endStatementData);
				mstChannelVoList = JDBCVoUtil.getResultList(MstChannelVo.class, " DT_MST_START >= ? AND DT_MST_START < ? AND CNT_MST > 0 AND TP_DATE ='D'", prepareStatementDataMap);
				if(mstChannelVoList.size() > 0) {
					isData = true;
					for(MstChannelVo mstChannelVo : mstChannelVoList) {
						addChannelGroup(topicKeyMap, mstChannelVo, startTime, endTime, dateType);
					}
				} 
			} else if(dateType == 'M') {
				String dateValue = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);
				dateValue = dateValue.substring(0,11) + "00:00:00";
				startTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(dateValue).getTime();
				Calendar calendar = Calendar.getInstance();
				calendar.setTimeInMillis(startTime);
				// Starts at the first of the month, and adding one month gives the exclusive end,
				// so the window follows the real month length of 28 to 31 days.
				calendar.set(Calendar.DAY_OF_MONTH,1);
				startTime = calendar.getTimeInMillis();
				calendar.add(Calendar.MONTH, 1);
				endTime = calendar.getTimeInMillis();
				Map<Integer,PrepareStatementData> prepareStatementDataMap = new HashMap<Integer,PrepareStatementData>();
				PrepareStatementData  prepareStatementData = new PrepareStatementData ();
				prepareStatementData.setData(startTime);
				prepareStatementData.setType(JdbcDataType.DATE_TIME);
				prepareStatementDataMap.put(1, prepareStatementData);
				PrepareStatementData  endStatementData = new PrepareStatementData ();
				endStatementData.setData(endTime);
				endStatementData.setType(JdbcDataType.DATE_TIME);
				prepareStatementDataMap.put(2, endStatementData);
				mstChannelVoList = JDBCVoUtil.getResultList(MstChannelVo.class, " DT_MST_START >= ? AND DT_MST_START < ? AND CNT_MST > 0 AND TP_DATE ='W'", prepareStatementDataMap);
				if(mstChannelVoList.size() > 0) {
					isData = true;
					for(MstChannelVo mstChannelVo : mstChannelVoList) {
						addChannelGroup(topicKeyMap, mstChannelVo, startTime, endTime, dateType);
					}
				} 
			}	
			// No matching channel rows means there is nothing to aggregate or insert.
			if(!isData) return;
		} catch (Exception e) {
			logger.error(ExceptionUtil.getStackTrace(e));
			return ;
		} 
		// The same window bounds are reused for the topic query, which filters by DT_MST_START as
		// well as by group id.
		Map<Integer,PrepareStatementData> prepareStatementDataMap = new HashMap<Integer,PrepareStatementData>();
		PrepareStatementData  prepareStatementData1 = new PrepareStatementData ();
		prepareStatementData1.setData(startTime);
		prepareStatementData1.setType(JdbcDataType.DATE_TIME);
		prepareStatementDataMap.put(1, prepareStatementData1);
		
		PrepareStatementData endStatementData1 = new PrepareStatementData ();
		endStatementData1.setData(endTime);
		endStatementData1.setType(JdbcDataType.DATE_TIME);
		prepareStatementDataMap.put(2, endStatementData1);
		
		List<MstChannelTopicVo> topicList = new ArrayList<MstChannelTopicVo>();
		
		// query topics in chunks so the IN list stays bounded
		int count = 0 ;
		for(MstChannelVo mstChannelVo : mstChannelVoList) {
			count++;
			idBuilder.append(",'" + mstChannelVo.getID_ANALYSIS_GROUP() + "'");
			// A chunk is flushed when count reaches 701. For example, 1,500 rows give queries of
			// 701, 701 and finally 98 ids. substring(1) drops the leading comma.
			if(count > 700) {
				count = 0;
				topicList.addAll(JDBCVoUtil.getResultList(MstChannelTopicVo.class, " DT_MST_START >= ? AND DT_MST_START < ? AND ID_ANALYSIS_GROUP IN (" + idBuilder.toString().substring(1) + ")", prepareStatementDataMap));
				idBuilder.setLength(0);
			}
		}
		
		// Flushes the remaining ids. count is 0 right after a flush, which keeps an empty IN list
		// from being sent.
		if(count != 0) topicList.addAll(JDBCVoUtil.getResultList(MstChannelTopicVo.class, " DT_MST_START >= ? AND DT_MST_START < ? AND ID_ANALYSIS_GROUP IN (" + idBuilder.toString().substring(1) + ")", prepareStatementDataMap));
		
				
		if(topicList.size() == 0) return;
		
		for(MstChannelTopicVo mstChannelTopicVo : topicList) {
			// Rebuilds the same collect‡category1‡category3 key as addChannelGroup. Topic rows
			// whose key has no group in this run are skipped.
			String topicKey = mstChannelTopicVo.getCD_COLLECT() + "‡" + mstChannelTopicVo.getCD_CATEGORY1() + "‡" + mstChannelTopicVo.getCD_CATEGORY3();
			WordChannelTopic wordChannelTopic = topicKeyMap.get(topicKey);
			if(wordChannelTopic == null) continue;
			wordChannelTopic.addMstChannelTopicVo(mstChannelTopicVo);
		}
		Set<String> hotWordCodeSet = new HashSet<String>();
		// The hot-word codes are passed to getTopicVoValues, whose result is the set of topic rows
		// written for each group.
		List<String> hotKeyWordList = dao.getHotWordList();
		hotWordCodeSet.addAll(hotKeyWordList);
	    List<MstChannelVo> insrtMstChannelVoList = new ArrayList<MstChannelVo>();
	    List<MstChannelTopicVo> mstChannelTopicVoList = new ArrayList<MstChannelTopicVo>();
	    
	    Collection<WordChannelTopic> wordChannelTopicCollection = topicKeyMap.values();
	    List<MstChnVo> mstChnVoList = new ArrayList<MstChnVo>();
	    for(WordChannelTopic wordChannelTopic : wordChannelTopicCollection) {
	    	Collection<MstChannelTopicVo> mstChannelTopicVoCollection = wordChannelTopic.getTopicVoValues(hotWordCodeSet);
	    	for(MstChannelTopicVo mstChannelTopicVo : mstChannelTopicVoCollection) {
	    		Set<String> docIdSet = wordChannelTopic.getDocIdSet(mstChannelTopicVo.getCD_WORD());
	    		// Adds one MstChnVo per document id linked to the word, carrying the topic row's
	    		// analysis group id and word code.
	    		for(String docId : docIdSet) {
	    			MstChnVo mstChnVo = new MstChnVo();
	    			mstChnVo.setID_ANALYSIS_GROUP(mstChannelTopicVo.getID_ANALYSIS_GROUP());
	    			mstChnVo.setCD_WORD(mstChannelTopicVo.getCD_WORD());
	    			mstChnVo.setID_COLLECT_DATA_MST(docId);
	    			mstChnVoList.add(mstChnVo);
	    		}
	    	}
	    	mstChannelTopicVoList.addAll(mstChannelTopicVoCollection);
	    	// Each group yields one channel row, stamped with this run's RunningTime value.
	    	insrtMstChannelVoList.add(wordChannelTopic.makeMstChannelVo(runTime.getRunningTime()));
	    }
	    // Inserts the links first, then the topics, then the group rows, each as a separate DAO
	    // call.
	    channelDao.insrtMstChnVo(mstChnVoList);
		channelDao.insrtMstChannelTopic(mstChannelTopicVoList);
		channelDao.insrtMstChannelVo(insrtMstChannelVoList);
		
		// Once the writes are done, destroy and the clear calls drop the per-run collections.
		for(WordChannelTopic wordChannelTopic : wordChannelTopicCollection) {
			wordChannelTopic.destroy();
		}
		topicList.clear();
		topicKeyMap.clear();
		hotWordCodeSet.clear();
		hotKeyWordList.clear();
	}
	
	/**
	 * Groups channel rows by collect code and by the first and third category codes. The first row
	 * for a key creates a WordChannelTopic with a fresh analysis group id from
	 * dao.getAnaslsGroupId(), along with the window and dateType. Every row, the first included,
	 * adds its CNT_MST to that group. For example, three A‡B‡C rows with counts 2, 5 and 1 make
	 * one group fed through three plusDoucment calls totalling 8.
	 */
	void addChannelGroup(Map<String, WordChannelTopic> topicKeyMap, MstChannelVo mstChannelVo, long startTime, long endTime , char dateType) {
		String topicKey = mstChannelVo.getCD_COLLECT() + "‡" + mstChannelVo.getCD_CATEGORY1() + "‡" + mstChannelVo.getCD_CATEGORY3();
		WordChannelTopic wordChannelTopic = topicKeyMap.get(topicKey);
		if(wordChannelTopic == null) {
			wordChannelTopic = new WordChannelTopic(dao.getAnaslsGroupId(),mstChannelVo.getCD_COLLECT(),mstChannelVo.getCD_CATEGORY1(),mstChannelVo.getCD_CATEGORY3(),startTime,endTime,dateType,channelDao);
			topicKeyMap.put(topicKey, wordChannelTopic);
		} 
		wordChannelTopic.plusDoucment(mstChannelVo.getCNT_MST());
	}
	
	
	/**
	 * Picks the input pattern for each type: D expects yyyy/MM/dd, W expects year plus
	 * week-of-year (yyyy/w), and any other letter falls back to yyyy/MM. Parsing a month alone
	 * yields its first day at midnight.
	 */
	SimpleDateFormat makeSimppleDateFormat(char ymdType) {
		if(ymdType == 'D') {
			return new SimpleDateFormat("yyyy/MM/dd");
		} else if(ymdType == 'W') {
			return new SimpleDateFormat("yyyy/w");
		} else {
			return new SimpleDateFormat("yyyy/MM");
		} 
	}
	
	/**
	 * Runs a daily rollup for one fixed sample day in the yyyy/MM/dd form.
	 */
	public static void main(String args[]) {
		WordChannelTopicBatch test = new WordChannelTopicBatch();
		test.excute('D',"2015/08/13");
    }
}
