package org.ixrilix.common.network.socket.communication;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

/**
 * 메시지 수신 포트로 문자열을 보낸다. 연결 하나가 push 하나이며, sendMessage 로 보낸 조각들은 이어져서
 * disConnect 까지 한 메시지("receiverClass,id,내용")가 된다.
 */
public class StringPush {
	private final String hostAddress;
	private final int port;
	private Socket socket;
	private Writer writer;

	public StringPush(String hostAddress, int port) {
		this.hostAddress = hostAddress;
		this.port = port;
	}

	public void connect() throws IOException {
		socket = new Socket(hostAddress, port);
		writer = new OutputStreamWriter(socket.getOutputStream(), StandardCharsets.UTF_8);
	}

	public void sendMessage(String message) throws IOException {
		writer.write(message);
		writer.flush();
	}

	public void disConnect() throws IOException {
		writer.close();
		socket.close();
	}
}
