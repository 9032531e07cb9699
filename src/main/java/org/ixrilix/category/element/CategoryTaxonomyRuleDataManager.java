package org.ixrilix.category.element;

import java.util.HashSet;
import java.util.Set;

/**
 * The taxonomy rules that have data on one taxonomy code, so that a document with the taxonomy
 * checks them. isChange tells that the set changed since the last setArray.
 */
public class CategoryTaxonomyRuleDataManager {
	public static final CategoryTaxonomyRule[] EMPTY_ARRAY = new CategoryTaxonomyRule[0];

	private final String taxonomyCode;
	private final Set<CategoryTaxonomyRule> ruleSet = new HashSet<CategoryTaxonomyRule>();
	private volatile CategoryTaxonomyRule[] ruleArray = EMPTY_ARRAY;
	private boolean isChange = false;

	public CategoryTaxonomyRuleDataManager(String taxonomyCode) {
		this.taxonomyCode = taxonomyCode;
	}

	public void addRule(CategoryTaxonomyRule rule) {
		if (ruleSet.add(rule)) {
			isChange = true;
		}
	}

	public void removeRule(CategoryTaxonomyRule rule) {
		if (ruleSet.remove(rule)) {
			isChange = true;
		}
	}

	public boolean isChange() {
		return isChange;
	}

	public void setArray() {
		ruleArray = ruleSet.toArray(new CategoryTaxonomyRule[ruleSet.size()]);
		isChange = false;
	}

	public CategoryTaxonomyRule[] getRuleArray() {
		return ruleArray;
	}
}
