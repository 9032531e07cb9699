package org.ixrilix.hadoop.hbase.analysis.dao;

import org.ixrilix.hadoop.hbase.analysis.vo.DataMstVo;

/**
 * The master rows of analysed collected documents.
 */
public interface AraAnalysisDao {
	int insertDataMst(DataMstVo dataVo);

	int updateAnalysisFlag(DataMstVo dataVo, String flag);
}
