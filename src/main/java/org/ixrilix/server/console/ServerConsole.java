package org.ixrilix.server.console;

import org.ixrilix.engine.EngineUtil;
import org.ixrilix.open.api.client.ApiRequests;
import org.ixrilix.server.vo.ServerVo;
import org.slf4j.LoggerFactory;

/**
 * 서버(TB_IXRILIX_SERVER) 관리 API 호출.
 */
public class ServerConsole {

	/**
	 * 서버 API 에 packageName.className 의 ApiMessage 로 message 를 보내고 응답을 받는다.
	 */
	public static String sendToReceiveMessage(String serverCode, String packageName, String className, String message) {
		ServerVo serverVo = EngineUtil.getVoList(ServerVo.class, "CD_SERVER = ?", serverCode).get(0);
		return ApiRequests.sendToReceiveMessage(serverVo.getVAL_IP(), serverVo.getNB_PORT_API(), packageName, className, message);
	}

	/**
	 * 서버에 폴더를 (없는 상위 폴더까지) 만든다. 서버의 FTP 로 만든다; 실패는 로그만 남긴다.
	 */
	public static void mkdirs(String serverCode, String path) {
		try {
			IxrilixFtpConsole.mkdirs(serverCode, path);
		} catch (Exception e) {
			LoggerFactory.getLogger(ServerConsole.class).error("mkdirs " + serverCode + " " + path + ": " + e);
		}
	}
}
