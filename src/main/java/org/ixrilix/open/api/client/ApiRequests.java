package org.ixrilix.open.api.client;

import org.ixrilix.open.api.server.ApiServer;

/**
 * 코드 대신 ApiMessage 클래스 이름으로 부르는 요청.
 */
public class ApiRequests {

	/**
	 * packageName 이 null 이면 className 은 받는 쪽이 아는 패키지에서 찾는다.
	 */
	public static String sendToReceiveMessage(String ipAddress, int port, String packageName, String className, String message) {
		ApiClient apiClient = new ApiClient(ipAddress, port);
		String name = packageName == null ? className : packageName + "." + className;
		String result = apiClient.sendToReceiveMessage(ApiServer.CLASS_CODE + name + "," + message);
		apiClient.disConnect();
		return result;
	}
}
