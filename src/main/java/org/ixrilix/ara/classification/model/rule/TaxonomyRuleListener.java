package org.ixrilix.ara.classification.model.rule;

import org.ixrilix.ara.classification.model.vo.ClassificationModelTaxonomyVo;

/**
 * Told of each changed row of its model (UserDefinedModelMetaManager).
 */
public interface TaxonomyRuleListener extends UserDefinedRuleListener {
	void updateTaxonomy(ClassificationModelTaxonomyVo vo);
}
