package org.ixrilix.common.callback;

/**
 * Called back with the result object of a step.
 */
public interface ObjectCallback {

	void callback(Object obj);
}
