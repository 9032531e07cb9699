package org.ixrilix.moa.batch;

import java.io.IOException;

import org.ixrilix.open.api.client.ApiClient;

/**
 * MOA 배치가 엔진(application.api.server.ip / application.api.server.port)에 API 메시지(8자 코드 + 내용)를 보낸다.
 * 엔진에 연결하지 못하면 "ERROR001" 로 시작하는 응답을 돌려준다.
 */
public class EngineApi {

	public static String getMessage(String message) throws IOException {
		ApiClient client = new ApiClient();
		if (!client.connect()) return "ERROR001 engine connect fail";
		try {
			return client.sendToReceiveMessage(message);
		} finally {
			client.disConnect();
		}
	}
}
