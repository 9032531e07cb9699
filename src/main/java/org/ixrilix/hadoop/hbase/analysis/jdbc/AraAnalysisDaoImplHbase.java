/*
 * Writes a document's master row to an HBase table, family MN, under the document's row key.
 * insertDataMst stores the whole VO as one row through HbaseAnalysisRow.putRow. updateAnalysisFlag
 * rewrites only the FG_ANALYSIS cell. Subclasses change nothing but the table name.
 */
package org.ixrilix.hadoop.hbase.analysis.jdbc;

import org.ixrilix.hadoop.hbase.analysis.dao.AraAnalysisDao;
import org.ixrilix.hadoop.hbase.analysis.vo.DataMstVo;
import org.ixrilix.hadoop.hbase.util.HBaseJDBCUtil;

/**
 * AraAnalysisDao in HBase: the document's row of TB_ARA_MST_FACT (family MN), under the document's row key.
 */
public class AraAnalysisDaoImplHbase implements AraAnalysisDao {
	/**
	 * Set once per instance; the doc and sp subclasses pass their own table.
	 */
	protected final String tableName;

	public AraAnalysisDaoImplHbase() {
		this("TB_ARA_MST_FACT");
	}

	protected AraAnalysisDaoImplHbase(String tableName) {
		this.tableName = tableName;
	}

	@Override
	public int insertDataMst(DataMstVo dataVo) {
		return HbaseAnalysisRow.putRow(tableName, dataVo);
	}

	@Override
	public int updateAnalysisFlag(DataMstVo dataVo, String flag) {
		// The VO is updated first so that the object in memory and the stored cell hold the same
		// flag; the VO changes even if the write then fails.
		dataVo.setFG_ANALYSIS(flag);
		return HBaseJDBCUtil.insertOrUpdate(dataVo.getROW_KEY(), tableName, HbaseAnalysisRow.FAMILY, "FG_ANALYSIS", flag);
	}
}
