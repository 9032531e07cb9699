/*
 * Stores a document's analysis fact lists in one HBase row, TBF_ARA_MST_FACT by default, under the
 * document's row key. Each method hands its list and a fixed cell name to
 * HbaseAnalysisRow.putList, which writes the list as a single JSON array in family MN. Subclasses
 * change only the table, so every cell name below is shared by the doc and sp tables.
 */
package org.ixrilix.hadoop.hbase.analysis.jdbc;

import java.util.List;

import org.ixrilix.hadoop.hbase.analysis.dao.AraAnalysisFactDao;
import org.ixrilix.hadoop.hbase.analysis.vo.DataMstVo;

/**
 * AraAnalysisFactDao in HBase: each kind of rows of a document is a cell of its row in TBF_ARA_MST_FACT.
 */
public class AraAnalysisFactDaoImplHbase implements AraAnalysisFactDao {
	/**
	 * Fixed per instance; the doc and sp subclasses pass their own table.
	 */
	protected final String tableName;

	public AraAnalysisFactDaoImplHbase() {
		this("TBF_ARA_MST_FACT");
	}

	protected AraAnalysisFactDaoImplHbase(String tableName) {
		this.tableName = tableName;
	}

	@Override
	public int insertSentenceList(List<?> voList, DataMstVo dataVo) {
		// Example: three sentence VOs become one SENTENCE cell holding a three-element JSON array,
		// and the call returns 3; a failed write returns -1.
		return HbaseAnalysisRow.putList(tableName, dataVo.getROW_KEY(), "SENTENCE", voList);
	}

	@Override
	public int insertWordSenList(List<?> voList, DataMstVo dataVo) {
		// Cells are independent: writing WORD_SEN leaves SENTENCE and the others unchanged.
		return HbaseAnalysisRow.putList(tableName, dataVo.getROW_KEY(), "WORD_SEN", voList);
	}

	@Override
	public int insertWordStatisticsList(List<?> voList, DataMstVo dataVo) {
		// Writing the same kind again for one row key overwrites the earlier array; nothing is
		// appended.
		return HbaseAnalysisRow.putList(tableName, dataVo.getROW_KEY(), "WORD_STATISTICS", voList);
	}

	@Override
	public int insertSenWordRelationList(List<?> voList, DataMstVo dataVo) {
		return HbaseAnalysisRow.putList(tableName, dataVo.getROW_KEY(), "SEN_WORD_RELATION", voList);
	}

	@Override
	public int insertOntologyList(List<?> voList, DataMstVo dataVo) {
		return HbaseAnalysisRow.putList(tableName, dataVo.getROW_KEY(), "ONTOLOGY", voList);
	}

	@Override
	public int insertDomainCategoryList(List<?> voList, DataMstVo dataVo) {
		return HbaseAnalysisRow.putList(tableName, dataVo.getROW_KEY(), "DOMAIN_CATEGORY", voList);
	}

	@Override
	public int insertTaxoPointList(List<?> voList, DataMstVo dataVo) {
		// TAXO_POINT and TAXO_SEN_POINT below are separate cells; each holds only the list passed
		// for it.
		return HbaseAnalysisRow.putList(tableName, dataVo.getROW_KEY(), "TAXO_POINT", voList);
	}

	@Override
	public int insertTaxoSenPointList(List<?> voList, DataMstVo dataVo) {
		return HbaseAnalysisRow.putList(tableName, dataVo.getROW_KEY(), "TAXO_SEN_POINT", voList);
	}

	@Override
	public int insertTaxWordList(List<?> voList, DataMstVo dataVo) {
		// Cell names are exact strings; readers must use TAX_WORD and TAX_ONTOLORY spelled as
		// written here.
		return HbaseAnalysisRow.putList(tableName, dataVo.getROW_KEY(), "TAX_WORD", voList);
	}

	@Override
	public int insertTaxOntoloryList(List<?> voList, DataMstVo dataVo) {
		return HbaseAnalysisRow.putList(tableName, dataVo.getROW_KEY(), "TAX_ONTOLORY", voList);
	}

	@Override
	public int insertCustomerList(List<?> voList, DataMstVo dataVo) {
		// A null list is written as an empty array and returns 0, so the cell still exists after
		// the call.
		return HbaseAnalysisRow.putList(tableName, dataVo.getROW_KEY(), "CUSTOMER", voList);
	}
}
