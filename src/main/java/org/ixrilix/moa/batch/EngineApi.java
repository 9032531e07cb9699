package org.ixrilix.moa.batch;

import java.io.IOException;

import org.ixrilix.open.api.client.ApiClient;

/**
 * MOA 배치가 엔진(application.api.server.ip / application.api.server.port)에 보내는 API 요청.
 * 연결하지 못하면 ERROR001, 응답이 없으면 TIMEOVER 로 시작하는 답을 돌려준다.
 */
public class EngineApi {

	public static String getMessage(String message) throws IOException {
		ApiClient apiClient = new ApiClient();
		if (!apiClient.connect()) {
			return "ERROR001 engine connect fail";
		}
		try {
			String result = apiClient.sendToReceiveMessage(message);
			return result == null ? "TIMEOVER no answer" : result;
		} finally {
			apiClient.disConnect();
		}
	}
}
