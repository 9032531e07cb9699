package org.ixrilix.ara.classification.model.rule;

import org.ixrilix.ara.classification.model.vo.ClassificationModelOntologyVo;

/**
 * Told of each changed row of its model (UserDefinedModelMetaManager).
 */
public interface OntologyRuleListener extends UserDefinedRuleListener {
	void updateOntology(ClassificationModelOntologyVo vo);
}
