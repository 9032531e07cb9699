/*
 * Stores a sub document's fact lists in TBF_ARA_SUB_FACT, keyed by the sub document's own row key.
 * Each method writes one JSON-array cell in family MN through HbaseAnalysisRow.putList. The cell
 * names match those of the master fact table, but the facts are kept in a separate table.
 */
package org.ixrilix.hadoop.hbase.analysis.jdbc;

import java.util.List;

import org.ixrilix.hadoop.hbase.analysis.dao.AraAnalysisFactSubDao;
import org.ixrilix.hadoop.hbase.analysis.vo.DataSubVo;

/**
 * AraAnalysisFactSubDao in HBase: each kind of rows of a document is a cell of its row in TBF_ARA_SUB_FACT.
 */
public class AraAnalysisFactSubDaoImplHbase implements AraAnalysisFactSubDao {
	/**
	 * Fixed per instance, like the master fact DAO.
	 */
	protected final String tableName;

	public AraAnalysisFactSubDaoImplHbase() {
		this("TBF_ARA_SUB_FACT");
	}

	protected AraAnalysisFactSubDaoImplHbase(String tableName) {
		this.tableName = tableName;
	}

	@Override
	public int insertSentenceList(List<?> voList, DataSubVo dataVo) {
		// The row key comes from DataSubVo, so sub facts never share a row with their master
		// document's facts.
		return HbaseAnalysisRow.putList(tableName, dataVo.getROW_KEY(), "SENTENCE", voList);
	}

	@Override
	public int insertOntologyList(List<?> voList, DataSubVo dataVo) {
		return HbaseAnalysisRow.putList(tableName, dataVo.getROW_KEY(), "ONTOLOGY", voList);
	}

	@Override
	public int insertDomainCategoryList(List<?> voList, DataSubVo dataVo) {
		return HbaseAnalysisRow.putList(tableName, dataVo.getROW_KEY(), "DOMAIN_CATEGORY", voList);
	}

	@Override
	public int insertTaxoPointList(List<?> voList, DataSubVo dataVo) {
		// Returns the list size, 0 for a null list, or -1 on a failed write; a repeat write
		// replaces the cell.
		return HbaseAnalysisRow.putList(tableName, dataVo.getROW_KEY(), "TAXO_POINT", voList);
	}
}
