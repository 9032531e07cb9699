package org.ixrilix.ara.classification.model.rule;

import org.ixrilix.ara.classification.model.vo.ClsMdlMlVo;

/**
 * Told of each changed row of its model (UserDefinedModelMetaManager).
 */
public interface MlResourceListener extends UserDefinedRuleListener {
	void updateCustomResource(ClsMdlMlVo vo);
}
