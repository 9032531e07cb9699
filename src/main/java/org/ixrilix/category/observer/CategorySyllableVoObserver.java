package org.ixrilix.category.observer;

import org.ixrilix.category.vo.CategorySyllableVo;

/**
 * Told of each category syllable row the category dictionary applies, deletions included.
 */
public interface CategorySyllableVoObserver {
	void addCategorySyllableVo(CategorySyllableVo categorySyllableVo);
}
