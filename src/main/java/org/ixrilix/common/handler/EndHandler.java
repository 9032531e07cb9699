package org.ixrilix.common.handler;

/**
 * Handles the end of a process, with the result object the process passes (for example a Boolean
 * success flag).
 */
public interface EndHandler {

	void end(Object obj);
}
