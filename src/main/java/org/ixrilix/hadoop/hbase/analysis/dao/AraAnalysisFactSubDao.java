package org.ixrilix.hadoop.hbase.analysis.dao;

import java.util.List;

import org.ixrilix.hadoop.hbase.analysis.vo.DataSubVo;

/**
 * The analysis facts of a sub document: sentences, ontologies, categories and taxonomies.
 */
public interface AraAnalysisFactSubDao {
	int insertSentenceList(List<?> voList, DataSubVo dataVo);

	int insertOntologyList(List<?> voList, DataSubVo dataVo);

	int insertDomainCategoryList(List<?> voList, DataSubVo dataVo);

	int insertTaxoPointList(List<?> voList, DataSubVo dataVo);
}
