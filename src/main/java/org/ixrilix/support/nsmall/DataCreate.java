/*
 * Exports the call transcripts of one call date as JSON files, one file per UCID_GKEY. start
 * checks path and date, then getDoc counts the date's rows and streams the joined recording and
 * sentence rows through a DataCreateListener. That listener groups the rows into dataMap by key.
 * start then sorts each group by ARMSOFFSET, joins its sentences into one speaker-tagged text and
 * writes a file named after the key into path.
 */
package org.ixrilix.support.nsmall;

import com.google.gson.JsonObject;

import java.io.File;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.ixrilix.common.data.database.jdbc.JDBCUtil;
import org.ixrilix.common.data.database.jdbc.JDBCVoUtil;
import org.ixrilix.common.data.database.jdbc.connection.ApplicationConnectionPool;
import org.ixrilix.common.data.file.FileUtil;
import org.ixrilix.moa.util.MoaDate;
import org.ixrilix.support.nsmall.vo.DataCreateVo;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DataCreate {

	private final static Logger logger = LoggerFactory.getLogger(DataCreate.class);

	private String path;
	private String date;

	public DataCreate(String path, String date) {
		this.path = path;
		this.date = date;
	}

	/**
	 * Joins both tables on UCID_GKEY and keeps only RXTX_KIND 9 or 2. The call date replaces the
	 * [CD] placeholder. Rows are ordered by agent, then call time, then numeric offset.
	 */
	private final String sql = "select RD.UCID_GKEY , RD.CALL_DATE AS CALL_DE, RD.AGENT_NAME , RD.CALL_DATETIME , RD.AGENT_ID , RS.ARMSOFFSET , RS.RXTX_KIND , RS.SENTENCE , RD.EXPANSION3 from TP_RECORDINGINDEX RD , TP_RESULTSENTENCE RS WHERE RD.UCID_GKEY = RS.UCID_GKEY AND (RS.RXTX_KIND = 9 OR RS.RXTX_KIND = 2)AND RD.CALL_DATE = '[CD]' order by RD.agent_id, to_date(RD.call_datetime, 'yyyyMMddhh24miss') asc , to_number(RS.armsoffset) asc ";
	/**
	 * The count for the same date is only parsed and logged. If it is not a number, the date's
	 * rows are never fetched.
	 */
	private final String cSql = "SELECT COUNT(*) FROM TP_RECORDINGINDEX where CALL_DATE = '[CD]' ";

	public void start() {
		if (path == null || path.length() == 0) {
			logger.error("Not Path!!");
			return;
		}
		if (date == null || date.length() == 0) {
			logger.error("Not date!!");
			return;
		}

		// workList holds just the one given date, so the loop runs once. Each date gets a new,
		// empty referenceKeyList, and the listener skips any key that is listed in it.
		List<String> workList = new ArrayList<String>();
		workList.add(date);

		logger.info("DataGet Start");

		Map<String, List<DataCreateVo>> dataMap = new HashMap<String, List<DataCreateVo>>();

		for (String work : workList) {

			List<String> referenceKeyList = new ArrayList<String>();
			getDoc(dataMap, work, referenceKeyList);
		}

		logger.info("DataGet End " + workList.size());
		logger.info("DataInsert Start");

		Iterator<String> keyList = dataMap.keySet().iterator();
		while (keyList.hasNext()) {
			String key = keyList.next();
			List<DataCreateVo> docList = dataMap.get(key);

			// Empty groups are skipped because docList.get(0) below needs at least one row.
			if (docList == null || docList.size() == 0) {
				continue;
			}

			// The query's order runs across all keys, so each group is sorted again by offset
			// alone to put its sentences in order.
			Comparator<DataCreateVo> comp = new Comparator<DataCreateVo>() {

				@Override
				public int compare(DataCreateVo o1, DataCreateVo o2) {
					return o1.getARMSOFFSET().compareTo(o2.getARMSOFFSET());
				}
			};

			Collections.sort(docList, comp);

			// After sorting, the first row supplies the file's id and call time.
			DataCreateVo doc = docList.get(0);

			StringBuilder sb = new StringBuilder();

			for (DataCreateVo vo : docList) {
				// The prefix comes from RXTX_KIND: 2 gives A, 1 gives Q, 9 gives M, and null or
				// any other value gives N. For example, kind 2 at offset 1500 with the sentence
				// "ok" adds "\nA:[‡1500‡]ok".
				String speaker = "\nN:";

				if (vo.getRXTX_KIND() != null) {
					if (vo.getRXTX_KIND() == 2) {
						speaker = "\nA:";
					} else if (vo.getRXTX_KIND() == 1) {
						speaker = "\nQ:";
					} else if (vo.getRXTX_KIND() == 9) {
						speaker = "\nM:";
					}
				}

				sb.append(speaker);
				sb.append("[‡");
				sb.append(String.valueOf(vo.getARMSOFFSET()));
				sb.append("‡]");
				sb.append(vo.getSENTENCE());
			}

			JsonObject dataObj = new JsonObject();
			dataObj.addProperty("id", doc.getUCID_GKEY());
			dataObj.addProperty("contents", sb.toString());
			// data_reg_time is the getTime value of CALL_DATETIME parsed with the yyyyMMddHHmmss
			// pattern.
			dataObj.addProperty("data_reg_time", MoaDate.changeStringToDate(doc.getCALL_DATETIME(), "yyyyMMddHHmmss")
					.getTime());

			FileUtil.fileOutput(dataObj.toString(), path + File.separator + doc.getUCID_GKEY() + ".json", false);

		}

		logger.info("DataInsert End");
	}

	private void getDoc(Map<String, List<DataCreateVo>> resultMap, String callDate, List<String> referenceKeyList) {

		// A count that does not parse as an integer prints the stack trace and returns, so nothing
		// is fetched for that date.
		String workCntStr = JDBCUtil.getResultOne(cSql.replace("[CD]", callDate));
		int workCnt = 0;
		try {
			workCnt = Integer.parseInt(workCntStr);
		} catch (NumberFormatException e) {
			e.printStackTrace();
			return;
		}

		logger.info("getDoc Start Date = " + callDate + " Count=" + workCnt);

		String sql = this.sql.replace("[CD]", callDate);

		// One listener object takes both the row and the completion callbacks. It writes straight
		// into resultMap, which is start's dataMap. An SQLException is only printed, and start
		// then writes whatever was collected.
		DataCreateListener listener = new DataCreateListener(resultMap, callDate, referenceKeyList);

		try {
			JDBCVoUtil.resultReceive(ApplicationConnectionPool.getInstance().getConnection(), DataCreateVo.class, sql,
					null, listener, listener);
		} catch (SQLException e) {
			e.printStackTrace();
		}

	}
}
