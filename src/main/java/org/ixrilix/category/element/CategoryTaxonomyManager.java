package org.ixrilix.category.element;

import java.util.HashMap;
import java.util.Map;

/**
 * The categories one taxonomy code leads to, one CategoryTaxonomy per category (a new row for the
 * same category replaces the old). memoryUpdate publishes the array that classification reads.
 */
public class CategoryTaxonomyManager {
	private static final CategoryTaxonomy[] EMPTY_ARRAY = new CategoryTaxonomy[0];

	private final Map<String, CategoryTaxonomy> categoryTaxonomyMap = new HashMap<String, CategoryTaxonomy>();
	private volatile CategoryTaxonomy[] categoryTaxonomyArray = EMPTY_ARRAY;

	public void add(CategoryTaxonomy categoryTaxonomy) {
		categoryTaxonomyMap.put(categoryTaxonomy.getCategoryCode(), categoryTaxonomy);
	}

	public void remove(String categoryCode) {
		categoryTaxonomyMap.remove(categoryCode);
	}

	public void memoryUpdate() {
		categoryTaxonomyArray = categoryTaxonomyMap.values().toArray(new CategoryTaxonomy[categoryTaxonomyMap.size()]);
	}

	public CategoryTaxonomy[] getCategoryTaxonomyArray() {
		return categoryTaxonomyArray;
	}

	public int size() {
		return categoryTaxonomyMap.size();
	}
}
