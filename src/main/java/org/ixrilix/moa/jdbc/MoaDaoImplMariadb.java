/*
 * Implements the MoaDao persistence layer on MariaDB for a collection pipeline. It stores
 * collected posts and their sub-rows, Twitter tweets with retweet and reply links, Facebook posts,
 * comments, likes and users, and bot run status, and it reads URL blocking rules, news filters and
 * collector configuration. Most writes copy a source value object field by field into an Insert or
 * Update VO and pass it to JDBCVoUtil, which persists it. Reads and targeted updates build SQL
 * text by concatenation and run it through JDBCUtil, and every value placed inside a quoted
 * literal first passes through escapeSql. The class keeps no state, so methods can be called in
 * any order; the count and lookup methods let a caller find an existing row before calling the
 * matching insert.
 */
package org.ixrilix.moa.jdbc;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.ixrilix.common.data.database.jdbc.JDBCUtil;
import org.ixrilix.common.data.database.jdbc.JDBCVoUtil;
import org.ixrilix.moa.dao.MoaDao;
import org.ixrilix.moa.util.MoaDate;
import org.ixrilix.moa.vo.AttachedFileVo;
import org.ixrilix.moa.vo.BotStatusVo;
import org.ixrilix.moa.vo.CollectBlindVo;
import org.ixrilix.moa.vo.CollectDataInfoVo;
import org.ixrilix.moa.vo.CollectDataVo;
import org.ixrilix.moa.vo.CollectErrorContentVo;
import org.ixrilix.moa.vo.CollectErrorVo;
import org.ixrilix.moa.vo.CollectFacebookPostVo;
import org.ixrilix.moa.vo.CollectMapVo;
import org.ixrilix.moa.vo.CollectSubDataVo;
import org.ixrilix.moa.vo.CollectTwitterTweetVo;
import org.ixrilix.moa.vo.CollectTwitterUserVo;
import org.ixrilix.moa.vo.InsertCollectBlindVo;
import org.ixrilix.moa.vo.InsertCollectDataVo;
import org.ixrilix.moa.vo.InsertCollectFacebookCommentSubVo;
import org.ixrilix.moa.vo.InsertCollectFacebookCommentVo;
import org.ixrilix.moa.vo.InsertCollectFacebookLikeVo;
import org.ixrilix.moa.vo.InsertCollectFacebookPostMstVo;
import org.ixrilix.moa.vo.InsertCollectFacebookPostVo;
import org.ixrilix.moa.vo.InsertCollectSubDataVo;
import org.ixrilix.moa.vo.InsertCollectTwitterTweetVo;
import org.ixrilix.moa.vo.InsertFacebookUserVo;
import org.ixrilix.moa.vo.NewNewsFilterVo;
import org.ixrilix.moa.vo.NewsFilterVo;
import org.ixrilix.moa.vo.SearchWordVo;
import org.ixrilix.moa.vo.UpdateCollectDataVo;

public class MoaDaoImplMariadb implements MoaDao {
	
	// Escapes a value that is placed inside a quoted SQL literal
	private static String escapeSql(Object value){
		// Doubles each backslash and each single quote, so the value cannot close the surrounding
		// quote; for example it's becomes it''s and a\b becomes a\\b. String.valueOf turns a null
		// argument into the four letters null, so a null ends up as that text in the literal and
		// is never SQL NULL.
		return String.valueOf(value).replace("\\", "\\\\").replace("'", "''");
	}
	
	@Override
	public String selectDuplicateUrl(String data_url){
		
		// Looks up the master row ID for an exact URL match and returns whatever getResultOne
		// yields, so the caller must handle the case where no row matches.
		String sql = "SELECT                     " + 
				"\tID_COLLECT_DATA_MST     FROM                       " + 
				"\tTB_MOA_COLLECT_DATA_MST WHERE                      " + 
				"\tDATA_URL = '" + escapeSql(data_url) + "'";
		
		return JDBCUtil.getResultOne(sql);
	}
	
	@Override
	public int selectDuplicateCount(String url){
		
		// Counts master rows that share the URL, which shows whether the page was already stored.
		String sql = "SELECT                               " + 
				"\tCOUNT(ID_COLLECT_DATA_MST) AS CNT FROM                                 " + 
				"\tTB_MOA_COLLECT_DATA_MST           WHERE                                " + 
				"\tDATA_URL = '" + escapeSql(url) + "'              ";
		
		String result = JDBCUtil.getResultOne(sql);
		
		// A null or empty result is treated as zero rows. Any other text must parse as an integer,
		// or Integer.parseInt throws NumberFormatException.
		if(result != null && result.length() != 0){
			return Integer.parseInt(result);
		}

		return 0;
	}
	
	@Override
	public int selectDuplicateInfoCount(String cd_category, String cd_keyword, String data_url, String cd_collect){
		return 0;
	}
	
	@Override
	public CollectDataVo insertCollectData(CollectDataVo data){
		
		// Copies the collected post into the insert VO that JDBCVoUtil maps to the master table.
		// The counters, URL and category codes are copied unchanged.
		InsertCollectDataVo vo = new InsertCollectDataVo();

		vo.setID_COLLECT_DATA_MST(data.getId_Collect_Data_Mst());
		vo.setCD_KEYWORD_CATEGORY(data.getCd_Keyword_Category());
		vo.setCD_COLLECT(data.getCd_Collect());
		vo.setSUBJECT(data.getSubject());
		vo.setCONTEXT(data.getContext());
		vo.setWRITER(data.getWriter());
		vo.setCNT_VIEW(data.getCnt_View());
		// The source getter is named getCnt_Replay but fills the reply count column.
		vo.setCNT_REPLY(data.getCnt_Replay());
		vo.setCNT_POSITIVE(data.getCnt_Positive());
		vo.setCNT_NEGATIVE(data.getCnt_Negative());
		// MoaDate.changeDate converts the source registration date, and getTime() supplies the
		// value stored in DT_DATA_REG.
		vo.setDT_DATA_REG(MoaDate.changeDate(data.getDt_Data_Reg()).getTime());
		vo.setDATA_URL(data.getData_Url());
		vo.setCD_COLLECT_CATEGORY(data.getCd_collect_category());
		
		//DEF 데이터 추가 항목
		vo.setWRITER_EMAIL(data.getWriter_Email());
		vo.setWRITER_HOMEPAGE(data.getWriter_Homepage());
		
		vo.setSC_EVALUATION(data.getSC_EVALUATION());
		
		// The row count returned by insert is discarded. The caller gets back the same object it
		// passed in, not the VO that was written.
		JDBCVoUtil.insert(vo);
		
		return data;
	}
	
	@Override
	public int insertCollectSubDataList(LinkedList<CollectSubDataVo> subList){
		
		// Converts every sub-row first and then inserts the whole list in one JDBCVoUtil call,
		// whose return value is passed straight back. An empty input list reaches insert as an
		// empty list.
		List<InsertCollectSubDataVo> voList = new ArrayList<InsertCollectSubDataVo>();
		
		for(CollectSubDataVo data : subList){
			InsertCollectSubDataVo vo = new InsertCollectSubDataVo();

			vo.setID_COLLECT_DATA_MST(data.getId_Collect_Data_Mst());
			vo.setID_COLLECT_DATA_SUB(data.getId_Collect_Data_Sub());
			// The sub level from the source becomes LV_COLLECT_DATA, which records the row's depth
			// under its master.
			vo.setLV_COLLECT_DATA(data.getSub_Level());
			vo.setSUBJECT(data.getSubject());
			vo.setCONTEXT(data.getContext());
			vo.setWRITER(data.getWriter());
			vo.setCNT_VIEW(data.getCnt_Views());
			vo.setCNT_POSITIVE(data.getCnt_Positive());
			vo.setCNT_NEGATIVE(data.getCnt_Negative());
			vo.setDT_DATA_REG(MoaDate.changeDate(data.getDt_Data_Reg()).getTime());

			
			voList.add(vo);
		}

		return JDBCVoUtil.insert(voList);
	}
	
	@Override
	public int insertAttachedData(AttachedFileVo data){
		return 0;
		
	}
	
	
	@Override
	public void insertErrorDataMst(CollectErrorVo errorVo){

	}
	
	@Override
	public int insertCollectDataInfo(CollectDataInfoVo vo){
		
		// Passes the VO through unchanged, so its own fields decide the row that is written.
		return JDBCVoUtil.insert(vo);
	}
	@Override
	public int checkCollectDataInfo(CollectDataInfoVo vo){

		// Unpacks the VO into the string overload, so both forms run the same count query.
		return checkCollectDataInfo(vo.getID_COLLECT_DATA_MST(), vo.getCD_COLLECT_CATEGORY(), vo.getCD_COL_CATE_COLLECT(), vo.getCD_COLLECT(), vo.getCD_COL_CATE_KEYWORD(), vo.getID_PROXY());
	};
	@Override
	public int checkCollectDataInfo(String id_collect_data_mst, String cd_collect_category, String cd_col_cate_collect, String cd_collect, String cd_col_cate_keyword, String id_proxy){
		
		// Counts info rows whose master ID and all four category and collector codes match, so a
		// result above zero means this exact combination already exists.
		String sql = "SELECT                                                         " + 
				"\tCOUNT(*) AS CNT                                             FROM                                                           " + 
				"\tTB_MOA_COLLECT_DATA_INFO                                    WHERE                                                          " + 
				"\tID_COLLECT_DATA_MST = '" + escapeSql(id_collect_data_mst) + "'     " + 
				"\tAND CD_COLLECT_CATEGORY = '" + escapeSql(cd_collect_category) + "' " + 
				"\tAND CD_COL_CATE_COLLECT = '" + escapeSql(cd_col_cate_collect) + "' " + 
				"\tAND CD_COLLECT = '" + escapeSql(cd_collect) + "'                   " + 
				"\tAND CD_COL_CATE_KEYWORD = '" + escapeSql(cd_col_cate_keyword) + "' ";
		
		String result = JDBCUtil.getResultOne(sql);
		
		if(result != null && result.length() != 0){
			return Integer.parseInt(result);
		}

		return 0;
	}
	
	@Override
	public List<SearchWordVo> getSearchWordList(String cd_collect){
		
		// Passes only a WHERE fragment; JDBCVoUtil builds the rest of the query from SearchWordVo.
		return JDBCVoUtil.getResultList(SearchWordVo.class, "CD_COLLECT = '" + escapeSql(cd_collect) + "'");
	}
	
	@Override
	public int updateCollectData(CollectDataVo data){
		
		// Uses the same field mapping as insertCollectData, plus a re-collection time, so a
		// refreshed post overwrites the earlier copy of its row.
		UpdateCollectDataVo vo = new UpdateCollectDataVo();

		vo.setID_COLLECT_DATA_MST(data.getId_Collect_Data_Mst());
		vo.setCD_KEYWORD_CATEGORY(data.getCd_Keyword_Category());
		vo.setCD_COLLECT(data.getCd_Collect());
		vo.setSUBJECT(data.getSubject());
		vo.setCONTEXT(data.getContext());
		vo.setWRITER(data.getWriter());
		vo.setCNT_VIEW(data.getCnt_View());
		vo.setCNT_REPLY(data.getCnt_Replay());
		vo.setCNT_POSITIVE(data.getCnt_Positive());
		vo.setCNT_NEGATIVE(data.getCnt_Negative());
		vo.setDT_DATA_REG(MoaDate.changeDate(data.getDt_Data_Reg()).getTime());
		vo.setDATA_URL(data.getData_Url());
		vo.setCD_COLLECT_CATEGORY(data.getCd_collect_category());
		
		//DEF 데이터 추가 항목
		vo.setWRITER_EMAIL(data.getWriter_Email());
		vo.setWRITER_HOMEPAGE(data.getWriter_Homepage());
		
		vo.setSC_EVALUATION(data.getSC_EVALUATION());
		
		// DT_RECOLLECT records the moment of this update in epoch milliseconds, taken from the JVM
		// clock rather than the database clock.
		vo.setDT_RECOLLECT(System.currentTimeMillis());
		
		// The meaning of the second argument lies inside JDBCVoUtil.update; the same flag is used
		// for sub-row updates below.
		return JDBCVoUtil.update(vo, true);
	}
	
	@Override
	public int updateCollectSubData(List<CollectSubDataVo> datas){
		
		// The sub-rows are built with the insert VO type and then handed to update, so both
		// methods share one column mapping.
		List<InsertCollectSubDataVo> voList = new ArrayList<InsertCollectSubDataVo>();
		
		for(CollectSubDataVo data : datas){
			InsertCollectSubDataVo vo = new InsertCollectSubDataVo();

			vo.setID_COLLECT_DATA_MST(data.getId_Collect_Data_Mst());
			vo.setID_COLLECT_DATA_SUB(data.getId_Collect_Data_Sub());
			vo.setLV_COLLECT_DATA(data.getSub_Level());
			vo.setSUBJECT(data.getSubject());
			vo.setCONTEXT(data.getContext());
			vo.setWRITER(data.getWriter());
			vo.setCNT_VIEW(data.getCnt_Views());
			vo.setCNT_POSITIVE(data.getCnt_Positive());
			vo.setCNT_NEGATIVE(data.getCnt_Negative());
			vo.setDT_DATA_REG(MoaDate.changeDate(data.getDt_Data_Reg()).getTime());

			
			voList.add(vo);
		}

		return JDBCVoUtil.update(voList, true);
	}
	
	@Override
	public int deleteCollectSubData(String mstKey){
		// Removes every sub-row under the given master ID and returns the count that execute
		// reports. If no rows match, the count is zero rather than an error.
		return JDBCUtil.execute("DELETE FROM TB_MOA_COLLECT_DATA_SUB WHERE ID_COLLECT_DATA_MST = '" + escapeSql(mstKey) + "' " );
	}
		
	@Override
	public int deleteMstAddData(String mstKey){
		// Clears every additional-data row for the master ID, using the same pattern as
		// deleteCollectSubData.
		return JDBCUtil.execute("DELETE FROM TB_MOA_MST_ADD_DATA WHERE ID_COLLECT_DATA_MST = '" + escapeSql(mstKey) + "' " );
	}

	@Override
	public int insertCollectTwitterData(CollectTwitterTweetVo data){
		
		// Maps the tweet's own fields into the master-table insert VO. Retweet and favorite counts
		// go into their own columns next to the shared post columns.
		InsertCollectTwitterTweetVo vo = new InsertCollectTwitterTweetVo();

		//MST
		vo.setID_COLLECT_DATA_MST(data.getID_COLLECT_DATA_MST());
		vo.setCD_KEYWORD_CATEGORY(data.getCD_KEYWORD_CATEGORY());
		vo.setCD_COLLECT(data.getCD_COLLECT());
		vo.setSUBJECT(data.getSUBJECT());
		vo.setCONTEXT(data.getCONTEXT());
		// The writer name comes from NM_WRITER on the tweet.
		vo.setWRITER(data.getNM_WRITER());
		
		//ADD
		vo.setWRITER(data.getNM_WRITER());
		vo.setCNT_REPLY(data.getCNT_REPLY());
		vo.setDT_DATA_REG(MoaDate.changeDate(data.getDT_DATA_REG()).getTime());
		vo.setCNT_RETWEET(data.getCNT_RETWEET());
		vo.setCNT_FAVERITE(data.getCNT_FAVERITE());
		vo.setDATA_URL(data.getDATA_URL());
		vo.setCD_COLLECT_CATEGORY(data.getCD_COLLECT_CATEGORY());
		
		return JDBCVoUtil.insert(vo);
	}
	
	@Override
	public int insertCollectTwitterRTData(CollectTwitterTweetVo data){
		
		InsertCollectTwitterTweetVo vo = new InsertCollectTwitterTweetVo();

		// Builds a separate master row for the retweeted original from the RT_ fields. That row is
		// keyed by RT_ID_COLLECT_DATA_MST, and only the keyword, collector and category codes are
		// shared with the outer tweet.
		vo.setID_COLLECT_DATA_MST(data.getRT_ID_COLLECT_DATA_MST());
		vo.setCD_KEYWORD_CATEGORY(data.getCD_KEYWORD_CATEGORY());
		vo.setCD_COLLECT(data.getCD_COLLECT());
		vo.setSUBJECT(data.getRT_SUBJECT());
		vo.setWRITER(data.getRT_NM_WRITER());
		vo.setDT_DATA_REG(MoaDate.changeDate(data.getRT_DT_DATA_REG()).getTime());
		vo.setCNT_RETWEET(data.getRT_CNT_RETCOUNT());
		vo.setCNT_FAVERITE(data.getRT_CNT_FAVERITECOUNT());
		vo.setDATA_URL(data.getRT_DATA_URL());
		vo.setCD_COLLECT_CATEGORY(data.getCD_COLLECT_CATEGORY());
		
		return JDBCVoUtil.insert(vo);
	}
	
	@Override
	public int updateCollectTwitterRTData(CollectTwitterTweetVo data){
		
		// Refreshes only the retweet and favorite counters of the retweeted original's master row.
		// The counts are written as quoted literals, which MariaDB converts to the column type.
		String sql = "UPDATE                                                         " + 
				"\tTB_MOA_COLLECT_DATA_MST                                     SET                                                            " + 
				"\tCNT_RETWEET = '" + escapeSql(data.getRT_CNT_RETCOUNT()) + "'               " + 
				"\t, CNT_FAVERITE = '" + escapeSql(data.getRT_CNT_FAVERITECOUNT()) + "'       WHERE                                                          " + 
				"\tID_COLLECT_DATA_MST = '" + escapeSql(data.getRT_ID_COLLECT_DATA_MST()) + "'";
				
		return JDBCUtil.execute(sql);
		
	}
	
	@Override
	public int insertCollectTwitterRTMap(String mstID, String rtID){
		// Links a tweet's master ID to the master ID of the tweet it retweets. checkTwitterRTMap
		// reads this table to detect a link that already exists.
		String sql = "INSERT INTO                 " + 
				"\tTB_MOA_COLLECT_DATA_RT   (                           " + 
				"\tID_COLLECT_DATA_MST      " + 
				"\t, ID_COLLECT_DATA_MST_RT )                           VALUES                      (                           " + 
				"\t'" + escapeSql(mstID) + "'              " + 
				"\t, '" + escapeSql(rtID) + "'             )                           ";
		
		return JDBCUtil.execute(sql);
	}
	
	@Override
	public int checkTwitterRTMap(String mstID, String rtID){

		// Returns how many link rows match this exact pair; zero means the link has not been
		// recorded yet.
		String sql = "SELECT                                    " + 
				"\tCOUNT(*) AS CNT                        FROM                                      " + 
				"\tTB_MOA_COLLECT_DATA_RT                 WHERE                                     " + 
				"\tID_COLLECT_DATA_MST = '" + escapeSql(mstID) + "'      " + 
				"\tAND ID_COLLECT_DATA_MST_RT = '" + escapeSql(rtID) + "'";
		
		String result = JDBCUtil.getResultOne(sql);
		
		if(result != null && result.length() != 0){
			return Integer.parseInt(result);
		}
		
		return 0;
	}
	
	@Override
	public int insertCollectTwitterRPData(CollectTwitterTweetVo data){
		
		InsertCollectTwitterTweetVo vo = new InsertCollectTwitterTweetVo();

		// Same as the retweet insert, but reads the RP_ fields, so the replied-to tweet gets its
		// own master row.
		vo.setID_COLLECT_DATA_MST(data.getRP_ID_COLLECT_DATA_MST());
		vo.setCD_KEYWORD_CATEGORY(data.getCD_KEYWORD_CATEGORY());
		vo.setCD_COLLECT(data.getCD_COLLECT());
		vo.setSUBJECT(data.getRP_SUBJECT());
		vo.setWRITER(data.getRP_NM_WRITER());
		vo.setDT_DATA_REG(MoaDate.changeDate(data.getRP_DT_DATA_REG()).getTime());
		vo.setCNT_RETWEET(data.getRP_CNT_RETCOUNT());
		vo.setCNT_FAVERITE(data.getRP_CNT_FAVERITECOUNT());
		vo.setDATA_URL(data.getRP_DATA_URL());
		vo.setCD_COLLECT_CATEGORY(data.getCD_COLLECT_CATEGORY());
		
		return JDBCVoUtil.insert(vo);
	}
	
	@Override
	public int updateCollectTwitterRPData(CollectTwitterTweetVo data){
		
		// Updates the counters of the replied-to tweet's master row, in the same way as
		// updateCollectTwitterRTData.
		String sql = "UPDATE                                                         " + 
				"\tTB_MOA_COLLECT_DATA_MST                                     SET                                                            " + 
				"\tCNT_RETWEET = '" + escapeSql(data.getRP_CNT_RETCOUNT()) + "'               " + 
				"\t, CNT_FAVERITE = '" + escapeSql(data.getRP_CNT_FAVERITECOUNT()) + "'       WHERE                                                          " + 
				"\tID_COLLECT_DATA_MST = '" + escapeSql(data.getRP_ID_COLLECT_DATA_MST()) + "'";
				
		return JDBCUtil.execute(sql);
		
	}

	@Override
	public int insertCollectTwitterRPMap(String mstID, String rpID){
		// Records the tweet-to-reply-target link in the reply table, which checkTwitterRPMap
		// reads.
		String sql = "INSERT INTO                 " + 
				"\tTB_MOA_COLLECT_DATA_RP   (                           " + 
				"\tID_COLLECT_DATA_MST      " + 
				"\t, ID_COLLECT_DATA_MST_RP )                           VALUES                      (                           " + 
				"\t'" + escapeSql(mstID) + "'              " + 
				"\t, '" + escapeSql(rpID) + "'             )                           ";
		
		return JDBCUtil.execute(sql);
	}
	
	@Override
	public int checkTwitterRPMap(String mstID, String rpID){

		// Counts matching reply links for this pair; the result is zero when the link is absent or
		// the result is empty.
		String sql = "SELECT                                    " + 
				"\tCOUNT(*) AS CNT                        FROM                                      " + 
				"\tTB_MOA_COLLECT_DATA_RP                 WHERE                                     " + 
				"\tID_COLLECT_DATA_MST = '" + escapeSql(mstID) + "'      " + 
				"\tAND ID_COLLECT_DATA_MST_RP = '" + escapeSql(rpID) + "'";
		
		String result = JDBCUtil.getResultOne(sql);
		
		if(result != null && result.length() != 0){
			return Integer.parseInt(result);
		}
		
		return 0;
	}
	
	
	@Override
	public String checkTwitterUser(String id){
		
		// Finds the stored Twitter user row by screen name and returns its ID column.
		String sql = "SELECT                    " + 
				"\tID_COLLECT_TWITTER     FROM                      " + 
				"\tTB_MOA_COLLECT_TWITTER WHERE                     " + 
				"\tNM_SCREEN_NAME = '" + escapeSql(id) + "'";
		
		return JDBCUtil.getResultOne(sql);
	};
	
	@Override
	public int insertTwitterUser(CollectTwitterUserVo vo){
		
		return JDBCVoUtil.insert(vo);
	}
	
	
	//-----------------페이스북----------------------
	@Override
	public int insertFacebookPost(CollectFacebookPostVo vo){
		
		// Copies the Facebook post into the post-detail VO. The raw post ID, object ID, type,
		// media URLs and the three engagement counters are stored here.
		InsertCollectFacebookPostVo vo2 = new InsertCollectFacebookPostVo();
		
		vo2.setID_COLLECT_DATA_MST(vo.getID_COLLECT_DATA_MST());
		vo2.setID_POST(vo.getID_POST());
		vo2.setID_OBJECT(vo.getID_OBJECT());
		vo2.setTP_TYPE(vo.getTP_TYPE());
		vo2.setNM_NAME(vo.getNM_NAME());
		vo2.setNM_MESSAGE(vo.getNM_MESSAGE());
		vo2.setNM_PHOTO_URL(vo.getNM_PHOTO_URL());
		vo2.setNM_SOURCE_URL(vo.getNM_SOURCE_URL());
		vo2.setCNT_LIKES(vo.getCNT_LIKES());
		vo2.setCNT_COMMENTS(vo.getCNT_COMMENTS());
		vo2.setCNT_SHARE(vo.getCNT_SHARE());
		vo2.setDT_DATA_REG(vo.getDT_DATA_REG());
		vo2.setDT_DATA_UPT(vo.getDT_DATA_UPT());
		vo2.setDATA_URL(vo.getDATA_URL());
		
		return JDBCVoUtil.insert(vo2);
	};
	
	@Override
	public int insertFacebookPostMst(CollectFacebookPostVo vo){
		
		// Builds the generic master row for a Facebook post, so the post can be handled like other
		// collected data.
		InsertCollectFacebookPostMstVo vo1 = new InsertCollectFacebookPostMstVo();
		vo1.setID_COLLECT_DATA_MST(vo.getID_COLLECT_DATA_MST());
		vo1.setCD_KEYWORD_CATEGORY("");
		vo1.setCD_COLLECT(vo.getCD_COLLECT());
		vo1.setCD_KEYWORD_CATEGORY(vo.getCD_KEYWORD_CATEGORY());
		
		// NM_MESSAGE must not be null, because calling length() on null throws
		// NullPointerException.
		String message = vo.getNM_MESSAGE();
		
		// Limits SUBJECT to the first 100 characters while CONTEXT keeps the whole message; for
		// example, a 250-character message gives a 100-character subject, and a message of exactly
		// 100 characters is kept whole.
		if(message.length() > 100){
			vo1.setSUBJECT(message.substring(0, 100));
		} else {
			vo1.setSUBJECT(message);
		}
		
		
		vo1.setCONTEXT(vo.getNM_MESSAGE());
		vo1.setWRITER(vo.getNM_NAME());
		// The comment count fills the generic reply counter, and likes and shares have their own
		// columns.
		vo1.setCNT_REPLY(vo.getCNT_COMMENTS());
		vo1.setDT_DATA_REG(vo.getDT_DATA_REG());
		vo1.setDATA_URL(vo.getDATA_URL());
		vo1.setCNT_LIKES(vo.getCNT_LIKES());
		vo1.setCNT_SHARE(vo.getCNT_SHARE());
		
		
		return JDBCVoUtil.insert(vo1);
	};
	
	@Override
	public int insertFacebookComment(List<InsertCollectFacebookCommentVo> list){
		// Batch insert of comment rows that the caller has already built; the row count from
		// JDBCVoUtil is returned.
		return JDBCVoUtil.insert(list);
	};
	@Override
	public int insertFacebookCommentSub(List<InsertCollectFacebookCommentSubVo> iList){
		// Batch insert for replies to comments, done the same way as the comment batch.
		return JDBCVoUtil.insert(iList);
	};
	@Override
	public int insertFacebookLike(List<InsertCollectFacebookLikeVo> list){
		// Batch insert of like rows, returning the count JDBCVoUtil reports.
		return JDBCVoUtil.insert(list);
	};

	@Override
	public String selectFacebookUser(String id){
		
		// Maps a Facebook user ID to the internal user key, or returns whatever getResultOne gives
		// when there is no row.
		String sql = "SELECT                     " + 
				"\tID_COL_DATA_FB_USER     FROM                       " + 
				"\tTB_MOA_COL_DATA_FB_USER WHERE                      " + 
				"\tID_USER = '" + escapeSql(id) + "'      ";
		
		return JDBCUtil.getResultOne(sql);
	};
	
	@Override
	public String insertFacebookUser(String id, String name){
		
		// Only ID_USER and NM_NAME are set here, so the key returned below holds whatever value
		// the VO has after JDBCVoUtil.insert finishes.
		InsertFacebookUserVo vo = new InsertFacebookUserVo();
		
		vo.setID_USER(id);
		vo.setNM_NAME(name);
		
		JDBCVoUtil.insert(vo);
		
		return vo.getID_COL_DATA_FB_USER();
	}
	
	@Override
	public String selectFacebookPost(String id){
		
		// Returns ID_POST itself when a post with that ID is already stored, which works as an
		// existence check for one post.
		String sql = "SELECT                     " + 
				"\tID_POST                 FROM                       " + 
				"\tTB_MOA_COL_DATA_FB_POST WHERE                      " + 
				"\tID_POST = '" + escapeSql(id) + "'      ";
		
		return JDBCUtil.getResultOne(sql);
	};
	
	
	//-------------------------

	//action
	//bot
	@Override
	public int insertBotStatus(BotStatusVo botStatus){
		// Writes a new bot status row from the VO exactly as given.
		return JDBCVoUtil.insert(botStatus);
	} 
	
	@Override
	public int updateBotStatus(BotStatusVo botStatus){
		// The counters and status are placed into the SQL text without quotes, so each getter must
		// return a numeric value. DT_END takes the database's current date and time, and NM_DT_END
		// stores the current date as a year-month-day string.
		String sql = "UPDATE TB_MOA_BOT SET CD_STATUS = " + botStatus.getCD_STATUS() +  " , CNT_LIST = " + botStatus.getCNT_LIST()  
		+ " , CNT_DATA = " + botStatus.getCNT_DATA() + " , CNT_ERROR = " + botStatus.getCNT_ERROR() + " , CNT_BLIND = " 
		+ botStatus.getCNT_BLIND() + " , CNT_DUPLICATE = " + botStatus.getCNT_DUPLICATE() +" , DT_END = SYSDATE() " 
		+ ", NM_DT_END  = DATE_FORMAT(CURDATE(), '%Y-%m-%d') WHERE ID_MOABOT = '" + escapeSql(botStatus.getID_MOABOT()) + "'";
		
		return JDBCUtil.execute(sql);
	}
	
	@Override
	public int updateBotinit(){
		// Rewrites every bot row with status code 4, 5 or 6 to code 8, whichever bot it belongs
		// to.
		String sql = "UPDATE TB_MOA_BOT SET CD_STATUS = '8' WHERE CD_STATUS = '4' OR CD_STATUS = '5' OR CD_STATUS = '6'";
		return JDBCUtil.execute(sql);
	}
	
	
//--------------URL차단------------

	@Override
	public List<CollectBlindVo> selectCollectBlind(String cd_collect){
		
		// Joins each active blocking rule to its code name and its finder. The URL columns are
		// returned as constant empty strings, so every row carries all CollectBlindVo columns.
		String sql = "SELECT                                    " + 
				"\tBLIND.CD_COLLECT AS CD_COLLECT         " + 
				"\t, BLIND.CD_BLIND AS CD_BLIND           " + 
				"\t, BCODE.NM_BLIND AS NM_BLIND           " + 
				"\t, FINDER.FINDER  AS FINDER             " + 
				"\t, BLIND.FG_WAY   AS FG_WAY             " + 
				"\t, ''   AS ID_BLINDURL                  " + 
				"\t, ''   AS BLIND_URL                    FROM                                      " + 
				"\tTB_MOA_COLLECT_BLIND BLIND             " + 
				"\t, TB_MOA_BLIND_CODE BCODE              " + 
				"\t, TB_MOA_BLIND_FINDER FINDER           WHERE                                     " + 
				"\tBLIND.CD_BLIND = BCODE.CD_BLIND        " + 
				"\tAND BLIND.ID_FINDER = FINDER.ID_FINDER " + 
				"\tAND BLIND.FG_USE = 'Y'                 " + 
				"\tAND BLIND.CD_COLLECT = '" + escapeSql(cd_collect) + "'";
		return JDBCVoUtil.getSqlResultList(CollectBlindVo.class, sql);
	}
	
	@Override
	public int  insertBlindURL(CollectBlindVo blindVo) {
		
		// Copies only the collector code, the blocking code and the URL, so a single blocked URL
		// is stored under the given rule.
		InsertCollectBlindVo vo = new InsertCollectBlindVo();
		
		vo.setCD_COLLECT(blindVo.getCD_COLLECT());
		vo.setCD_BLIND(blindVo.getCD_BLIND());
		vo.setBLIND_URL(blindVo.getBLIND_URL());
		
		return JDBCVoUtil.insert(vo);
	}
	
	//-----actionAnalytics------
	@Override
	public List<String> selectNewsFilterBracket() {
		// Returns the single NM_WORD column as a flat list of words of type BRACKET.
		String sql = "SELECT                " + 
				"\tNM_WORD            FROM                  " + 
				"\tTB_MOA_NEWS_FILTER WHERE                 " + 
				"\tNM_TYPE = 'BRACKET'";
		
		return JDBCUtil.getList(sql);
	}
	
	@Override
	public List<NewNewsFilterVo> selectNewsFilterT(){
		
		// Returns word and type pairs for the three types ALL, SUBJECT and CONTEXT, so the caller
		// can tell which part of a news item each word applies to.
		String sql = "SELECT                   " + 
				"\tNM_TYPE               " + 
				"\t, NM_WORD             FROM                     " + 
				"\tTB_MOA_NEWS_FILTER    WHERE                    " + 
				"\tNM_TYPE = 'ALL'       " + 
				"\tOR NM_TYPE = 'SUBJECT'" + 
				"\tOR NM_TYPE = 'CONTEXT'";
		
		return JDBCVoUtil.getSqlResultList(NewNewsFilterVo.class, sql);
	}
	
	//----------------------- 필터 -----------------------
	@Override
	public List<Map<String, String>> selectFilterCollectCategoryAll() {
		// Lists every filter directly mapped to a collect category, with its other-category code
		// and type, sorted by type.
		String sql = "SELECT                                             " + 
				"\tMCCFTM.CD_COL_CATE_OTHER AS CD_COL_CATE_OTHER   " + 
				"\t, MCCFTM.TP_COL_CATE_OTHER AS TP_COL_CATE_OTHER " + 
				"\t, FT.NM_FILTER AS NM_FILTER                     " + 
				"\t, FT.TP_FILTER AS TP_FILTER                     FROM                                               " + 
				"\tTB_MOA_COL_CATE_FT_M MCCFTM                     " + 
				"\t, TB_MOA_FILTER FT                              WHERE                                              " + 
				"\tMCCFTM.CD_FILTER = FT.CD_FILTER                 ORDER BY                                           " + 
				"\tMCCFTM.TP_COL_CATE_OTHER                        ";
		
		return JDBCUtil.getResultList(sql);
	};
	
	@Override
	public List<Map<String, String>> selectFilterGroupCollectCategoryAll() {
		// Expands each filter group mapped to a category into its member filters by joining
		// through the group and the group-member table, so one group gives one row per filter.
		String sql = "SELECT                                                " + 
				"\tMCCFTGM.CD_COL_CATE_OTHER AS CD_COL_CATE_OTHER     " + 
				"\t, MCCFTGM.TP_COL_CATE_OTHER AS TP_COL_CATE_OTHER   " + 
				"\t, FT.NM_FILTER AS NM_FILTER                        " + 
				"\t, FT.TP_FILTER AS TP_FILTER                        FROM                                                  " + 
				"\tTB_MOA_COL_CATE_FTG_M MCCFTGM                      " + 
				"\t, TB_MOA_FILTER_GROUP FTG                          " + 
				"\t, TB_MOA_FT_FTG_M FTGM                             " + 
				"\t, TB_MOA_FILTER FT                                 WHERE                                                 " + 
				"\tMCCFTGM.CD_FILTER_GROUP = FTG.CD_FILTER_GROUP      " + 
				"\tAND FTG.CD_FILTER_GROUP = FTGM.CD_FILTER_GROUP     " + 
				"\tAND FTGM.CD_FILTER = FT.CD_FILTER                  ORDER BY                                              " + 
				"\tMCCFTGM.TP_COL_CATE_OTHER                           ";
		
		return JDBCUtil.getResultList(sql);
	};
	
	@Override
	public List<Map<String, String>> selectFilterGroup(){
		// Lists only groups that are in use and not deleted, one row per member filter, sorted by
		// group code so that rows of the same group are next to each other.
		String sql = "SELECT                                         " + 
				"FTG.CD_FILTER_GROUP AS CD_FILTER_GROUP         " + 
				", FT.NM_FILTER AS NM_FILTER                    " + 
				"FROM                                           " + 
				"TB_MOA_FILTER_GROUP FTG                        " + 
				", TB_MOA_FILTER FT                             " + 
				", TB_MOA_FT_FTG_M FTGM                         " + 
				"WHERE                                          " + 
				"FTG.FG_USE = 'Y'                               " + 
				"AND FTG.FG_DEL = 'N'                           " + 
				"AND FTG.CD_FILTER_GROUP = FTGM.CD_FILTER_GROUP " + 
				"AND FTGM.CD_FILTER = FT.CD_FILTER              " + 
				"ORDER BY CD_FILTER_GROUP ASC                   ";
		
		return JDBCUtil.getResultList(sql);
		
	}
	@Override
	public List<Map<String, String>> selectFilterGroupID(){
		return null;
		
	}
	
	@Override
	public List<Map<String, String>> selectFilterCollectCategory() {
		// Same direct mapping as selectFilterCollectCategoryAll, but the category code is returned
		// as CD_COLLECT_CATEGORY and sorted by it; the type column is left out.
		String sql = "SELECT                                               " + 
				"\tMCCFTM.CD_COL_CATE_OTHER AS CD_COLLECT_CATEGORY " + 
				"\t, FT.NM_FILTER AS NM_FILTER                       " + 
				"\t, FT.TP_FILTER AS TP_FILTER                       FROM                                                 " + 
				"\tTB_MOA_COL_CATE_FT_M MCCFTM                       " + 
				"\t, TB_MOA_FILTER FT                                WHERE                                                " + 
				"\tMCCFTM.CD_FILTER = FT.CD_FILTER                   " + 
				"\tORDER BY CD_COLLECT_CATEGORY                      ";
		
		return JDBCUtil.getResultList(sql);
	}
	
	@Override
	public List<Map<String, String>> selectFilterGroupCollectCategory(){
		// Group-based version of selectFilterCollectCategory. No ORDER BY is given, so row order
		// is not defined.
		String sql = "SELECT                                                " + 
				"\tMCCFTGM.CD_COL_CATE_OTHER AS CD_COLLECT_CATEGORY " + 
				"\t, FT.NM_FILTER AS NM_FILTER                        " + 
				"\t, FT.TP_FILTER AS TP_FILTER                       FROM                                                  " + 
				"\tTB_MOA_COL_CATE_FTG_M MCCFTGM                      " + 
				"\t, TB_MOA_FILTER_GROUP FTG                          " + 
				"\t, TB_MOA_FT_FTG_M FTGM                             " + 
				"\t, TB_MOA_FILTER FT                                 WHERE                                                 " + 
				"\tMCCFTGM.CD_FILTER_GROUP = FTG.CD_FILTER_GROUP      " + 
				"\tAND FTG.CD_FILTER_GROUP = FTGM.CD_FILTER_GROUP     " + 
				"\tAND FTGM.CD_FILTER = FT.CD_FILTER                  ";
		return JDBCUtil.getResultList(sql);
	}
	
	@Override
	public List<Map<String, String>> selectFilterCollect() {
		// Reads direct filter mappings from the collector-category table and returns each code
		// under the alias CD_COL_CATE_COLLECT.
		String sql = "SELECT                                               " + 
				"\tMCCFTM.CD_COL_CATE_OTHER AS CD_COL_CATE_COLLECT " + 
				"\t, FT.NM_FILTER AS NM_FILTER                       " + 
				"\t, FT.TP_FILTER AS TP_FILTER                       FROM                                                 " + 
				"\tTB_MOA_COL_CATE_COL_FT_M MCCFTM                   " + 
				"\t, TB_MOA_FILTER FT                                WHERE                                                " + 
				"\tMCCFTM.CD_FILTER = FT.CD_FILTER                   " + 
				"\tORDER BY CD_COL_CATE_COLLECT                      ";
		
		return JDBCUtil.getResultList(sql);
	};

	
	@Override
	public List<Map<String, String>> selectFilterGroupCollect() {
		// Expands the filter groups of each collector-category mapping into individual filters,
		// with no defined row order.
		String sql = "SELECT                                                " + 
				"\tMCCFTGM.CD_COL_CATE_OTHER AS CD_COL_CATE_COLLECT " + 
				"\t, FT.NM_FILTER AS NM_FILTER                        " + 
				"\t, FT.TP_FILTER AS TP_FILTER                       FROM                                                  " + 
				"\tTB_MOA_COL_CATE_COL_FTG_M MCCFTGM                  " + 
				"\t, TB_MOA_FILTER_GROUP FTG                          " + 
				"\t, TB_MOA_FT_FTG_M FTGM                             " + 
				"\t, TB_MOA_FILTER FT                                 WHERE                                                 " + 
				"\tMCCFTGM.CD_FILTER_GROUP = FTG.CD_FILTER_GROUP      " + 
				"\tAND FTG.CD_FILTER_GROUP = FTGM.CD_FILTER_GROUP     " + 
				"\tAND FTGM.CD_FILTER = FT.CD_FILTER                  ";
		return JDBCUtil.getResultList(sql);
	}
	
	
	
	@Override
	public List<Map<String, String>> selectFilterKeyword() {
		// Filters mapped directly to keyword categories, sorted by keyword category code.
		String sql = "SELECT                                               " + 
				"\tMCCFTM.CD_COL_CATE_KEYWORD AS CD_COL_CATE_KEYWORD " + 
				"\t, FT.NM_FILTER AS NM_FILTER                       " + 
				"\t, FT.TP_FILTER AS TP_FILTER                       FROM                                                 " + 
				"\tTB_MOA_COL_CATE_KW_FT_M MCCFTM                    " + 
				"\t, TB_MOA_FILTER FT                                WHERE                                                " + 
				"\tMCCFTM.CD_FILTER = FT.CD_FILTER                   " + 
				"\tORDER BY CD_COL_CATE_KEYWORD                      ";
		
		return JDBCUtil.getResultList(sql);
	};
	
	@Override
	public List<Map<String, String>> selectFilterGroupKeyword() {
		// Expands the filter groups of each keyword category into their member filters; no ORDER
		// BY is given.
		String sql = "SELECT                                                " + 
				"\tMCCFTGM.CD_COL_CATE_KEYWORD AS CD_COL_CATE_KEYWORD " + 
				"\t, FT.NM_FILTER AS NM_FILTER                        " + 
				"\t, FT.TP_FILTER AS TP_FILTER                       FROM                                                  " + 
				"\tTB_MOA_COL_CATE_KW_FTG_M MCCFTGM                   " + 
				"\t, TB_MOA_FILTER_GROUP FTG                          " + 
				"\t, TB_MOA_FT_FTG_M FTGM                             " + 
				"\t, TB_MOA_FILTER FT                                 WHERE                                                 " + 
				"\tMCCFTGM.CD_FILTER_GROUP = FTG.CD_FILTER_GROUP      " + 
				"\tAND FTG.CD_FILTER_GROUP = FTGM.CD_FILTER_GROUP     " + 
				"\tAND FTGM.CD_FILTER = FT.CD_FILTER                  ";
		return JDBCUtil.getResultList(sql);
	}
	
	@Override
	public List<NewsFilterVo> selectFilterNewsAll(){
		
		// Only the class is passed, with no condition, and JDBCVoUtil decides which NewsFilterVo
		// rows are returned.
		return JDBCVoUtil.getResultList(NewsFilterVo.class);
	}
	
	
	@Override
	public String selectCollectClazz( String cd_collect){
		
		// Looks up the class name configured for one collector code.
		String sql = "SELECT                           " + 
				"\tNM_CLASS                      FROM                             " + 
				"\tTB_MOA_COLLECT                WHERE                            " + 
				"\tCD_COLLECT = '" + escapeSql(cd_collect) + "' ";
		
		return JDBCUtil.getResultOne(sql);
	}
	
	@Override
	public List<Map<String, String>> selectCollectInfoThree(){
		// These tables are qualified with the newmoa schema, unlike most queries in this class.
		// Only collectors that are in use, not deleted and marked for collection are returned.
		String sql = "SELECT MCCL.NM_CLASS AS NM_CLASS "
				+ ", MCCL.CNT_RECOLLECT AS CNT_RECOLLECT "
				+ "FROM newmoa.TB_MOA_COLLECT MC "
				+ ", newmoa.TB_MOA_COLLECT_CLASS MCCL "
				+ "WHERE MC.FG_USE = 'Y' "
				+ "AND MC.FG_DEL = 'N' "
				+ "AND MC.FG_COLLECT = 'Y' "
				+ "AND MC.CD_COLLECT = MCCL.CD_COLLECT";
		
		return JDBCUtil.getResultList(sql);
	}
	
	@Override
	public List<CollectMapVo> selectCollectDetailThree(String collectorClass) {
		// Joins category, collector, keyword mapping, keyword and collector class, so each row is
		// one combination of category, keyword and collector for the given class name.
		String sql = "SELECT " 
		+ " MCC.CD_COLLECT_CATEGORY AS CD_COLLECT_CATEGORY "
		+ ", MCC.NM_COLLECT_CATEGORY AS NM_COLLECT_CATEGORY "
		+ ", MCC.CNT_PAGE AS CNT_PAGE "
		+ ", MCC.FG_FILTER AS FG_FILTER "
		
		+ ", MCCC.CD_COLLECT AS CD_COLLECT "
		+ ", MC.NM_COLLECT AS NM_COLLECT "
		
		+ " , MCCK.CD_COL_CATE_KEYWORD AS CD_COL_CATE_KEYWORD "
		+ ", MCCK.NM_COL_CATE_KEYWORD AS NM_COL_CATE_KEYWORD "
		+ ", MCCK.FG_DETAIL AS FG_DETAIL "
		
		+ " , MCCL.NM_CLASS AS NM_CLASS "
		+ ", MCCL.NM_COLLECT_URL AS NM_COLLECT_URL "
		+ ", MCCL.CNT_DELAY AS CNT_DELAY "
		+ ", MCCL.FG_SNS AS FG_SNS "
		
		+ "FROM newmoa.TB_MOA_COLLECT_CATEGORY MCC "
		+ ", newmoa.TB_MOA_COL_CATE_COLLECT MCCC "
		+ ", newmoa.TB_MOA_COLLECT MC "
		
		+ ", newmoa.TB_MOA_COL_CATE_KEYWORD_M MCCKM "
		+ ", newmoa.TB_MOA_COL_CATE_KEYWORD MCCK "
		
		+ ", newmoa.TB_MOA_COLLECT_CLASS MCCL "
		+ "WHERE MCC.FG_USE = 'Y'  "
		+ "AND MCC.FG_DEL = 'N' "
		+ "AND MC.FG_USE = 'Y' AND MC.FG_DEL = 'N' "
		+ "AND MCCL.NM_CLASS = '" + escapeSql(collectorClass) + "' " 
		
		+ "AND MCC.CD_COLLECT_CATEGORY = MCCKM.CD_COLLECT_CATEGORY "
		+ "AND MCCKM.CD_COL_CATE_KEYWORD = MCCK.CD_COL_CATE_KEYWORD"
		
		+ " AND MCC.CD_COLLECT_CATEGORY = MCCC.CD_COLLECT_CATEGORY "
		+ "AND MCCC.CD_COLLECT = MC.CD_COLLECT "
		+ "AND MC.CD_COLLECT = MCCL.CD_COLLECT";
		
		return JDBCVoUtil.getSqlResultList(CollectMapVo.class, sql);
	}
	
	@Override
	public void insertErrorContent(CollectErrorContentVo vo){

	}
	
	@Override
	public List<String> selectKeyword1(String cd_collect){
		
		// The argument is compared with the mapping table's cd_collect_Category column, and the
		// matching SNS keyword names are returned as a flat list.
		String sql = " select mccs.nm_col_cate_sns AS nm_col_cate_sns from  TB_MOA_COL_CATE_SNS_M mccsm , tb_moa_col_cate_sns mccs"
				+ " where mccsm.cd_collect_Category = '"  + escapeSql(cd_collect) + "'" 
				+ " and mccsm.cd_col_cate_sns = mccs.cd_col_cate_sns";
		
		return JDBCUtil.getList(sql);
	}
	

	@Override
	public List<CollectMapVo> selectCollectDetail(String nm_class){
		
		
		// Builds the collection plan for one class from the search word table. Only active
		// collectors of type C and kind DEF in active categories are included, and FG_DETAIL is
		// returned as an empty constant.
		String sql = "SELECT                                                   " + 
				"\tMSW.CD_COLLECT_CATEGORY AS CD_COLLECT_CATEGORY        " + 
				"\t, MCC.NM_COLLECT_CATEGORY AS NM_COLLECT_CATEGORY      " + 
				"\t, MCC.CNT_PAGE AS CNT_PAGE                            " + 
				"\t, MCC.FG_FILTER AS FG_FILTER                          " + 
				"\t, '' AS FG_DETAIL                                     " + 
				"\t, MSW.CD_COL_CATE_COLLECT AS CD_COL_CATE_COLLECT      " + 
				"\t, MSW.CD_COLLECT AS CD_COLLECT                        " + 
				"\t, MC.NM_COLLECT AS NM_COLLECT                         " + 
				"\t, MC.CNT_DELAY AS CNT_DELAY                           " + 
				"\t, MC.TP_COLLECT AS TP_COLLECT                         " + 
				"\t, MC.NM_CLASS AS NM_CLASS                             " + 
				"\t, MC.NM_COLLECT_URL AS NM_COLLECT_URL                 " + 
				"\t, MC.FG_LIMIT_DATE AS FG_LIMIT_DATE                   " + 
				"\t, MC.CNT_LIMIT_DATE AS CNT_LIMIT_DATE                 " + 
				"\t, MC.FG_RECOLLECT AS FG_RECOLLECT                     " + 
				"\t, MC.CNT_RECOLLECT_DATE AS CNT_RECOLLECT_DATE                                                                  " + 
				"\t, MSW.CD_COL_CATE_KEYWORD AS CD_COL_CATE_KEYWORD      " + 
				"\t, MSW.NM_COL_CATE_KEYWORD AS NM_COL_CATE_KEYWORD      FROM                                                     " + 
				"\tTB_MOA_SEARCH_WORD MSW                                " + 
				"\t, TB_MOA_COLLECT_CATEGORY MCC                         " + 
				"\t, TB_MOA_COLLECT MC                                   WHERE                                                    " + 
				"\tMC.FG_USE = 'Y'                                       " + 
				"\tAND MC.FG_DEL = 'N'                                   " + 
				"\tAND MC.CD_COLLECT_TYPE = 'C'                                   " + 
				"\tAND MC.TP_COLLECT = 'DEF'                                   " + 
				"\tAND MCC.FG_USE = 'Y'                                  " + 
				"\tAND MCC.FG_DEL = 'N'                                  " + 
				"\tAND MC.NM_CLASS = '" + escapeSql(nm_class) + "'                      " + 
				"\tAND MSW.CD_COLLECT_CATEGORY = MCC.CD_COLLECT_CATEGORY " + 
				"\tAND MSW.CD_COLLECt = MC.CD_COLLECT                    ";
		
		return JDBCVoUtil.getSqlResultList(CollectMapVo.class, sql);
	}

	@Override
	public List<Map<String, String>> selectCollectList() {
		// DISTINCT applies to the NM_CLASS and CNT_COLLECT_DAY pair, so a class with two different
		// day counts appears twice; rows with no class name are left out.
		String sql = "SELECT               " + 
				"\tDISTINCT NM_CLASS          " + 
				"\t, CNT_COLLECT_DAY FROM                 " + 
				"\tTB_MOA_COLLECT    WHERE                " + 
				"\tFG_DEL = 'N'      " + 
				"\tAND FG_USE = 'Y'  " + 
				"\tAND CD_COLLECT_TYPE = 'C' " + 
				"\tAND TP_COLLECT = 'DEF' " + 
				"\tAND NM_CLASS IS NOT NULL ";
		
		return JDBCUtil.getResultList(sql);
	}
	
	
	@Override
	public <T> int insertVo(T vo) {
		
		// Generic insert for any VO type that JDBCVoUtil can map.
		return JDBCVoUtil.insert(vo);
	}
}
