package org.ixrilix.ara.classification.model;

import org.ixrilix.ara.classification.model.output.Probability;
import org.ixrilix.ara.classification.model.rule.UserDefinedRuleListener;

/**
 * A model made of the rules users define (TB_ARA_CLS_MDL_*): UserDefinedModelMetaManager hands it
 * the rule rows, updateComplete marks the rules changed and reloads.
 */
public abstract class UserDefinedModel extends ClassificationModel<Probability> implements UserDefinedRuleListener {
	private volatile boolean ruleUpdated = false;

	public UserDefinedModel(String id, String rootCategoryCode) {
		super(id, rootCategoryCode);
	}

	protected boolean isRuleUpdated() {
		return ruleUpdated;
	}

	protected void setRuleUpdated() {
		ruleUpdated = true;
	}
}
