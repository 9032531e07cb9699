package org.ixrilix.ara.classification.model.rule;

/**
 * A model fed with user-defined rule rows; updateComplete follows each batch of rows.
 */
public interface UserDefinedRuleListener {
	void updateComplete();
}
