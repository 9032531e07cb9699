/*
 * Prepends the code to the content. The server splits messages at 8 characters, so the code must
 * be exactly 8 characters long.
 */
package org.ixrilix.open.api.client;

/**
 * 코드와 내용을 따로 받는 ApiClient.
 */
public class ApiRequest extends ApiClient {

	public ApiRequest(String ipAddress, int port) {
		super(ipAddress, port);
	}

	public String sendToReceiveMessage(String code, String message) {
		return sendToReceiveMessage(code + message);
	}
}
