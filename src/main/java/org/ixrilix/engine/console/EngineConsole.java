package org.ixrilix.engine.console;

import org.ixrilix.common.network.socket.HostAddrPort;
import org.ixrilix.engine.EngineUtil;
import org.ixrilix.engine.vo.EngineVo;

/**
 * 엔진 밖(콘솔)에서 엔진을 찾는다.
 */
public class EngineConsole {

	/**
	 * 엔진의 호스트 주소(이름)와 API 포트.
	 */
	public static HostAddrPort getHostAddrPort(String engineCode) {
		EngineVo engineVo = EngineUtil.getEngineVo(engineCode);
		return new HostAddrPort(engineVo.getVAL_HOST(), engineVo.getNB_PORT_API());
	}
}
