package org.ixrilix.ara.taxonomy.make.dao;

import org.ixrilix.ara.taxonomy.make.vo.MakeTaxonomyCategoryVo;

/**
 * What MakeTaxonomy reads: a taxonomy's settings and the formula of a user algorithm.
 */
public interface MakeTaxonomySelectDao {
	/** null for an unknown taxonomy */
	MakeTaxonomyCategoryVo getMakeTaxonomyCategoryVo(String taxonomyCode);

	/** the formula (TB_ARA_ALGORITM.VAL_ALGORITM), null for an unknown or deleted algorithm */
	String getAlgoritmValue(String algoritmCode);
}
