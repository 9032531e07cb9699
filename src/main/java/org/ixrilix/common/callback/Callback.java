package org.ixrilix.common.callback;

/**
 * Called back without a value when a step ends.
 */
public interface Callback {

	void callback();
}
