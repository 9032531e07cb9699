package org.ixrilix.ml.listener;

/**
 * Takes the JSON arguments of an ML process step (preprocess, train) and runs it.
 */
public interface MessageCompleteListener {
	void complete(String argumentStr);
}
