/*
 * Accepts connections on the API port and serves each one on its own thread, reading framed
 * messages in a loop until the client closes. Each message is split into a code and content, and
 * the code is resolved to an ApiMessage class. A new instance of that class receives the
 * connection, runs on the content, and sends the reply itself. Resolution failures and exceptions
 * are answered with a FAIL message, so the client's wait for one reply ends.
 */
package org.ixrilix.open.api.server;

import java.io.EOFException;
import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.List;

import org.ixrilix.common.util.ExceptionUtil;
import org.ixrilix.engine.EngineUtil;
import org.ixrilix.open.api.ApiCommunication;
import org.ixrilix.open.api.ApiMessage;
import org.ixrilix.open.api.vo.ApiVo;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 엔진의 API 포트. 메시지는 8자 코드 + 내용이며, 코드에 맞는 ApiMessage 를 만들어 내용으로 execute 한다.
 * 연결 하나로 여러 메시지를 차례로 주고받는다.
 * <ul>
 * <li>코드와 같은 이름의 클래스가 NAMED_PACKAGES 에 있으면 그것(ENGINE00, EXIT0001, BULKnnnn)</li>
 * <li>아니면 TB_IXRILIX_API 의 CD_API = 코드 인 행의 NM_CLASS</li>
 * <li>코드가 CLASS_CODE 이면 내용이 "클래스이름,내용": 패키지 없는 이름은 NAMED_PACKAGES 에서 찾는다</li>
 * </ul>
 */
public class ApiServer extends Thread {
	private static final Logger logger = LoggerFactory.getLogger(ApiServer.class);

	public static final String CLASS_CODE = "APICLASS";
	private static final int CODE_LENGTH = 8;
	/**
	 * The packages are tried in this order, and the first hit wins; the database table is
	 * consulted only after all of them miss.
	 */
	private static final String[] NAMED_PACKAGES = {"org.ixrilix.ara.bulk.api", "org.ixrilix.support.axa.test.api"};

	private final ServerSocket serverSocket;

	public ApiServer(int port) throws IOException {
		super("ApiServer-" + port);
		serverSocket = new ServerSocket(port);
	}

	@Override
	public void run() {
		while (true) {
			try {
				Socket socket = serverSocket.accept();
				// Each connection gets its own thread, so a slow handler holds up only its own
				// client. A failed accept is logged and the loop keeps going.
				new Thread(() -> serve(socket), "ApiServer-" + socket.getRemoteSocketAddress()).start();
			} catch (IOException e) {
				logger.error(ExceptionUtil.getStackTrace(e));
			}
		}
	}

	private void serve(Socket socket) {
		try (socket) {
			ApiCommunication communication = new ApiCommunication(socket);
			while (true) execute(communication, communication.receiveMessage());
		} catch (EOFException e) {
			logger.trace("api client closed " + socket.getRemoteSocketAddress());
		} catch (Exception e) {
			logger.error(ExceptionUtil.getStackTrace(e));
		}
	}

	private void execute(ApiCommunication communication, String message) {
		// A message shorter than 8 characters becomes the whole code with empty content. For
		// example, "PING0001" gives code PING0001 and content "".
		String code = message.length() < CODE_LENGTH ? message : message.substring(0, CODE_LENGTH);
		String payload = message.substring(code.length());
		try {
			String name = code;
			if (code.equals(CLASS_CODE)) {
				// "APICLASSPingApi,x" yields name PingApi and content x. With no comma, indexOf
				// gives -1 and substring throws, and the catch below answers that with FAIL.
				int comma = payload.indexOf(',');
				name = payload.substring(0, comma);
				payload = payload.substring(comma + 1);
			}
			Class<?> apiClass = findClass(name);
			if (apiClass == null || !ApiMessage.class.isAssignableFrom(apiClass)) {
				communication.sendMessage("FAIL unknown api: " + name);
				return;
			}
			// A fresh instance is made for each message, so handlers keep no state between
			// messages. The class needs an accessible no-argument constructor.
			ApiMessage apiMessage = (ApiMessage) apiClass.getDeclaredConstructor().newInstance();
			apiMessage.setCommunication(communication);
			apiMessage.execute(payload);
		} catch (Exception e) {
			logger.error(code + " " + ExceptionUtil.getStackTrace(e));
			communication.sendMessage("FAIL " + e);
		}
	}

	private Class<?> findClass(String name) throws ClassNotFoundException {
		// A dotted name is loaded directly, and a ClassNotFoundException here reaches execute and
		// becomes a FAIL reply. Loading with initialize set to false defers static initialisation
		// until newInstance.
		if (name.contains(".")) return Class.forName(name, false, ApiServer.class.getClassLoader());
		for (String packageName : NAMED_PACKAGES) {
			try {
				return Class.forName(packageName + "." + name, false, ApiServer.class.getClassLoader());
			} catch (ClassNotFoundException e) {
				logger.trace(packageName + "." + name + " not found");
			}
		}
		// Only the first matching row is used. When no row matches, the result is null and the
		// client gets an unknown-api reply.
		List<ApiVo> apiVoList = EngineUtil.getVoList(ApiVo.class, "CD_API = ?", name);
		return apiVoList.isEmpty() ? null : Class.forName(apiVoList.get(0).getNM_CLASS(), false, ApiServer.class.getClassLoader());
	}
}
