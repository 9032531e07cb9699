package org.ixrilix.category.dao;

import java.util.List;

import org.ixrilix.category.vo.AnalysisCollectVo;
import org.ixrilix.category.vo.CategoryAnalysisGroupVo;
import org.ixrilix.category.vo.CategoryCollectVo;
import org.ixrilix.category.vo.CategoryOntologyMapVo;
import org.ixrilix.category.vo.CategorySyllableVo;
import org.ixrilix.category.vo.CategoryTaxonomyMapVo;
import org.ixrilix.category.vo.CategoryVo;
import org.ixrilix.category.vo.CategoryWordMapVo;

/**
 * Reads the category dictionary tables. The methods without an argument read the whole table, those
 * with an update time only the rows updated after it. Mapping rows come in DT_UPT_LAST order,
 * categories parents first (by level).
 */
public interface CategoryDao {
	List<CategoryVo> getCategoryVoList();

	List<CategoryVo> getCategoryVoList(long updateTime);

	List<CategoryAnalysisGroupVo> getCategoryAnalysisGroupList();

	List<CategoryAnalysisGroupVo> getCategoryAnalysisGroupList(long updateTime);

	List<AnalysisCollectVo> getAnalysisCollectVoList();

	List<AnalysisCollectVo> getAnalysisCollectVoList(long updateTime);

	List<CategoryWordMapVo> getCategoryWordMapVoList();

	List<CategoryWordMapVo> getCategoryWordMapVoList(long updateTime);

	List<CategorySyllableVo> getCategorySyllableVoList();

	List<CategorySyllableVo> getCategorySyllableVoList(long updateTime);

	List<CategoryCollectVo> getCategoryCollectVoList();

	List<CategoryCollectVo> getCategoryCollectVoList(long updateTime);

	List<CategoryOntologyMapVo> getCategoryOntologyMapVoList();

	List<CategoryOntologyMapVo> getCategoryOntologyMapVoList(long updateTime);

	List<CategoryTaxonomyMapVo> getCategoryTaxonomyMapVoList();

	List<CategoryTaxonomyMapVo> getCategoryTaxonomyMapVoList(long updateTime);
}
