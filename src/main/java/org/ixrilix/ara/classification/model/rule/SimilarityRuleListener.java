package org.ixrilix.ara.classification.model.rule;

import org.ixrilix.ara.classification.model.vo.ClassificationModelSimilarityVo;

/**
 * Told of each changed row of its model (UserDefinedModelMetaManager).
 */
public interface SimilarityRuleListener extends UserDefinedRuleListener {
	void updateSimilarity(ClassificationModelSimilarityVo vo);
}
