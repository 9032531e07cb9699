/*
 * Sends a taxonomy learning request for the taxonomies under the configured parent code to the
 * engine, then stamps those taxonomies' update time. execute builds a comma list of codes, wraps
 * it in a TldOrderInfo serialised to JSON, sends it prefixed with "TAXO0014" through EngineApi,
 * and logs a message chosen by the reply's prefix. The queryList and update helpers each take a
 * pooled commit connection and log SQL errors rather than throw them.
 */
package org.ixrilix.moa.batch.solo;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.ixrilix.ara.taxonomy.learn.TldOrderInfo;
import org.ixrilix.common.data.database.jdbc.JDBCUtil;
import org.ixrilix.common.data.database.jdbc.connection.ApplicationConnectionPool;
import org.ixrilix.common.packages.classes.ClassJsonUtil;
import org.ixrilix.moa.batch.EngineApi;
import org.quartz.DisallowConcurrentExecution;
import org.quartz.Job;
import org.quartz.JobDataMap;
import org.quartz.JobExecutionContext;
import org.quartz.JobExecutionException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@DisallowConcurrentExecution
public class TLDLearnWorker implements Job{
	
	private static Logger logger = LoggerFactory.getLogger(TLDLearnWorker.class);
	
	@Override
	public void execute(JobExecutionContext context) throws JobExecutionException {
		
		JobDataMap dataMap = context.getJobDetail().getJobDataMap();
		Map<String, String> configMap = (Map<String, String>) dataMap.get("CONFIG");
		
		String returnMessage = null;
	
		String writer = "admin";
		String taxonomyCode = "";
		String taxCode = configMap.get("moa.cate.code");
		
		// Codes are joined with commas, e.g. A01 and A02 give "A01,A02"; with none found the run
		// ends before the engine is contacted.
		List<String> taxCodeList = queryList("SELECT CD_TAXONOMY FROM TB_ARA_TAXONOMY_CATEGORY WHERE CD_TAXONOMY_UP LIKE ? ", taxCode);
		for(String tCode : taxCodeList) {
			taxonomyCode += ","+tCode;
		}
		if(taxonomyCode.startsWith(",")) taxonomyCode = taxonomyCode.substring(1);
		if(taxonomyCode.length() == 0) return;
		
		String disuseCode = "";
		String result = "";
		String str_fg_init = "Y";
		// The flag string is fixed at "Y", so the order always asks for truncation.
		boolean fg_init = str_fg_init.equals("Y") ? true : false;
		
		try {
			TldOrderInfo vo = new TldOrderInfo();
			
			vo.setTaxonomyCodeArrayValue(taxonomyCode);			
			vo.setIsTruncate(fg_init);
			// disuseCode is empty here, so this block always runs and sends an empty disuse list
			// with group use on.
			if( "".equals(disuseCode) ){
				vo.setDisuseCategoryCodeArrayValue(disuseCode);
				vo.setDisuseCategoryGroupUse(true);
			}
			
			vo.setUserId(writer);
			String send = ClassJsonUtil.voToJsonString(vo);
			result = EngineApi.getMessage("TAXO0014" + send);
			
			String[] arr_cd_taxonomy = taxonomyCode.split(",");
			for(int i = 0; i < arr_cd_taxonomy.length; i++ ){
				// Every listed taxonomy is stamped once the send returns, whatever the reply says.
				update( "UPDATE TB_ARA_TAXONOMY_CATEGORY SET DT_UPT_LAST = NOW() WHERE CD_TAXONOMY = ? ", arr_cd_taxonomy[i] );
			}
			
			// Reply prefixes map to the logged message; any other reply counts as success.
			if(result.startsWith("ERROR001")){
				returnMessage = "학습머신 연결에 실패하였습니다.";
			}else if(result.startsWith("TIMEOVER")){
				returnMessage = "학습머신 응답이 없습니다.";
			}else if(result.startsWith("FAIL")){
				returnMessage = result;
			}else {
				returnMessage = "SUCCESS";
			}

		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			returnMessage = "ERROR";
		} catch (IOException e) {
			e.printStackTrace();
			returnMessage = "ERROR";
		} catch (Exception e) {
			e.printStackTrace();
			returnMessage = "ERROR";
		}
		
		logger.info(returnMessage);

	}
	
	/**
	 * Binds each parameter as a string by position; an SQL error is logged and yields the rows
	 * read so far.
	 */
	private List<String> queryList(String sql, String... params) {
		List<String> list = new ArrayList<String>();
		try {
			Connection conn = ApplicationConnectionPool.getInstance().getCommitConnection();
			try (PreparedStatement pstmt = conn.prepareStatement(sql)) {
				for (int i = 0; i < params.length; i++) pstmt.setString(i + 1, params[i]);
				try (ResultSet rs = pstmt.executeQuery()) {
					while (rs.next()) list.add(rs.getString(1));
				}
			}
		} catch (SQLException e) {
			logger.error(e.getMessage(), e);
		}
		return list;
	}
	
	private void update(String sql, String... params) {
		try {
			Connection conn = ApplicationConnectionPool.getInstance().getCommitConnection();
			try (PreparedStatement pstmt = conn.prepareStatement(sql)) {
				for (int i = 0; i < params.length; i++) pstmt.setString(i + 1, params[i]);
				pstmt.executeUpdate();
			}
		} catch (SQLException e) {
			logger.error(e.getMessage(), e);
		}
	}

}
