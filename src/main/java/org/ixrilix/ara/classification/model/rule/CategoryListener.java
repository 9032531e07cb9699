package org.ixrilix.ara.classification.model.rule;

import org.ixrilix.category.element.Category;

/**
 * Told of each category the category dictionary creates or changes, after it is in the dictionary.
 */
public interface CategoryListener {
	void updateCategory(Category category);
}
