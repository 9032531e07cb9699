package org.ixrilix.hadoop.hbase.analysis.dao;

import java.util.List;

import org.ixrilix.hadoop.hbase.analysis.vo.DataMstVo;

/**
 * The dimensions a collected document adds to: its words, ontologies, categories, taxonomies and
 * customer segments.
 */
public interface AraAnalysisDemensionDao {
	int insertWordList(List<?> voList, DataMstVo dataVo);

	int insertOntologyList(List<?> voList, DataMstVo dataVo);

	int insertDomainCategoryList(List<?> voList, DataMstVo dataVo);

	int insertTaxoList(List<?> voList, DataMstVo dataVo);

	int insertCustomerList(List<?> voList, DataMstVo dataVo);
}
