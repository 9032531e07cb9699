/*
 * Stores a document's dimension lists in one HBase row under the document's row key, one cell per
 * kind. Each method passes a fixed cell name to HbaseAnalysisRow.putList, which stores the list as
 * a JSON array and replaces whatever that cell held before.
 */
package org.ixrilix.hadoop.hbase.analysis.jdbc;

import java.util.List;

import org.ixrilix.hadoop.hbase.analysis.dao.AraAnalysisDemensionDao;
import org.ixrilix.hadoop.hbase.analysis.vo.DataMstVo;

/**
 * AraAnalysisDemensionDao in HBase: each kind of rows of a document is a cell of its row in TBS_ARA_MST_FACT.
 */
public class AraAnalysisDemensionDaoImplHbase implements AraAnalysisDemensionDao {
	/**
	 * Fixed per instance; subclasses switch it to the doc or sp table.
	 */
	protected final String tableName;

	public AraAnalysisDemensionDaoImplHbase() {
		this("TBS_ARA_MST_FACT");
	}

	protected AraAnalysisDemensionDaoImplHbase(String tableName) {
		this.tableName = tableName;
	}

	@Override
	public int insertWordList(List<?> voList, DataMstVo dataVo) {
		// Returns the list size: 0 for a null list, which is stored as an empty array, or -1 when
		// the HBase write reports failure.
		return HbaseAnalysisRow.putList(tableName, dataVo.getROW_KEY(), "WORD", voList);
	}

	@Override
	public int insertOntologyList(List<?> voList, DataMstVo dataVo) {
		// The same cell names also appear in the TBF fact table; the table name alone keeps them
		// apart.
		return HbaseAnalysisRow.putList(tableName, dataVo.getROW_KEY(), "ONTOLOGY", voList);
	}

	@Override
	public int insertDomainCategoryList(List<?> voList, DataMstVo dataVo) {
		return HbaseAnalysisRow.putList(tableName, dataVo.getROW_KEY(), "DOMAIN_CATEGORY", voList);
	}

	@Override
	public int insertTaxoList(List<?> voList, DataMstVo dataVo) {
		return HbaseAnalysisRow.putList(tableName, dataVo.getROW_KEY(), "TAXO", voList);
	}

	@Override
	public int insertCustomerList(List<?> voList, DataMstVo dataVo) {
		// Writing a second list for the same row key replaces the first rather than adding to it.
		return HbaseAnalysisRow.putList(tableName, dataVo.getROW_KEY(), "CUSTOMER", voList);
	}
}
