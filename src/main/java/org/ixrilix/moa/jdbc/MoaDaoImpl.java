/*
 * Reads and writes collected posts, their sub-entries, Twitter and Facebook records, bot status
 * rows and filter settings through two helper classes. Hand-built SQL strings go to JDBCUtil,
 * while value objects go to JDBCVoUtil for inserts, updates and list reads. Incoming
 * CollectDataVo, CollectSubDataVo, CollectTwitterTweetVo and CollectFacebookPostVo objects are
 * copied field by field into Insert* value objects before writing, so this class decides which
 * columns are written, not the caller's object. Every caller-supplied string placed inside a
 * quoted SQL literal first passes through escapeSql. Several lookups (duplicate URL, RT/RP pair,
 * user key) return counts or keys that a caller can test before the matching insert.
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

/**
 * Each method builds one statement or value object and returns the helper's result directly. The
 * class keeps no fields, connection, transaction or cache of its own, so as far as this code shows
 * each call stands alone.
 */
public class MoaDaoImpl implements MoaDao{
	/**
	 * Takes nothing and sets nothing, so every instance behaves the same.
	 */
	public MoaDaoImpl(){
		
	}
	
	/**
	 * SQL 문자열 리터럴에 넣을 값의 작은따옴표를 이중으로 바꾼다. null은 그대로 둔다.
	 * @param value
	 * @return
	 */
	private static String escapeSql(String value){
		// Doubles each single quote so the value can sit between the quotes of a SQL string
		// literal: O'Brien becomes O''Brien, which the database reads back as O'Brien. A null
		// input stays null, and Java string concatenation then writes the four letters null
		// between the quotes, so the query compares against the text 'null' rather than SQL NULL.
		return value == null ? null : value.replace("'", "''");
	}
	
	/**
	 * 수집 data 테이블에서 같은 url의 데이터가 있으면, 
	 * 그 데이터의 ID를 리턴한다.
	 * @param data_url 	
	 * @return 	중복된 data 테이블의 ID
	 */
	public String selectDuplicateUrl(String data_url){
		// Matches DATA_URL by plain equality, so a URL that differs only by a trailing slash or an
		// added query parameter counts as a different one.
		String sql = 	
				 "SELECT                     "
				+"\tID_COLLECT_DATA_MST     "
				+"FROM                       "
				+"\tTB_MOA_COLLECT_DATA_MST "
				+"WHERE                      "
				+"\tDATA_URL = '"+escapeSql(data_url)+"'";
		
		// Returns only what JDBCUtil.getResultOne yields for this single-column query, which is
		// the master ID as text when a row matches.
		return JDBCUtil.getResultOne(sql);
	}
	
	/**
	 * 수집하려는 url과 동일한 url이 data테이블에 존재하는지 체크한다.
	 * @param url	수집하려는 url
	 * @return		중복되는 url의 개수
	 */
	public int selectDuplicateCount(String url){
		// COUNT always yields exactly one row, so the helper receives a number even when no master
		// row has this URL.
		String sql =	  
				 "SELECT                               "
				+"\tCOUNT(ID_COLLECT_DATA_MST) AS CNT "
				+"FROM                                 "
				+"\tTB_MOA_COLLECT_DATA_MST           "
				+"WHERE                                "
				+"\tDATA_URL = '"+escapeSql(url)+"'              "
				;
		String result = JDBCUtil.getResultOne(sql);
		// A null or empty result is treated as zero. Otherwise the text is parsed, so "2" returns
		// 2, and a non-numeric result would make Integer.parseInt throw NumberFormatException.
		if(result != null && result.length() != 0)
			return Integer.parseInt(result);
		else
			return 0;
	}
	public int selectDuplicateInfoCount(String cd_category, String cd_keyword, String data_url, String cd_collect){
		return 0;
	}
	/**
	 * Copies the post into an InsertCollectDataVo, inserts it, then writes the vo's
	 * ID_COLLECT_DATA_MST back onto data and returns the same data object. The caller therefore
	 * sees whatever key the vo holds after JDBCVoUtil.insert returns. WRITER_EMAIL and
	 * WRITER_HOMEPAGE are not copied here, unlike in updateCollectData.
	 */
	public CollectDataVo insertCollectData(CollectDataVo data) {
		InsertCollectDataVo vo = new InsertCollectDataVo();
		vo.setID_COLLECT_DATA_MST(data.getId_Collect_Data_Mst());
		vo.setCD_KEYWORD_CATEGORY(data.getCd_Keyword_Category());
		vo.setCD_COLLECT(data.getCd_Collect());						//	수집처 코드
		vo.setSUBJECT(data.getSubject());							//	제목
		vo.setCONTEXT(data.getContext());							//	내용
		vo.setWRITER(data.getWriter());								//	작성자
		vo.setCNT_VIEW(data.getCnt_View());							//	조회수
		vo.setCNT_REPLY(data.getCnt_Replay());						//	댓글개수
		vo.setCNT_POSITIVE(data.getCnt_Positive());					//	긍정수
		vo.setCNT_NEGATIVE(data.getCnt_Negative());					//	부정수
		// The stored time is the getTime() result of what MoaDate.changeDate builds from
		// getDt_Data_Reg(). The sub-data and Twitter writers use the same conversion, so changing
		// it changes every DT_DATA_REG written by those methods.
		vo.setDT_DATA_REG(MoaDate.changeDate(data.getDt_Data_Reg()).getTime());				//	작성시간
		vo.setDATA_URL(data.getData_Url());							//	수집한 원본 url
		vo.setCD_COLLECT_CATEGORY(data.getCd_collect_category());	//	수집분류코드
		vo.setSC_EVALUATION(data.getSC_EVALUATION());				//	평점
		
		// The row count returned by insert is discarded. The method reports only through the
		// returned data object.
		JDBCVoUtil.insert(vo);
		data.setId_Collect_Data_Mst(vo.getID_COLLECT_DATA_MST());
		return data;
	}
	
	/**
	 * Maps every sub entry to an InsertCollectSubDataVo in list order and writes the whole list
	 * with one JDBCVoUtil.insert call, returning that call's result. Each entry must already carry
	 * its master key, because ID_COLLECT_DATA_MST comes from the entry itself. An empty subList
	 * still produces an empty voList that is handed to the helper.
	 */
	public int insertCollectSubDataList(LinkedList<CollectSubDataVo> subList) {
		List<InsertCollectSubDataVo> voList = new ArrayList<InsertCollectSubDataVo>();
		for(CollectSubDataVo data : subList){
			InsertCollectSubDataVo  vo = new InsertCollectSubDataVo();
			vo.setID_COLLECT_DATA_MST(data.getId_Collect_Data_Mst());//	수집 data key
			vo.setID_COLLECT_DATA_SUB(data.getId_Collect_Data_Sub());//	수집 sub_data key
			vo.setLV_COLLECT_DATA(data.getSub_Level());				//	단계
			vo.setSUBJECT(data.getSubject());						//	제목
			vo.setCONTEXT(data.getContext());						//	내용
			vo.setWRITER(data.getWriter());							//	작성자
			vo.setCNT_VIEW(data.getCnt_Views());					//	조회수
			vo.setCNT_POSITIVE(data.getCnt_Positive());				//	긍정카운트
			vo.setCNT_NEGATIVE(data.getCnt_Negative());				//	부정카운트
			// Each entry's time is converted separately, so one entry with an unconvertible date
			// affects the whole batch before anything is handed to the helper.
			vo.setDT_DATA_REG(MoaDate.changeDate(data.getDt_Data_Reg()).getTime());			//	작성일시
			voList.add(vo);
		}

		// All rows go in one helper call rather than one call per entry, so the returned number
		// covers the whole list.
		return JDBCVoUtil.insert(voList);
	}

	public int insertAttachedData(AttachedFileVo data) {
		return 0;
	}

	/**
	 * Writes the error vo exactly as given, with no field mapping. The helper's return value is
	 * dropped, so callers get no row count.
	 */
	public void insertErrorDataMst(CollectErrorVo errorVo) {
		JDBCVoUtil.insert(errorVo);
	}
	

	/**
	 * Collect_Data_Info 테이블에 insert
	 * @param vo 
	 */
	public int insertCollectDataInfo(CollectDataInfoVo vo) {
		// Passes the vo straight to the helper. A caller can run checkCollectDataInfo first and
		// insert only when it returns 0.
		return JDBCVoUtil.insert(vo);
	}

	/**
	 * Collect_Data_Info를 확인한다. <br>
	 * 동일한 키가 없으면 새로운 데이터라고 판단할 수 있다.<br>
	 * @param vo 
	 * @return 동일 키를 가진 데이터의 개수
	 */
	public int checkCollectDataInfo(CollectDataInfoVo vo) {
		// Unpacks the vo's six key fields in the order the overload expects and delegates to it. A
		// result of 0 means no row with the same key combination exists yet.
		return checkCollectDataInfo(	vo.getID_COLLECT_DATA_MST()
										, vo.getCD_COLLECT_CATEGORY()
										, vo.getCD_COL_CATE_COLLECT()
										, vo.getCD_COLLECT()
										, vo.getCD_COL_CATE_KEYWORD()
										, vo.getID_PROXY()
								);
	}

	/**
	 * Collect_Data_Info 테이블에 같은 키를 가진 데이터가 있는지 확인한다.<br>
	 * @param id_collect_data_mst 			MST키
	 * @param cd_collect_category			수집분류
	 * @param cd_col_cate_collect			수집처 분류
	 * @param cd_collect					수집처
	 * @param cd_col_cate_keyword			수집키워드 분류 
	 * @param id_proxy						회차 (조회 조건에 쓰이지 않음)
	 * @return 동일 키를 가진 데이터의 개수
	 */
	public int checkCollectDataInfo(
			String id_collect_data_mst
			, String cd_collect_category
			, String cd_col_cate_collect
			, String cd_collect
			, String cd_col_cate_keyword
			, String id_proxy
			){
		// The five conditions are joined with AND, so a row counts only when every code equals its
		// argument. COUNT(*) always yields one row, so a number comes back even when nothing
		// matches.
		String sql = 
				 "SELECT                                                         "
				+"\tCOUNT(*) AS CNT                                             "
				+"FROM                                                           "
				+"\tTB_MOA_COL_DATA_INFO                                        "
				+"WHERE                                                          "
				+"\tID_COLLECT_DATA_MST = '"+escapeSql(id_collect_data_mst)+"'     "
				+"\tAND CD_COLLECT_CATEGORY = '"+escapeSql(cd_collect_category)+"' "
				+"\tAND CD_COL_CATE_COLLECT = '"+escapeSql(cd_col_cate_collect)+"' "
				+"\tAND CD_COLLECT = '"+escapeSql(cd_collect)+"'                   "
				+"\tAND CD_COL_CATE_KEYWORD = '"+escapeSql(cd_col_cate_keyword)+"' "
				;
		String result = JDBCUtil.getResultOne(sql);
		// Uses the same parse rule as selectDuplicateCount: a null or empty result is 0, and
		// otherwise the parsed count is returned.
		if(result != null && result.length() != 0)
			return Integer.parseInt(result);
		else
			return 0;
	}



	/**
	 * 수집처 분류로 검색 단어 리스트를 가져온다.
	 * @param cd_collect 
	 */
	public List<SearchWordVo> getSearchWordList(String cd_collect) {
		// Passes only a WHERE fragment to JDBCVoUtil.getResultList. The table and columns come
		// from how that helper maps SearchWordVo.
		return JDBCVoUtil.getResultList(SearchWordVo.class, "CD_COLLECT = '"+escapeSql(cd_collect)+"'");
	}

	
	/**
	 * 기존 수집 data를 update
	 * @param data 
	 */
	public int updateCollectData(CollectDataVo data) {
		// Builds the same InsertCollectDataVo as insertCollectData and also copies the writer's
		// e-mail and homepage. The row is addressed by the ID_COLLECT_DATA_MST already on data, so
		// data needs a key from an earlier insert or from selectDuplicateUrl.
		InsertCollectDataVo vo = new InsertCollectDataVo();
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
		vo.setWRITER_EMAIL(data.getWriter_Email());
		vo.setWRITER_HOMEPAGE(data.getWriter_Homepage());
		vo.setSC_EVALUATION(data.getSC_EVALUATION());
		// The result of JDBCVoUtil.update is returned unchanged. The true argument is passed
		// through as the helper defines it.
		return JDBCVoUtil.update(vo, true);
	}

	/**
	 * Converts each sub entry the same way insertCollectSubDataList does and updates the whole
	 * list in one helper call. Each row's keys come from the entry's ID_COLLECT_DATA_MST and
	 * ID_COLLECT_DATA_SUB.
	 */
	public int updateCollectSubData(List<CollectSubDataVo> datas) {
		List<InsertCollectSubDataVo> voList = new ArrayList<InsertCollectSubDataVo>();
		for(CollectSubDataVo data : datas){
			InsertCollectSubDataVo vo = new InsertCollectSubDataVo();
			vo.setID_COLLECT_DATA_MST(data.getId_Collect_Data_Mst());	//	수집 data key
			vo.setID_COLLECT_DATA_SUB(data.getId_Collect_Data_Sub());	//	수집 sub_data key
			vo.setLV_COLLECT_DATA(data.getSub_Level());								//	단계
			vo.setSUBJECT(data.getSubject());										//	제목
			vo.setCONTEXT(data.getContext());										//	내용
			vo.setWRITER(data.getWriter());											//	작성자
			vo.setCNT_VIEW(data.getCnt_Views());									//	조회수
			vo.setCNT_POSITIVE(data.getCnt_Positive());								//	긍정카운트
			vo.setCNT_NEGATIVE(data.getCnt_Negative());								//	부정카운트
			vo.setDT_DATA_REG(MoaDate.changeDate(data.getDt_Data_Reg()).getTime());	//	작성일시
			voList.add(vo);
		}
		
		return JDBCVoUtil.update(voList, true);
	}

	/**
	 * 기존 수집 sub_data를 삭제
	 * @param mstKey 	수집 data테이블의 키
	 */
	public int deleteCollectSubData(String mstKey) {
		// Removes every sub row under the master key and returns the helper's result. A key with
		// no sub rows deletes nothing. Together with insertCollectSubDataList, this lets a caller
		// replace a post's sub entries wholesale.
		return JDBCUtil.execute("DELETE FROM TB_MOA_COLLECT_DATA_SUB WHERE ID_COLLECT_DATA_MST = '"+escapeSql(mstKey)+"' ");
	}
	
	/**
	 * 기존 부가 data를 삭제 
	 * @param mstKey 	수집 data테이블의 키
	 */
	public int deleteMstAddData(String mstKey) {
		// Removes all additional-data rows under one master key, the same way deleteCollectSubData
		// works for sub rows.
		return JDBCUtil.execute("DELETE FROM TB_MOA_MST_ADD_DATA WHERE ID_COLLECT_DATA_MST = '"+escapeSql(mstKey)+"' ");
	}

	/**
	 * 수집된 트위터 데이터 insert
	 * @param data 
	 */
	public int insertCollectTwitterData(CollectTwitterTweetVo data) {
		// Maps the tweet's own fields into a master row. NM_WRITER goes to WRITER, and the retweet
		// and favorite counts go to CNT_RETWEET and CNT_FAVERITE. View and positive/negative
		// counts are not set here.
		InsertCollectTwitterTweetVo vo  = new InsertCollectTwitterTweetVo();
		vo.setID_COLLECT_DATA_MST(data.getID_COLLECT_DATA_MST());
		vo.setCD_KEYWORD_CATEGORY(data.getCD_KEYWORD_CATEGORY());		
		vo.setCD_COLLECT(data.getCD_COLLECT());							
		vo.setSUBJECT(data.getSUBJECT());								
		vo.setCONTEXT(data.getCONTEXT());								
		vo.setWRITER(data.getNM_WRITER());								
		vo.setCNT_REPLY(data.getCNT_REPLY());							
		// Uses the same MoaDate conversion as the generic collection insert, so tweet times are
		// stored in the same form.
		vo.setDT_DATA_REG(MoaDate.changeDate(data.getDT_DATA_REG()).getTime());							
		vo.setCNT_RETWEET(data.getCNT_RETWEET());										
		vo.setCNT_FAVERITE(data.getCNT_FAVERITE());										
		vo.setDATA_URL(data.getDATA_URL());												
		vo.setCD_COLLECT_CATEGORY(data.getCD_COLLECT_CATEGORY());													
		
		return JDBCVoUtil.insert(vo);
	}

	/**
	 * 트위터 collect_Data_mst에 리트윗 데이터를 insert
	 * @param data 리트윗 데이터
	 */
	public int insertCollectTwitterRTData(CollectTwitterTweetVo data) {
		// Writes the retweeted source as a master row of its own, using the RT_ getters. One
		// CollectTwitterTweetVo can therefore produce two rows: the tweet through
		// insertCollectTwitterData and its source through this method. The keyword category,
		// collect code and collect category are taken from the outer tweet. CONTEXT and CNT_REPLY
		// are left unset.
		InsertCollectTwitterTweetVo vo  = new InsertCollectTwitterTweetVo();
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

	/**
	 * 트위터 수집 데이터 RT 데이터 update
	 * @param data
	 */
	public int updateCollectTwitterRTData(CollectTwitterTweetVo data) {
		// Refreshes only the retweet and favorite counters of the source row keyed by
		// RT_ID_COLLECT_DATA_MST. A key with no stored row updates nothing, and the helper's
		// result reflects that.
		String sql = 
				 "UPDATE                                                         "
				+"\tTB_MOA_COLLECT_DATA_MST                                     "
				+"SET                                                            "
				+"\tCNT_RETWEET = '"+escapeSql(String.valueOf(data.getRT_CNT_RETCOUNT()))+"'               "
				+"\t, CNT_FAVERITE = '"+escapeSql(String.valueOf(data.getRT_CNT_FAVERITECOUNT()))+"'       "
				+"WHERE                                                          "
				+"\tID_COLLECT_DATA_MST = '"+escapeSql(String.valueOf(data.getRT_ID_COLLECT_DATA_MST()))+"'" 
				;
		return JDBCUtil.execute(sql);
	}

	/**
	 * 트위터 RT데이터 관계설정 테이블에 insert
	 * @param mstID
	 * @param rtID
	 */
	public int insertCollectTwitterRTMap(String mstID, String rtID) {
		// Records one directed pair in TB_MOA_COLLECT_DATA_RT: mstID is the tweet, and rtID is the
		// master row it retweets. The insert is unconditional, so a caller that must avoid
		// repeated pairs calls checkTwitterRTMap first and inserts only when it returns 0.
		String sql= 
				 "INSERT INTO                 "
				+"\tTB_MOA_COLLECT_DATA_RT   "
				+"(                           "
				+"\tID_COLLECT_DATA_MST      "
				+"\t, ID_COLLECT_DATA_MST_RT )                           "
				+"VALUES                      "
				+"(                           "
				+"\t'"+escapeSql(mstID)+"'              "
				+"\t, '"+escapeSql(rtID)+"'             )                           "
				;		
		return JDBCUtil.execute(sql);
	}

	/**
	 * RT 관계설정 테이블에 이미 같은 값이 존재하는지 확인한다.	
	 * @param mstID		자신의 mst
	 * @param rtID		자신이 RT로 지정한 mst
	 * @return 동일값이 있는지 여부( 1:있음 , 0:없음)
	 */
	public int checkTwitterRTMap(String mstID, String rtID) {
		// The count applies to the exact (mstID, rtID) order, so the reversed pair is a separate
		// row. The documented 1-or-0 result holds only while each pair is inserted once; inserting
		// the same pair twice makes the count 2.
		String sql = 
				 "SELECT                                    "
				+"\tCOUNT(*) AS CNT                        "
				+"FROM                                      "
				+"\tTB_MOA_COLLECT_DATA_RT                 "
				+"WHERE                                     "
				+"\tID_COLLECT_DATA_MST = '"+escapeSql(mstID)+"'      "
				+"\tAND ID_COLLECT_DATA_MST_RT = '"+escapeSql(rtID)+"'"
				;

		// A null or empty result is read as 0. Otherwise the parsed count is returned.
		String result = JDBCUtil.getResultOne(sql);
		if(result != null && result.length() != 0)
			return Integer.parseInt(result);
		else
			return 0;
	}

	/**
	 * 트위터 수집 중 RP 데이터를 insert
	 * @param data 
	 */
	public int insertCollectTwitterRPData(CollectTwitterTweetVo data) {
		// Mirrors insertCollectTwitterRTData with the RP_ getters, writing the related RP tweet as
		// its own master row with the outer tweet's codes.
		InsertCollectTwitterTweetVo vo  = new InsertCollectTwitterTweetVo();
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

	/**
	 * 트위터 RP 데이터를 update
	 * @param data
	 */
	public int updateCollectTwitterRPData(CollectTwitterTweetVo data) {
		// Refreshes only the retweet and favorite counters of the RP row keyed by
		// RP_ID_COLLECT_DATA_MST. All other columns keep their stored values.
		String sql = 
				 "UPDATE                                                         "
				+"\tTB_MOA_COLLECT_DATA_MST                                     "
				+"SET                                                            "
				+"\tCNT_RETWEET = '"+escapeSql(String.valueOf(data.getRP_CNT_RETCOUNT()))+"'               "
				+"\t, CNT_FAVERITE = '"+escapeSql(String.valueOf(data.getRP_CNT_FAVERITECOUNT()))+"'       "
				+"WHERE                                                          "
				+"\tID_COLLECT_DATA_MST = '"+escapeSql(String.valueOf(data.getRP_ID_COLLECT_DATA_MST()))+"'" 
				;
		return JDBCUtil.execute(sql);
	}

	/**
	 * 트위터 RP데이터 관계설정 테이블에 insert
	 * @param mstID
	 * @param rpID
	 */
	public int insertCollectTwitterRPMap(String mstID, String rpID) {
		// Records one directed (mstID, rpID) pair in TB_MOA_COLLECT_DATA_RP, unconditionally.
		// checkTwitterRPMap is the matching test for an existing pair.
		String sql= 
				 "INSERT INTO                 "
				+"\tTB_MOA_COLLECT_DATA_RP   "
				+"(                           "
				+"\tID_COLLECT_DATA_MST      "
				+"\t, ID_COLLECT_DATA_MST_RP )                           "
				+"VALUES                      "
				+"(                           "
				+"\t'"+escapeSql(mstID)+"'              "
				+"\t, '"+escapeSql(rpID)+"'             )                           "
				;		
		return JDBCUtil.execute(sql);		
	}

	/**
	 * RP 관계설정 테이블에 이미 같은 값이 존재하는지 확인한다.	
	 * @param mstID		자신의 mst
	 * @param rpID		자신이 RP로 지정한 mst
	 * @return 동일값이 있는지 여부( 1:있음 , 0:없음)
	 */
	public int checkTwitterRPMap(String mstID, String rpID) {
		// Counts only the exact (mstID, rpID) order. The count grows past 1 if the same pair has
		// been inserted more than once.
		String sql = 
				 "SELECT                                    "
				+"\tCOUNT(*) AS CNT                        "
				+"FROM                                      "
				+"\tTB_MOA_COLLECT_DATA_RP                 "
				+"WHERE                                     "
				+"\tID_COLLECT_DATA_MST = '"+escapeSql(mstID)+"'      "
				+"\tAND ID_COLLECT_DATA_MST_RP = '"+escapeSql(rpID)+"'"
				;

		String result = JDBCUtil.getResultOne(sql);
		if(result != null && result.length() != 0)
			return Integer.parseInt(result);
		else
			return 0;
	}

	/**
	 * 트위터 유저가 TB_MOA_COLLECT_TWITTER테이블에 존재하는지 확인한다.
	 * @param id	사용자 아이디 (nm_screen_name)
	 * @return		있다면 id_collect_twitter 없다면 null
	 */
	public String checkTwitterUser(String id){
		// The lookup is keyed on NM_SCREEN_NAME, so the same account stored under a different
		// screen name is looked up as a different user.
		String sql = 
				 "SELECT                    "
				+"\tID_COLLECT_TWITTER     "
				+"FROM                      "
				+"\tTB_MOA_COLLECT_TWITTER "
				+"WHERE                     "
				+"\tNM_SCREEN_NAME = '"+escapeSql(id)+"'"
				;
		return JDBCUtil.getResultOne(sql);				
	}

	/**
	 * 사용자 정보를 insert한다.
	 * @param vo 저장할 정보를 가지고 있는 vo
	 */
	public int insertTwitterUser(CollectTwitterUserVo vo) {
		// Passes the user vo to the helper unchanged. A caller can use checkTwitterUser beforehand
		// to avoid inserting the same screen name twice.
		return JDBCVoUtil.insert(vo);
	}

	/**
	 * Copies the post fields one to one into InsertCollectFacebookPostVo. The registration and
	 * update times are passed through as they are, with no MoaDate conversion, unlike the
	 * collection and Twitter inserts.
	 */
	public int insertFacebookPost(CollectFacebookPostVo vo) {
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
	}

	/**
	 * Builds the master row for a Facebook post. The message serves as SUBJECT (shortened) and as
	 * CONTEXT (whole), the poster's name becomes WRITER, and the comment count is stored as
	 * CNT_REPLY.
	 */
	public int insertFacebookPostMst(CollectFacebookPostVo vo) {
		InsertCollectFacebookPostMstVo vo1 = new InsertCollectFacebookPostMstVo();
		vo1.setID_COLLECT_DATA_MST(vo.getID_COLLECT_DATA_MST());
		vo1.setCD_KEYWORD_CATEGORY("");
		vo1.setCD_COLLECT(vo.getCD_COLLECT());
		vo1.setCD_KEYWORD_CATEGORY(vo.getCD_KEYWORD_CATEGORY());
		String message = vo.getNM_MESSAGE();
		// SUBJECT keeps at most the first 100 chars. A 250-char message gives a 100-char subject
		// and a 250-char context, while a message of 100 chars or fewer, or a null one, is stored
		// as it is. substring counts UTF-16 units, not visible characters.
		if(message != null && message.length() > 100){
			vo1.setSUBJECT(message.substring(0, 100));				
		}
		else
			vo1.setSUBJECT(message);
		vo1.setCONTEXT(vo.getNM_MESSAGE());
		vo1.setWRITER(vo.getNM_NAME());
		vo1.setCNT_REPLY(vo.getCNT_COMMENTS());
		vo1.setDT_DATA_REG(vo.getDT_DATA_REG());
		vo1.setDATA_URL(vo.getDATA_URL());
		vo1.setCNT_LIKES(vo.getCNT_LIKES());
		vo1.setCNT_SHARE(vo.getCNT_SHARE());
		
		return JDBCVoUtil.insert(vo1);
	}

	/**
	 * Inserts the already-built comment vos as one batch and returns the helper's result.
	 */
	public int insertFacebookComment(List<InsertCollectFacebookCommentVo> list) {
		return JDBCVoUtil.insert(list);
	}

	/**
	 * Inserts the already-built comment sub vos as one batch and returns the helper's result.
	 */
	public int insertFacebookCommentSub(List<InsertCollectFacebookCommentSubVo> iList) {
		return JDBCVoUtil.insert(iList);
	}


	/**
	 * Inserts the already-built like vos as one batch and returns the helper's result.
	 */
	public int insertFacebookLike(
			List<InsertCollectFacebookLikeVo> list) {
		return JDBCVoUtil.insert(list);
	}

	/**
	 * 페이스북 사용자 정보를 가져온다.
	 * @param id 사용자 ID
	 * @return 있다면 : ID_COL_DATA_FB_USER , 없다면 : null
	 */
	public String selectFacebookUser(String id) {
		// Looks up the stored key for a Facebook user id. Paired with insertFacebookUser, this
		// lets a caller reuse an existing key or create a new one.
		String sql = 
				 "SELECT                     "
				+"\tID_COL_DATA_FB_USER     "
				+"FROM                       "
				+"\tTB_MOA_COL_DATA_FB_USER "
				+"WHERE                      "
				+"\tID_USER = '"+escapeSql(id)+"'      "
				;
		return JDBCUtil.getResultOne(sql);
	}

	/**
	 * 페이스북 사용자 정보를 등록한다.
	 * 		이때 name과 id값을 넘기면 페이스북의 사용자 정리 고유 id값(ID_COL_DATA_FB_USER)을 반환한다.
	 * @param id
	 * @param name
	 * @return 사용자 정리 고유 id값(ID_COL_DATA_FB_USER)
	 */
	public String insertFacebookUser(String id, String name) {
		// This method sets only ID_USER and NM_NAME. The key it returns is whatever
		// ID_COL_DATA_FB_USER the vo holds after JDBCVoUtil.insert, and the insert's row count is
		// dropped.
		InsertFacebookUserVo vo = new InsertFacebookUserVo();
		vo.setID_USER(id);
		vo.setNM_NAME(name);
		
		JDBCVoUtil.insert(vo);
		return vo.getID_COL_DATA_FB_USER();
	}

	/**
	 * Selects ID_POST by ID_POST, so a hit returns the same id text. The result serves only as a
	 * test of whether the post is already stored.
	 */
	public String selectFacebookPost(String id) {
		String sql = 
				 "SELECT                     "
				+"\tID_POST                 "
				+"FROM                       "
				+"\tTB_MOA_COL_DATA_FB_POST "
				+"WHERE                      "
				+"\tID_POST = '"+escapeSql(id)+"'      "
				;
		return JDBCUtil.getResultOne(sql);
	}

	/**
	 * Passes the status vo to the helper unchanged and returns its result.
	 */
	public int insertBotStatus(BotStatusVo botStatus) {
		return JDBCVoUtil.insert(botStatus);
	}

	/**
	 * CD_STATUS and the five counters appear in the SQL in their string form without quotes.
	 * DT_END and NM_DT_END come from the database clock through SYSDATE, the latter formatted as
	 * YYYY-MM-DD HH24:MI:SS text. Only the row whose ID_MOABOT matches is changed.
	 */
	public int updateBotStatus(BotStatusVo botStatus) {
		String sql ="UPDATE TB_MOA_BOT "
					+"SET CD_STATUS = "+botStatus.getCD_STATUS()
					+" , CNT_LIST = "+botStatus.getCNT_LIST()
					+" , CNT_DATA = "+botStatus.getCNT_DATA()
					+" , CNT_ERROR = "+botStatus.getCNT_ERROR()
					+" , CNT_BLIND = "+botStatus.getCNT_BLIND()
					+" , CNT_DUPLICATE = "+botStatus.getCNT_DUPLICATE()
					+" , DT_END = SYSDATE"
					+" , NM_DT_END  = TO_CHAR(SYSDATE, 'YYYY-MM-DD HH24:MI:SS')"
					+" WHERE ID_MOABOT = '"+escapeSql(String.valueOf(botStatus.getID_MOABOT()))+"'";
		return JDBCUtil.execute(sql);
	}
	
	/**
	 * Moves every bot row with status '4', '5' or '6' to status '8' in one statement, whatever its
	 * ID_MOABOT. Rows with any other status are left alone.
	 */
	public int updateBotinit(){
		String sql = "UPDATE TB_MOA_BOT SET CD_STATUS = '8' WHERE CD_STATUS = '4' OR CD_STATUS = '5' OR CD_STATUS = '6'";
		return JDBCUtil.execute(sql);
	}

	/**
	 * Returns the blind rules for one collect code whose FG_USE is 'Y'. Each rule is joined to its
	 * code name and finder row, and the inner joins drop any rule whose CD_BLIND or ID_FINDER has
	 * no match in those tables.
	 */
	public List<CollectBlindVo> selectCollectBlind(String cd_collect) {
		
		// ID_BLINDURL and BLIND_URL are selected as empty literals so the rows line up with the
		// fields CollectBlindVo maps. None of these rows carries a URL from the database.
		String sql = 
				 "SELECT                                    "
				+"\tBLIND.CD_COLLECT AS CD_COLLECT         "
				+"\t, BLIND.CD_BLIND AS CD_BLIND           "
				+"\t, BCODE.NM_BLIND AS NM_BLIND           "
				+"\t, FINDER.FINDER  AS FINDER             "
				+"\t, BLIND.FG_WAY   AS FG_WAY             "
				+"\t, ''   AS ID_BLINDURL                  "
				+"\t, ''   AS BLIND_URL                    "
				+"FROM                                      "
				+"\tTB_MOA_COLLECT_BLIND BLIND             "
				+"\t, TB_MOA_BLIND_CODE BCODE              "
				+"\t, TB_MOA_BLIND_FINDER FINDER           "
				+"WHERE                                     "
				+"\tBLIND.CD_BLIND = BCODE.CD_BLIND        "
				+"\tAND BLIND.ID_FINDER = FINDER.ID_FINDER "
				+"\tAND BLIND.FG_USE = 'Y'                 "
				+"\tAND BLIND.CD_COLLECT = '"+escapeSql(cd_collect)+"'";	
		
		
		return JDBCVoUtil.getSqlResultList(CollectBlindVo.class, sql);
	}

	/**
	 * Stores only the collect code, blind code and URL from the given vo. NM_BLIND, FINDER and
	 * FG_WAY are not copied.
	 */
	public int insertBlindURL(CollectBlindVo blindVo) {
		InsertCollectBlindVo vo = new InsertCollectBlindVo();
		vo.setCD_COLLECT(blindVo.getCD_COLLECT());
		vo.setCD_BLIND(blindVo.getCD_BLIND());
		vo.setBLIND_URL(blindVo.getBLIND_URL());
		
		return JDBCVoUtil.insert(vo);
	}
	
	/**
	 * 뉴스 필터 중 BRACKET 타입의 단어 목록을 가져온다.
	 */
	public List<String> selectNewsFilterBracket() {
		// Returns one plain string per NM_WORD of type BRACKET, without the type column.
		String sql = 
				 "SELECT                "
				+"\tNM_WORD            "
				+"FROM                  "
				+"\tTB_MOA_NEWS_FILTER "
				+"WHERE                 "
				+"\tNM_TYPE = 'BRACKET'"
				;
		return JDBCUtil.getList(sql);
	}
	
	/**
	 * Reads the words of the three types ALL, SUBJECT and CONTEXT together with their type, so one
	 * list serves all three scopes. BRACKET words are read only by selectNewsFilterBracket.
	 */
	public List<NewNewsFilterVo> selectNewsFilterT(){
		String sql = 
				 "SELECT                   "
				+"\tNM_TYPE               "
				+"\t, NM_WORD             "
				+"FROM                     "
				+"\tTB_MOA_NEWS_FILTER    "
				+"WHERE                    "
				+"\tNM_TYPE = 'ALL'       "
				+"\tOR NM_TYPE = 'SUBJECT'"
				+"\tOR NM_TYPE = 'CONTEXT'"
				;
		return JDBCVoUtil.getSqlResultList(NewNewsFilterVo.class, sql);
	}

	/**
	 * Lists filter names for each group with FG_USE 'Y' and FG_DEL 'N' through the TB_MOA_FT_FTG_M
	 * link table. Rows are ordered by group code, so each group's filters come back as one run of
	 * consecutive rows, and a group with no linked filter yields no row.
	 */
	public List<Map<String, String>> selectFilterGroup() {
		String sql = 
				 "SELECT                                         "
				+"FTG.CD_FILTER_GROUP AS CD_FILTER_GROUP         "
				+", FT.NM_FILTER AS NM_FILTER                    "
				+"FROM                                           "
				+"TB_MOA_FILTER_GROUP FTG                        "
				+", TB_MOA_FILTER FT                             "
				+", TB_MOA_FT_FTG_M FTGM                         "
				+"WHERE                                          "
				+"FTG.FG_USE = 'Y'                               "
				+"AND FTG.FG_DEL = 'N'                           "
				+"AND FTG.CD_FILTER_GROUP = FTGM.CD_FILTER_GROUP "
				+"AND FTGM.CD_FILTER = FT.CD_FILTER              "
				+"ORDER BY CD_FILTER_GROUP ASC                   "
				;
		
		return JDBCUtil.getResultList(sql);
	}


	public List<Map<String, String>> selectFilterGroupID() {
		return null;
	}

	/**
	 * Joins the category-to-filter link straight to the filters, returning the other-category code
	 * and name with each filter's name and type. Rows are ordered by TP_COL_CATE_OTHER rather than
	 * by code.
	 */
	public List<Map<String, String>> selectFilterCollectCategoryAll() {
		String sql = 
				 "SELECT                                             "
				+"\tMCCFTM.CD_COL_CATE_OTHER AS CD_COL_CATE_OTHER   "
				+"\t, MCCFTM.NM_COL_CATE_OTHER AS NM_COL_CATE_OTHER "
				+"\t, FT.NM_FILTER AS NM_FILTER                     "
				+"\t, FT.TP_FILTER AS TP_FILTER                     "
				+"FROM                                               "
				+"\tTB_MOA_COL_CATE_FT_M MCCFTM                     "
				+"\t, TB_MOA_FILTER FT                              "
				+"WHERE                                              "
				+"\tMCCFTM.CD_FILTER = FT.CD_FILTER                 "
				+"ORDER BY                                           "
				+"\tMCCFTM.TP_COL_CATE_OTHER                        "
				;
		return JDBCUtil.getResultList(sql);
	}

	/**
	 * Resolves filters through groups: category link to group, group to the group-filter link, and
	 * that link to the filter. The code read from CD_COL_CATE_OTHER comes back under the alias
	 * CD_COLLECT_CATEGORY, so map readers must use that key.
	 */
	public List<Map<String, String>> selectFilterGroupCollectCategoryAll() {
		String sql = 
				 "SELECT                                                "
				+"\tMCCFTGM.CD_COL_CATE_OTHER AS CD_COLLECT_CATEGORY   "
				+"\t, MCCFTM.NM_COL_CATE_OTHER AS NM_COL_CATE_OTHER    "
				+"\t, FT.NM_FILTER AS NM_FILTER                        "
				+"\t, FT.TP_FILTER AS TP_FILTER                        "
				+"FROM                                                  "
				+"\tTB_MOA_COL_CATE_FTG_M MCCFTGM                      "
				+"\t, TB_MOA_FILTER_GROUP FTG                          "
				+"\t, TB_MOA_FT_FTG_M FTGM                             "
				+"\t, TB_MOA_FILTER FT                                 "
				+"WHERE                                                 "
				+"\tMCCFTGM.CD_FILTER_GROUP = FTG.CD_FILTER_GROUP      "
				+"\tAND FTG.CD_FILTER_GROUP = FTGM.CD_FILTER_GROUP     "
				+"\tAND FTGM.CD_FILTER = FT.CD_FILTER                  "
				+"ORDER BY                                              "
				+"\tMCCFTGM.TP_COL_CATE_OTHER                           "
				;
		return JDBCUtil.getResultList(sql);
	}

	/**
	 * Maps each collect category directly to its filters, ordered by category code so each
	 * category's filters are consecutive.
	 */
	public List<Map<String, String>> selectFilterCollectCategory() {
		String sql = 
				 "SELECT                                               "
				+"\tMCCFTM.CD_COLLECT_CATEGORY AS CD_COLLECT_CATEGORY "
				+"\t, FT.NM_FILTER AS NM_FILTER                       "
				+"\t, FT.TP_FILTER AS TP_FILTER                       "
				+"FROM                                                 "
				+"\tTB_MOA_COL_CATE_FT_M MCCFTM                       "
				+"\t, TB_MOA_FILTER FT                                "
				+"WHERE                                                "
				+"\tMCCFTM.CD_FILTER = FT.CD_FILTER                   "
				+"\tORDER BY CD_COLLECT_CATEGORY                      "
				;
		return JDBCUtil.getResultList(sql);
	}

	/**
	 * Group-based counterpart of selectFilterCollectCategory. It has no ORDER BY, so the row order
	 * is left to the database.
	 */
	public List<Map<String, String>> selectFilterGroupCollectCategory() {
		String sql = 
				 "SELECT                                                "
				+"\tMCCFTGM.CD_COLLECT_CATEGORY AS CD_COLLECT_CATEGORY "
				+"\t, FT.NM_FILTER AS NM_FILTER                        "
				+"\t, FT.TP_FILTER AS TP_FILTER                       "
				+"FROM                                                  "
				+"\tTB_MOA_COL_CATE_FTG_M MCCFTGM                      "
				+"\t, TB_MOA_FILTER_GROUP FTG                          "
				+"\t, TB_MOA_FT_FTG_M FTGM                             "
				+"\t, TB_MOA_FILTER FT                                 "
				+"WHERE                                                 "
				+"\tMCCFTGM.CD_FILTER_GROUP = FTG.CD_FILTER_GROUP      "
				+"\tAND FTG.CD_FILTER_GROUP = FTGM.CD_FILTER_GROUP     "
				+"\tAND FTGM.CD_FILTER = FT.CD_FILTER                  "
				;
		return JDBCUtil.getResultList(sql);	}

	/**
	 * Maps each collect-source category (CD_COL_CATE_COLLECT) directly to its filters, ordered by
	 * that code.
	 */
	public List<Map<String, String>> selectFilterCollect() {
		String sql = 
				 "SELECT                                               "
				+"\tMCCFTM.CD_COL_CATE_COLLECT AS CD_COL_CATE_COLLECT "
				+"\t, FT.NM_FILTER AS NM_FILTER                       "
				+"\t, FT.TP_FILTER AS TP_FILTER                       "
				+"FROM                                                 "
				+"\tTB_MOA_COL_CATE_COL_FT_M MCCFTM                   "
				+"\t, TB_MOA_FILTER FT                                "
				+"WHERE                                                "
				+"\tMCCFTM.CD_FILTER = FT.CD_FILTER                   "
				+"\tORDER BY CD_COL_CATE_COLLECT                      "
				;
		return JDBCUtil.getResultList(sql);		}

	/**
	 * Group-based counterpart of selectFilterCollect. A category linked to a group gets one row
	 * per filter in that group, in no set order.
	 */
	public List<Map<String, String>> selectFilterGroupCollect() {
		String sql = 
				 "SELECT                                                "
				+"\tMCCFTGM.CD_COL_CATE_COLLECT AS CD_COL_CATE_COLLECT "
				+"\t, FT.NM_FILTER AS NM_FILTER                        "
				+"\t, FT.TP_FILTER AS TP_FILTER                       "
				+"FROM                                                  "
				+"\tTB_MOA_COL_CATE_COL_FTG_M MCCFTGM                  "
				+"\t, TB_MOA_FILTER_GROUP FTG                          "
				+"\t, TB_MOA_FT_FTG_M FTGM                             "
				+"\t, TB_MOA_FILTER FT                                 "
				+"WHERE                                                 "
				+"\tMCCFTGM.CD_FILTER_GROUP = FTG.CD_FILTER_GROUP      "
				+"\tAND FTG.CD_FILTER_GROUP = FTGM.CD_FILTER_GROUP     "
				+"\tAND FTGM.CD_FILTER = FT.CD_FILTER                  "
				;
		return JDBCUtil.getResultList(sql);	}

	/**
	 * Maps each keyword category directly to its filters, ordered by keyword category code.
	 */
	public List<Map<String, String>> selectFilterKeyword() {
		String sql = 
				 "SELECT                                               "
				+"\tMCCFTM.CD_COL_CATE_KEYWORD AS CD_COL_CATE_KEYWORD "
				+"\t, FT.NM_FILTER AS NM_FILTER                       "
				+"\t, FT.TP_FILTER AS TP_FILTER                       "
				+"FROM                                                 "
				+"\tTB_MOA_COL_CATE_KW_FT_M MCCFTM                    "
				+"\t, TB_MOA_FILTER FT                                "
				+"WHERE                                                "
				+"\tMCCFTM.CD_FILTER = FT.CD_FILTER                   "
				+"\tORDER BY CD_COL_CATE_KEYWORD                      "
				;
		return JDBCUtil.getResultList(sql);					}

	/**
	 * Group-based counterpart of selectFilterKeyword, using the same three-step group join as the
	 * other group queries, unordered.
	 */
	public List<Map<String, String>> selectFilterGroupKeyword() {
		String sql = 
				 "SELECT                                                "
				+"\tMCCFTGM.CD_COL_CATE_KEYWORD AS CD_COL_CATE_KEYWORD "
				+"\t, FT.NM_FILTER AS NM_FILTER                        "
				+"\t, FT.TP_FILTER AS TP_FILTER                       "
				+"FROM                                                  "
				+"\tTB_MOA_COL_CATE_KW_FTG_M MCCFTGM                   "
				+"\t, TB_MOA_FILTER_GROUP FTG                          "
				+"\t, TB_MOA_FT_FTG_M FTGM                             "
				+"\t, TB_MOA_FILTER FT                                 "
				+"WHERE                                                 "
				+"\tMCCFTGM.CD_FILTER_GROUP = FTG.CD_FILTER_GROUP      "
				+"\tAND FTG.CD_FILTER_GROUP = FTGM.CD_FILTER_GROUP     "
				+"\tAND FTGM.CD_FILTER = FT.CD_FILTER                  "
				;
		return JDBCUtil.getResultList(sql);
	}

	/**
	 * Calls getResultList with only the class and no condition, so it reads every row the helper
	 * maps to NewsFilterVo.
	 */
	public List<NewsFilterVo> selectFilterNewsAll() {
		return JDBCVoUtil.getResultList(NewsFilterVo.class);
	}

	/**
	 * Returns the NM_CLASS text registered for one collect code. This is the same class name that
	 * selectCollectDetail and selectCollectDetailThree take as input.
	 */
	public String selectCollectClazz(String cd_collect) {
		String sql = 
				 "SELECT                           "
				+"\tNM_CLASS                      "
				+"FROM                             "
				+"\tTB_MOA_COLLECT                "
				+"WHERE                            "
				+"\tCD_COLLECT = '"+escapeSql(cd_collect)+"' "
				;
		return JDBCUtil.getResultOne(sql);
	}

	/**
	 * Lists the class name and recollect count for each collect source with FG_USE 'Y', FG_DEL 'N'
	 * and FG_COLLECT 'Y'. There is one row per TB_MOA_COLLECT_CLASS entry joined on CD_COLLECT.
	 */
	public List<Map<String, String>> selectCollectInfoThree() {
		String sql = 
				 "SELECT "
				+"\tMCCL.NM_CLASS AS NM_CLASS "
				+"\t, MCCL.CNT_RECOLLECT AS CNT_RECOLLECT "
				+"FROM "
				+"\tTB_MOA_COLLECT MC "
				+"\t, TB_MOA_COLLECT_CLASS MCCL "
				+"WHERE "
				+"\tMC.FG_USE = 'Y' "
				+"\tAND MC.FG_DEL = 'N' "
				+"\tAND MC.FG_COLLECT = 'Y' "
				+"\tAND MC.CD_COLLECT = MCCL.CD_COLLECT"
				;
		return JDBCUtil.getResultList(sql);
	}


	/**
	 * Expands one collector class into its work list: each row pairs an active category with one
	 * of its keywords and one collect source, plus the class's URL, delay and SNS flag. Rows
	 * multiply across keywords, so a category with three keywords and one source gives three rows.
	 * Tables here are qualified with the newmoa schema, unlike in the other queries.
	 */
	public List<CollectMapVo> selectCollectDetailThree(String collectorClass) {
		String sql = "SELECT "
				+" MCC.CD_COLLECT_CATEGORY AS CD_COLLECT_CATEGORY"
				+" , MCC.NM_COLLECT_CATEGORY AS NM_COLLECT_CATEGORY"
				+" , MCC.CNT_PAGE AS CNT_PAGE"
				+" , MCC.FG_FILTER AS FG_FILTER"
				+" , MCCC.CD_COLLECT AS CD_COLLECT"
				+" , MC.NM_COLLECT AS NM_COLLECT "
				+" , MCCK.CD_COL_CATE_KEYWORD AS CD_COL_CATE_KEYWORD"
				+" , MCCK.NM_COL_CATE_KEYWORD AS NM_COL_CATE_KEYWORD"
				+" , MCCK.FG_DETAIL AS FG_DETAIL "
				+" , MCCL.NM_CLASS AS NM_CLASS"
				+" , MCCL.NM_COLLECT_URL AS NM_COLLECT_URL"
				+" , MCCL.CNT_DELAY AS CNT_DELAY"
				+" , MCCL.FG_SNS AS FG_SNS"
				+" FROM"
				+" newmoa.TB_MOA_COLLECT_CATEGORY MCC"
				+" , newmoa.TB_MOA_COL_CATE_COLLECT MCCC"
				+" , newmoa.TB_MOA_COLLECT MC"
				+" , newmoa.TB_MOA_COL_CATE_KEYWORD_M MCCKM"
				+" , newmoa.TB_MOA_COL_CATE_KEYWORD MCCK"
				+" , newmoa.TB_MOA_COLLECT_CLASS MCCL"
				+" WHERE"
				+" MCC.FG_USE = 'Y' " 
				+" AND MCC.FG_DEL = 'N'"
				+" AND MC.FG_USE = 'Y'"
				+" AND MC.FG_DEL = 'N'"
				+" AND MCCL.NM_CLASS = '"+escapeSql(collectorClass)+"'" //String : NM_CLASS 
				+" AND MCC.CD_COLLECT_CATEGORY = MCCKM.CD_COLLECT_CATEGORY" 
				+" AND MCCKM.CD_COL_CATE_KEYWORD = MCCK.CD_COL_CATE_KEYWORD" 
				+" AND MCC.CD_COLLECT_CATEGORY = MCCC.CD_COLLECT_CATEGORY" 
				+" AND MCCC.CD_COLLECT = MC.CD_COLLECT"
				+" AND MC.CD_COLLECT = MCCL.CD_COLLECT"
				;
		return JDBCVoUtil.getSqlResultList(CollectMapVo.class, sql);
	}

	/**
	 * Writes the error-content vo as given and drops the helper's result.
	 */
	public void insertErrorContent(CollectErrorContentVo vo) {
		JDBCVoUtil.insert(vo);
	}

	/**
	 * The argument named cd_collect is compared with cd_collect_Category in the SNS mapping table.
	 * One SNS category name is returned per linked row.
	 */
	public List<String> selectKeyword1(String cd_collect) {
		String sql = " select mccs.nm_col_cate_sns AS nm_col_cate_sns from " 
					 +" TB_MOA_COL_CATE_SNS_M mccsm , tb_moa_col_cate_sns mccs "
					 +"where mccsm.cd_collect_Category = '"+ escapeSql(cd_collect)+"' "
					 +"and mccsm.cd_col_cate_sns = mccs.cd_col_cate_sns";
		
		return JDBCUtil.getList(sql);
	}

	/**
	 * Builds the work list from TB_MOA_SEARCH_WORD: each search-word row for a source of class
	 * nm_class becomes one CollectMapVo, provided both the source and the category have FG_USE 'Y'
	 * and FG_DEL 'N'. FG_DETAIL is an empty literal in every row, and the delay and URL come from
	 * TB_MOA_COLLECT rather than a class table.
	 */
	public List<CollectMapVo> selectCollectDetail(String nm_class) {
		String sql = 
				 "SELECT                                                   "
				+"\tMSW.CD_COLLECT_CATEGORY AS CD_COLLECT_CATEGORY        "
				+"\t, MCC.NM_COLLECT_CATEGORY AS NM_COLLECT_CATEGORY      "
				+"\t, MCC.CNT_PAGE AS CNT_PAGE                            "
				+"\t, MCC.FG_FILTER AS FG_FILTER                          "
				+"\t, '' AS FG_DETAIL                                     "
				+"\t, MSW.CD_COL_CATE_COLLECT AS CD_COL_CATE_COLLECT      "
				+"\t, MSW.CD_COLLECT AS CD_COLLECT                        "
				+"\t, MC.NM_COLLECT AS NM_COLLECT                         "
				+"\t, MC.CNT_DELAY AS CNT_DELAY                           "
				+"\t, MC.TP_COLLECT AS TP_COLLECT                         "
				+"\t, MC.NM_CLASS AS NM_CLASS                             "
				+"\t, MC.NM_COLLECT_URL AS NM_COLLECT_URL                                                                          "
				+"\t, MSW.CD_COL_CATE_KEYWORD AS CD_COL_CATE_KEYWORD      "
				+"\t, MSW.NM_COL_CATE_KEYWORD AS NM_COL_CATE_KEYWORD      "
				+"FROM                                                     "
				+"\tTB_MOA_SEARCH_WORD MSW                                "
				+"\t, TB_MOA_COLLECT_CATEGORY MCC                         "
				+"\t, TB_MOA_COLLECT MC                                   "
				+"WHERE                                                    "
				+"\tMC.FG_USE = 'Y'                                       "
				+"\tAND MC.FG_DEL = 'N'                                   "
				+"\tAND MCC.FG_USE = 'Y'                                  "
				+"\tAND MCC.FG_DEL = 'N'                                  "
				+"\tAND MC.NM_CLASS = '"+escapeSql(nm_class)+"'                      "
				+"\tAND MSW.CD_COLLECT_CATEGORY = MCC.CD_COLLECT_CATEGORY "
				+"\tAND MSW.CD_COLLECt = MC.CD_COLLECT                    "
				;
		
		return JDBCVoUtil.getSqlResultList(CollectMapVo.class, sql);
	}

	/**
	 * Lists the class name and CNT_COLLECT_DAY for sources with FG_DEL 'N', FG_USE 'Y' and
	 * CD_COLLECT_TYPE 'C'. The IS NOT NULL test keeps out sources that have no class name.
	 */
	public List<Map<String, String>> selectCollectList() {
		String sql = 
				 "SELECT               "
				+"\tNM_CLASS          "
				+"\t, CNT_COLLECT_DAY "
				+"FROM                 "
				+"\tTB_MOA_COLLECT    "
				+"WHERE                "
				+"\tFG_DEL = 'N'      "
				+"\tAND FG_USE = 'Y'  "
				+"\tAND CD_COLLECT_TYPE = 'C' "
				+"\tAND NM_CLASS IS NOT NULL"
				;
		return JDBCUtil.getResultList(sql);
	}

	/**
	 * Generic pass-through: any vo type is handed to JDBCVoUtil.insert as it is, and that call's
	 * result is returned.
	 */
	public <T> int insertVo(T vo) {
		return JDBCVoUtil.insert(vo);
	}
	
}
