package org.ixrilix.common.http;

/**
 * The answer of a RestClient request: the response body, or the failure.
 */
public interface RestEventListener {
	void success(String response);

	void error(Exception e);
}
