package org.ixrilix.common.listener;

/**
 * Told once when a piece of work has stopped on an error.
 */
public interface ErrorListener {

	void error();
}
