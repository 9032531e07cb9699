package org.ixrilix.open.api.system;

import org.ixrilix.open.api.ApiMessage;
import org.ixrilix.open.api.client.ApiClient;

/**
 * 엔진이 살아 있는지 본다. 받는 쪽은 TB_IXRILIX_API 의 PING0001 로 이 클래스를 찾아 SUCCESS 로 답한다.
 */
public class PingApi extends ApiMessage {
	public static final String CODE = "PING0001";

	@Override
	public void execute(String message) {
		sendMessage("SUCCESS");
	}

	public static boolean ping(String ipAddress, int port) {
		ApiClient apiClient = new ApiClient(ipAddress, port);
		if (!apiClient.connect()) return false;
		String result = apiClient.sendToReceiveMessage(CODE);
		apiClient.disConnect();
		return result.startsWith("SUCCESS");
	}
}
