/*
 * Serves each accepted connection on its own thread as a single push. The class name and id are
 * each read up to a comma, and the rest of the stream goes to the receiver in chunks. end() is
 * called only when the stream ends normally; on any exception the error is logged and end() is
 * skipped.
 */
package org.ixrilix.open.api.server.receive;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

import org.ixrilix.common.util.ExceptionUtil;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 엔진의 메시지 수신 포트. 연결 하나가 "receiverClass,id,내용" 하나이다: receiverClass 를 이름으로 만들어 id 를
 * 넣고, 내용을 읽는 대로 receiveData 로 넘긴 뒤 연결이 닫히면 end() 를 부른다.
 */
public class MessageReceiveServer extends Thread {
	private static final Logger logger = LoggerFactory.getLogger(MessageReceiveServer.class);

	private final ServerSocket serverSocket;

	public MessageReceiveServer(int port) throws IOException {
		super("MessageReceiveServer-" + port);
		serverSocket = new ServerSocket(port);
	}

	@Override
	public void run() {
		while (true) {
			try {
				Socket socket = serverSocket.accept();
				new Thread(() -> receive(socket), "MessageReceive-" + socket.getRemoteSocketAddress()).start();
			} catch (IOException e) {
				logger.error(ExceptionUtil.getStackTrace(e));
			}
		}
	}

	private void receive(Socket socket) {
		try (socket; Reader reader = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8))) {
			String className = readField(reader);
			// asSubclass throws ClassCastException when the named class is not a MessageReceiver,
			// before any instance is made.
			Class<? extends MessageReceiver> receiverClass = Class.forName(className, false, MessageReceiveServer.class.getClassLoader()).asSubclass(MessageReceiver.class);
			MessageReceiver receiver = receiverClass.getDeclaredConstructor().newInstance();
			receiver.setId(readField(reader));
			char[] buffer = new char[8192];
			int length;
			while ((length = reader.read(buffer)) != -1) receiver.receiveData(new String(buffer, 0, length));
			receiver.end();
		} catch (Exception e) {
			logger.error(ExceptionUtil.getStackTrace(e));
		}
	}

	/**
	 * 다음 쉼표(또는 끝)까지 읽는다.
	 */
	private String readField(Reader reader) throws IOException {
		StringBuilder sb = new StringBuilder();
		int c;
		while ((c = reader.read()) != -1 && c != ',') sb.append((char) c);
		return sb.toString();
	}
}
