/*
 * Writes a sub document's row to TB_ARA_SUB_FACT, family MN. insertDataSub stores the whole VO
 * through HbaseAnalysisRow.putRow. updateAnalysisFlag later rewrites just the FG_ANALYSIS cell
 * under the same row key.
 */
package org.ixrilix.hadoop.hbase.analysis.jdbc;

import org.ixrilix.hadoop.hbase.analysis.dao.AraAnalysisSubDao;
import org.ixrilix.hadoop.hbase.analysis.vo.DataSubVo;
import org.ixrilix.hadoop.hbase.util.HBaseJDBCUtil;

/**
 * AraAnalysisSubDao in HBase: the document's row of TB_ARA_SUB_FACT (family MN), under the document's row key.
 */
public class AraAnalysisSubDaoImplHbase implements AraAnalysisSubDao {
	/**
	 * Fixed per instance; the protected constructor lets a subclass choose another table.
	 */
	protected final String tableName;

	public AraAnalysisSubDaoImplHbase() {
		this("TB_ARA_SUB_FACT");
	}

	protected AraAnalysisSubDaoImplHbase(String tableName) {
		this.tableName = tableName;
	}

	@Override
	public int insertDataSub(DataSubVo dataVo) {
		// Wraps the VO in a one-element list, so this is a one-row batch write.
		return HbaseAnalysisRow.putRow(tableName, dataVo);
	}

	@Override
	public int updateAnalysisFlag(DataSubVo dataVo, String flag) {
		// Sets the flag on the VO before the write so that the object matches the cell, even if
		// the write fails.
		dataVo.setFG_ANALYSIS(flag);
		return HBaseJDBCUtil.insertOrUpdate(dataVo.getROW_KEY(), tableName, HbaseAnalysisRow.FAMILY, "FG_ANALYSIS", flag);
	}
}
