/*
 * Refills the analysis queue from HBase over JDBC. getAnalysisData first asks the parent queue and
 * queries only when it returns null. load turns each returned row into AnalysisData and adds it to
 * the queue. workingRowKeySet is the state shared by load and complete: a row key enters when the
 * row is queued and leaves when the row is completed.
 */
package org.ixrilix.ara.service.hbase;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.ixrilix.ara.datamining.textmining.document.Document;
import org.ixrilix.ara.service.AnalysisData;
import org.ixrilix.ara.service.AnalysisDataFactory;
import org.ixrilix.ara.service.AnalysisDataStore;
import org.ixrilix.ara.service.vo.mst.CollectDataMstVo;
import org.ixrilix.common.config.Config;
import org.ixrilix.common.data.database.jdbc.JDBCUtil;
import org.ixrilix.common.util.DateUtil;

/**
 * The collected documents in HBase (IXRILIX.TB_MOA_COLLECT_DATA_MST) that HbaseWorkService has
 * not analysed yet (no FG_ANALYSIS Y in IXRILIX.TB_ARA_MST_FACT), hbase.work.load.count (100) at a
 * time when the queue is empty. A row handed out is not handed out again until it completes.
 */
public class HbaseAnalysisDataStore extends AnalysisDataStore {
	/**
	 * A synchronized set of row keys that are queued or in work and not yet completed.
	 */
	private final Set<String> workingRowKeySet = Collections.synchronizedSet(new HashSet<String>());

	@Override
	public AnalysisData getAnalysisData() {
		AnalysisData analysisData = super.getAnalysisData();
		// A null from the parent means the queue is empty, and only then is HBase queried. The
		// parent is asked once more afterwards, so this still returns null when the query brought
		// no new rows.
		if (analysisData != null) return analysisData;
		load();
		return super.getAnalysisData();
	}

	@Override
	public synchronized void complete(AnalysisData analysisData) {
		// The parent completes the work first, and only then is the key freed. Until it is
		// removed, a load that returns the same row again skips it.
		super.complete(analysisData);
		workingRowKeySet.remove(analysisData.getDocument().getRowKey());
	}

	/**
	 * LIMIT takes hbase.work.load.count, defaulting to 100. Every column is converted as UTF8
	 * text, so the row maps hold Strings only.
	 */
	private synchronized void load() {
		String sql = "SELECT ROW_KEY, CONVERT_FROM(T.MN.ID_COLLECT_DATA_MST,'UTF8') ID_COLLECT_DATA_MST, CONVERT_FROM(T.MN.SUBJECT,'UTF8') SUBJECT, "
				+ "CONVERT_FROM(T.MN.CONTEXT,'UTF8') CONTEXT, CONVERT_FROM(T.MN.CD_COLLECT,'UTF8') CD_COLLECT, "
				+ "CONVERT_FROM(T.MN.CD_KEYWORD_CATEGORY,'UTF8') CD_KEYWORD_CATEGORY, CONVERT_FROM(T.MN.CD_CUSTOMER,'UTF8') CD_CUSTOMER, "
				+ "CONVERT_FROM(T.MN.DATA_URL,'UTF8') DATA_URL, CONVERT_FROM(T.MN.DT_DATA_REG,'UTF8') DT_DATA_REG FROM IXRILIX.TB_MOA_COLLECT_DATA_MST T "
				+ "WHERE ROW_KEY NOT IN (SELECT ROW_KEY FROM IXRILIX.TB_ARA_MST_FACT F WHERE F.MN.FG_ANALYSIS = 'Y') LIMIT "
				+ Config.getInteger("hbase.work.load.count", 100);
		List<Map<String, String>> rowList = JDBCUtil.getResultList(Config.getHbaseConnection(), sql);
		for (Map<String, String> row : rowList) {
			// Set.add returns false for a key that is already present, so a row that two loads
			// return before it is completed is queued only once.
			if (!workingRowKeySet.add(row.get("ROW_KEY"))) continue;
			CollectDataMstVo mstVo = new CollectDataMstVo();
			mstVo.setID_COLLECT_DATA_MST(row.get("ID_COLLECT_DATA_MST"));
			mstVo.setSUBJECT(row.get("SUBJECT"));
			mstVo.setCONTEXT(row.get("CONTEXT"));
			mstVo.setCD_COLLECT(row.get("CD_COLLECT"));
			mstVo.setCD_KEYWORD_CATEGORY(row.get("CD_KEYWORD_CATEGORY"));
			mstVo.setCD_CUSTOMER(row.get("CD_CUSTOMER"));
			mstVo.setDATA_URL(row.get("DATA_URL"));
			// A missing DT_DATA_REG falls back to the load time. Otherwise the text is parsed with
			// the pattern yyyy-MM-dd HH:mm:ss.
			mstVo.setDT_DATA_REG(row.get("DT_DATA_REG") == null ? System.currentTimeMillis()
					: DateUtil.getDateTime(row.get("DT_DATA_REG"), "yyyy-MM-dd HH:mm:ss"));
			AnalysisData analysisData = AnalysisDataFactory.getAnalysisData(mstVo);
			Document document = analysisData.getDocument();
			// The row key has to be on the document because complete reads it from there to free
			// the row in workingRowKeySet.
			document.setRowKey(row.get("ROW_KEY"));
			document.setRegDateTime(mstVo.getDT_DATA_REG());
			add(analysisData);
		}
	}
}
