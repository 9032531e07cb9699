package org.ixrilix.common.listener;

/**
 * Told once when a piece of work (a data read, a learn, a reload) has finished.
 */
public interface CompleteListener {

	void complete();
}
