package org.ixrilix.category.element;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.ixrilix.ara.taxonomy.element.TaxonomyResult;
import org.ixrilix.category.vo.CategoryTaxonomyRuleDataVo;

/**
 * A taxonomy combination rule: its category is given to a document that has every taxonomy of the
 * rule's equal data and none of its not data. A rule whose data are all not data
 * (isAllNotData) has to be checked against every document.
 */
public class CategoryTaxonomyRule {
	private static final String[] EMPTY_ARRAY = new String[0];

	private final String ruleId;
	private final String categoryCode;
	private String ruleName;

	/**
	 * taxonomy code -> true for an equal condition, false for a not condition
	 */
	private final Map<String, Boolean> ruleDataMap = new HashMap<String, Boolean>();
	private volatile String[] equalTaxonomyArray = EMPTY_ARRAY;
	private volatile String[] notTaxonomyArray = EMPTY_ARRAY;

	public CategoryTaxonomyRule(String ruleId, String categoryCode) {
		this.ruleId = ruleId;
		this.categoryCode = categoryCode;
	}

	public String getCategoryCode() {
		return categoryCode;
	}

	public void setRuleName(String ruleName) {
		this.ruleName = ruleName;
	}

	/**
	 * FG_DEL "Y" drops the rule's condition on the row's taxonomy; otherwise the row sets it, FG_EQUAL
	 * "N" making it a not condition. setArray publishes the change.
	 */
	public void addRuleData(CategoryTaxonomyRuleDataVo ruleDataVo) {
		if ("Y".equals(ruleDataVo.getFG_DEL())) {
			ruleDataMap.remove(ruleDataVo.getCD_TAXONOMY());
		} else {
			ruleDataMap.put(ruleDataVo.getCD_TAXONOMY(), !"N".equals(ruleDataVo.getFG_EQUAL()));
		}
	}

	public void setArray() {
		List<String> equalList = new ArrayList<String>();
		List<String> notList = new ArrayList<String>();
		for (Map.Entry<String, Boolean> entry : ruleDataMap.entrySet()) {
			if (entry.getValue()) {
				equalList.add(entry.getKey());
			} else {
				notList.add(entry.getKey());
			}
		}
		equalTaxonomyArray = equalList.toArray(new String[equalList.size()]);
		notTaxonomyArray = notList.toArray(new String[notList.size()]);
	}

	public boolean isAllNotData() {
		return equalTaxonomyArray.length == 0 && notTaxonomyArray.length > 0;
	}

	/**
	 * True when the document's taxonomy results (by taxonomy code) hold every condition; a rule
	 * without data never holds.
	 */
	public boolean isRule(Map<String, TaxonomyResult> taxonomyResultMap) {
		String[] equalArray = equalTaxonomyArray;
		String[] notArray = notTaxonomyArray;
		if (equalArray.length == 0 && notArray.length == 0) {
			return false;
		}
		for (String taxonomyCode : equalArray) {
			if (!taxonomyResultMap.containsKey(taxonomyCode)) {
				return false;
			}
		}
		for (String taxonomyCode : notArray) {
			if (taxonomyResultMap.containsKey(taxonomyCode)) {
				return false;
			}
		}
		return true;
	}

	public int dataLength() {
		return ruleDataMap.size();
	}
}
