/*
 * Static helpers over the engine table. getVoList binds the values to the ? marks in order and
 * reads rows of a VO class; getEngineVo uses it to find one engine by code; and the address,
 * server-code and messaging helpers build on getEngineVo. IxrilixEngine also reads its config rows
 * through getVoList.
 */
package org.ixrilix.engine;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.ixrilix.common.data.database.jdbc.JDBCVoUtil;
import org.ixrilix.common.data.database.jdbc.PrepareStatementData;
import org.ixrilix.common.network.socket.IpPort;
import org.ixrilix.engine.vo.EngineVo;

/**
 * 엔진 정보(TB_IXRILIX_ENGINE)와 엔진 사이의 API 호출.
 */
public class EngineUtil {

	public static IpPort getApiIpPort(String engineCode) {
		EngineVo engineVo = getEngineVo(engineCode);
		// Pairs the engine's IP with its API port; EngineConsole pairs the host name with the same
		// port instead.
		return new IpPort(engineVo.getVAL_IP(), engineVo.getNB_PORT_API());
	}

	public static String getServerCode(String engineCode) {
		return getEngineVo(engineCode).getCD_SERVER();
	}

	/**
	 * 엔진 API 에 메시지(8자 코드 + 내용)를 보내고 응답을 받는다.
	 */
	public static String sendToReceiveMessage(String engineCode, String message) {
		// Each call does a fresh table lookup through the EngineCommunication constructor and then
		// opens a fresh connection.
		return new EngineCommunication(engineCode).sendToReceiveMessage(message);
	}

	public static EngineVo getEngineVo(String engineCode) {
		List<EngineVo> engineVoList = getVoList(EngineVo.class, "CD_ENGINE = ?", engineCode);
		// No matching row throws instead of returning null; when several rows match, the first is
		// used.
		if (engineVoList.isEmpty()) throw new IllegalArgumentException("engine not found: " + engineCode);
		return engineVoList.get(0);
	}

	/**
	 * where 의 ? 에 values 를 차례로 넣어 읽는다.
	 */
	public static <T> List<T> getVoList(Class<T> voClass, String where, String... values) {
		Map<Integer, PrepareStatementData> dataMap = new HashMap<Integer, PrepareStatementData>();
		// Parameter indexes start at 1, as JDBC's do: values {"E1"} for "CD_ENGINE = ?" gives the
		// map {1: E1}.
		for (int i = 0; i < values.length; i++) {
			PrepareStatementData data = new PrepareStatementData();
			data.setData(values[i]);
			dataMap.put(i + 1, data);
		}
		return JDBCVoUtil.getResultList(voClass, where, dataMap);
	}
}
