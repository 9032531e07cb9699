/*
 * Keeps at most one open connection and reuses it across calls. connect opens the connection
 * lazily, and sendToReceiveMessage writes one framed message and waits for one framed reply. Any
 * I/O failure drops the connection, so the next call reconnects. Failures come back as strings
 * starting with FAIL rather than as exceptions.
 */
package org.ixrilix.open.api.client;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.Socket;

import org.ixrilix.common.config.Config;
import org.ixrilix.open.api.ApiCommunication;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 엔진 API 포트에 메시지(8자 코드 + 내용)를 보내고 응답을 받는다. 연결이나 전송이 실패하면 응답은 "FAIL ..." 이다.
 */
public class ApiClient {
	private static final Logger logger = LoggerFactory.getLogger(ApiClient.class);

	private final String ipAddress;
	private final int port;
	private ApiCommunication communication;

	/**
	 * application.api.server.ip / application.api.server.port 의 API 서버.
	 */
	public ApiClient() {
		// The port falls back to 0 when the setting is absent.
		this(Config.getConfig(Config.API_SERVER_IP), Config.getInteger(Config.API_SERVER_PORT, 0));
	}

	public ApiClient(String ipAddress, int port) {
		this.ipAddress = ipAddress;
		this.port = port;
	}

	public boolean connect() {
		if (communication != null) return true;
		try {
			communication = new ApiCommunication(new Socket(ipAddress, port));
			return true;
		} catch (IOException e) {
			logger.error("api connect fail " + ipAddress + ":" + port + " " + e);
			return false;
		}
	}

	public String sendToReceiveMessage(String message) {
		if (!connect()) return "FAIL connect " + ipAddress + ":" + port;
		try {
			communication.sendMessage(message);
			return communication.receiveMessage();
		} catch (IOException | UncheckedIOException e) {
			// Drops the broken connection so that the next connect() opens a new socket instead of
			// returning true for the stale one.
			disConnect();
			return "FAIL " + e;
		}
	}

	public void disConnect() {
		if (communication == null) return;
		communication.close();
		communication = null;
	}
}
