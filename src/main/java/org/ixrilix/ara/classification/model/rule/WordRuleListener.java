package org.ixrilix.ara.classification.model.rule;

import org.ixrilix.ara.classification.model.vo.ClassificationModelWordVo;

/**
 * Told of each changed row of its model (UserDefinedModelMetaManager).
 */
public interface WordRuleListener extends UserDefinedRuleListener {
	void updateWord(ClassificationModelWordVo vo);
}
