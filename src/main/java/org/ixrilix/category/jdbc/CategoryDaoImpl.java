/*
 * Loads category configuration rows through JDBCVoUtil. Every CategoryDao getter passes its VO
 * class to one of two private helpers. One helper reads the whole table; the other reads only rows
 * changed after a given time. A caller that keeps the latest update time it has seen can therefore
 * fetch just the newer rows instead of reloading everything. Adding another list only needs a VO
 * class and a pair of one-line getters.
 */
package org.ixrilix.category.jdbc;

import java.util.List;

import org.ixrilix.category.dao.CategoryDao;
import org.ixrilix.category.vo.AnalysisCollectVo;
import org.ixrilix.category.vo.CategoryAnalysisGroupVo;
import org.ixrilix.category.vo.CategoryCollectVo;
import org.ixrilix.category.vo.CategoryOntologyMapVo;
import org.ixrilix.category.vo.CategorySyllableVo;
import org.ixrilix.category.vo.CategoryTaxonomyMapVo;
import org.ixrilix.category.vo.CategoryVo;
import org.ixrilix.category.vo.CategoryWordMapVo;
import org.ixrilix.common.data.database.jdbc.JDBCVoUtil;
import org.ixrilix.meta.MetaDataUtil;

/**
 * CategoryDao on the program's database; each VO's @Table gives the table and the row order.
 */
public class CategoryDaoImpl implements CategoryDao {

	/**
	 * Unfiltered read of the whole table mapped by voClass, for a full load.
	 */
	private static <T> List<T> getList(Class<T> voClass) {
		return JDBCVoUtil.getResultList(voClass);
	}

	/**
	 * The condition is strict, so a row updated exactly at updateTime is not returned again: with
	 * updateTime 1000, a row at 1001 comes back and one at 1000 does not. The placeholder is bound
	 * through the map MetaDataUtil.newTimeMap builds from updateTime. The condition names
	 * DT_UPT_LAST, so the table behind voClass needs that column.
	 */
	private static <T> List<T> getList(Class<T> voClass, long updateTime) {
		return JDBCVoUtil.getResultList(voClass, "DT_UPT_LAST > ?", MetaDataUtil.newTimeMap(updateTime));
	}

	@Override
	public List<CategoryVo> getCategoryVoList() {
		return getList(CategoryVo.class);
	}

	/**
	 * Same table as the getter above, limited to rows updated after updateTime.
	 */
	@Override
	public List<CategoryVo> getCategoryVoList(long updateTime) {
		return getList(CategoryVo.class, updateTime);
	}

	@Override
	public List<CategoryAnalysisGroupVo> getCategoryAnalysisGroupList() {
		return getList(CategoryAnalysisGroupVo.class);
	}

	@Override
	public List<CategoryAnalysisGroupVo> getCategoryAnalysisGroupList(long updateTime) {
		return getList(CategoryAnalysisGroupVo.class, updateTime);
	}

	@Override
	public List<AnalysisCollectVo> getAnalysisCollectVoList() {
		return getList(AnalysisCollectVo.class);
	}

	@Override
	public List<AnalysisCollectVo> getAnalysisCollectVoList(long updateTime) {
		return getList(AnalysisCollectVo.class, updateTime);
	}

	@Override
	public List<CategoryWordMapVo> getCategoryWordMapVoList() {
		return getList(CategoryWordMapVo.class);
	}

	@Override
	public List<CategoryWordMapVo> getCategoryWordMapVoList(long updateTime) {
		return getList(CategoryWordMapVo.class, updateTime);
	}

	@Override
	public List<CategorySyllableVo> getCategorySyllableVoList() {
		return getList(CategorySyllableVo.class);
	}

	@Override
	public List<CategorySyllableVo> getCategorySyllableVoList(long updateTime) {
		return getList(CategorySyllableVo.class, updateTime);
	}

	@Override
	public List<CategoryCollectVo> getCategoryCollectVoList() {
		return getList(CategoryCollectVo.class);
	}

	@Override
	public List<CategoryCollectVo> getCategoryCollectVoList(long updateTime) {
		return getList(CategoryCollectVo.class, updateTime);
	}

	@Override
	public List<CategoryOntologyMapVo> getCategoryOntologyMapVoList() {
		return getList(CategoryOntologyMapVo.class);
	}

	@Override
	public List<CategoryOntologyMapVo> getCategoryOntologyMapVoList(long updateTime) {
		return getList(CategoryOntologyMapVo.class, updateTime);
	}

	@Override
	public List<CategoryTaxonomyMapVo> getCategoryTaxonomyMapVoList() {
		return getList(CategoryTaxonomyMapVo.class);
	}

	@Override
	public List<CategoryTaxonomyMapVo> getCategoryTaxonomyMapVoList(long updateTime) {
		return getList(CategoryTaxonomyMapVo.class, updateTime);
	}
}
