package org.ixrilix.hadoop.hbase.analysis.dao;

import org.ixrilix.hadoop.hbase.analysis.vo.DataSubVo;

/**
 * The rows of analysed sub documents (replies).
 */
public interface AraAnalysisSubDao {
	int insertDataSub(DataSubVo dataVo);

	int updateAnalysisFlag(DataSubVo dataVo, String flag);
}
