/*
 * Talks to one other engine, chosen by its code. Request and reply go through the API address read
 * from the engine table when the object is built. One-way messages go to a push address that a
 * caller must set first. Each call opens its own connection and closes it before returning.
 */
package org.ixrilix.engine;

import java.io.IOException;

import org.ixrilix.common.network.socket.IpPort;
import org.ixrilix.common.network.socket.communication.StringPush;
import org.ixrilix.open.api.client.ApiClient;

/**
 * 다른 엔진 하나와의 통신: API 포트로 요청/응답, push 포트(setPushIpPort)로 "receiverClass,id,내용" 보내기.
 */
public class EngineCommunication {
	private final String engineCode;
	private final IpPort apiIpPort;
	/**
	 * Null until setPushIpPort is called; push before that throws NullPointerException.
	 */
	private IpPort pushIpPort;

	public EngineCommunication(String engineCode) {
		this.engineCode = engineCode;
		// Reads the engine row at construction, so an unknown code throws IllegalArgumentException
		// here, before any message is sent.
		this.apiIpPort = EngineUtil.getApiIpPort(engineCode);
	}

	public String getEngineCode() {
		return engineCode;
	}

	public String getIpAddress() {
		return apiIpPort.getIpAddress();
	}

	public void setPushIpPort(IpPort pushIpPort) {
		this.pushIpPort = pushIpPort;
	}

	/**
	 * 요청마다 새로 연결한다. 연결이 안 되면 응답은 "FAIL ..." 이다.
	 */
	public String sendToReceiveMessage(String message) {
		// A new client per call: no connection is kept between requests.
		ApiClient apiClient = new ApiClient(apiIpPort.getIpAddress(), apiIpPort.getPort());
		String result = apiClient.sendToReceiveMessage(message);
		apiClient.disConnect();
		return result;
	}

	public void push(String message) throws IOException {
		StringPush stringPush = new StringPush(pushIpPort.getIpAddress(), pushIpPort.getPort());
		// If connect throws, the IOException reaches the caller before the try, so there is
		// nothing to close.
		stringPush.connect();
		try {
			stringPush.sendMessage(message);
		} finally {
			// In finally, so the connection is closed even when sendMessage throws.
			stringPush.disConnect();
		}
	}
}
