package org.ixrilix.ara.classification.model.rule;

import org.ixrilix.ara.classification.model.vo.ClassificationModelSyllableVo;

/**
 * Told of each changed row of its model (UserDefinedModelMetaManager).
 */
public interface SyllableRuleListener extends UserDefinedRuleListener {
	void updateSyllable(ClassificationModelSyllableVo vo);
}
