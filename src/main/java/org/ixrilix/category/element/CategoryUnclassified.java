package org.ixrilix.category.element;

/**
 * The unclassified category code given to a document none of whose categories lies under the root
 * category.
 */
public class CategoryUnclassified {
	private final String categoryCode;
	private String unclassifiedCode;

	public CategoryUnclassified(String rootCategoryCode) {
		this.categoryCode = rootCategoryCode;
	}

	/**
	 * The root category code.
	 */
	public String getCategoryCode() {
		return categoryCode;
	}

	public String getUnclassifiedCode() {
		return unclassifiedCode;
	}

	public void setUnclassifiedCode(String unclassifiedCode) {
		this.unclassifiedCode = unclassifiedCode;
	}
}
