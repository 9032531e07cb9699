package org.ixrilix.hadoop.hbase.analysis.dao;

import java.util.List;

import org.ixrilix.hadoop.hbase.analysis.vo.DataMstVo;

/**
 * The analysis facts of a collected document: its sentences, words, word statistics, word
 * relations, ontologies, categories, taxonomies and customer segments (VisualDataManager rows).
 */
public interface AraAnalysisFactDao {
	int insertSentenceList(List<?> voList, DataMstVo dataVo);

	int insertWordSenList(List<?> voList, DataMstVo dataVo);

	int insertWordStatisticsList(List<?> voList, DataMstVo dataVo);

	int insertSenWordRelationList(List<?> voList, DataMstVo dataVo);

	int insertOntologyList(List<?> voList, DataMstVo dataVo);

	int insertDomainCategoryList(List<?> voList, DataMstVo dataVo);

	int insertTaxoPointList(List<?> voList, DataMstVo dataVo);

	int insertTaxoSenPointList(List<?> voList, DataMstVo dataVo);

	int insertTaxWordList(List<?> voList, DataMstVo dataVo);

	int insertTaxOntoloryList(List<?> voList, DataMstVo dataVo);

	int insertCustomerList(List<?> voList, DataMstVo dataVo);
}
