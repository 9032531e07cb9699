/*
 * States stored by name in the test row's TP_STATE column.
 */
package org.ixrilix.ara.classify.test;

public enum TestStatus {
	STARTED, STARTING, STOPPED, STOPPING, FAILED, COMPLETED;
}
