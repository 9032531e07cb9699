package org.ixrilix.common.listener;

/**
 * Receives the objects of a stream (rows, results) one at a time.
 */
public interface ReceiveObjectListener {

	void receive(Object object);
}
