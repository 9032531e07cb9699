package org.ixrilix.category.element;

/**
 * The result limit of one root category: when limited, at most limitCount codes under the root are
 * kept.
 */
public class CategoryCountLimit {
	private final String rootCategoryCode;
	private boolean isLimit = false;
	private int limitCount;

	public CategoryCountLimit(String rootCategoryCode) {
		this.rootCategoryCode = rootCategoryCode;
	}

	public String getRootCategoyCode() {
		return rootCategoryCode;
	}

	/**
	 * limitFlag is FG_LIMIT: "Y" limits the root.
	 */
	public void setLimit(String limitFlag) {
		this.isLimit = "Y".equals(limitFlag);
	}

	public boolean isLimit() {
		return isLimit;
	}

	public void setLimitCount(int limitCount) {
		this.limitCount = limitCount;
	}

	public int getLimitCount() {
		return limitCount;
	}
}
