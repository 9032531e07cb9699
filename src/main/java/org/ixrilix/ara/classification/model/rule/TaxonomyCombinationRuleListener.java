package org.ixrilix.ara.classification.model.rule;

import org.ixrilix.ara.classification.model.vo.ClassificationModelTaxRuleDataVo;
import org.ixrilix.ara.classification.model.vo.ClassificationModelTaxRuleVo;

/**
 * Told of each changed taxonomy rule of its model, and offered every changed rule data row.
 */
public interface TaxonomyCombinationRuleListener extends UserDefinedRuleListener {
	void updateTaxonomyRule(ClassificationModelTaxRuleVo vo);

	/**
	 * @return true when the row belongs to one of the listener's rules
	 */
	boolean updateTaxonomyRuleData(ClassificationModelTaxRuleDataVo vo);
}
