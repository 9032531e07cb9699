package org.ixrilix.ara.bulk.util;

import java.util.List;

import org.ixrilix.common.data.database.jdbc.JDBCUtil;
import org.ixrilix.engine.EngineUtil;
import org.ixrilix.engine.vo.EngineConfigVo;

/**
 * The bulk engines and their push ports, read from TB_IXRILIX_ENGINE and
 * TB_IXRILIX_ENGINE_CONFIG.
 */
public class BulkEngineUtil {

	/**
	 * Engine config code of the port on which an engine takes pushed job data
	 * ("receiverClass,jobId,data").
	 */
	private static final String MESSAGE_RECEIVE_PORT = "bulk.message.receive.port";

	/**
	 * Codes of the engines not deleted whose bulk.engine.flag is Y, in code order.
	 */
	public static List<String> getBulkEngineCodeList() {
		return JDBCUtil.getList("SELECT A.CD_ENGINE FROM TB_IXRILIX_ENGINE A"
				+ " WHERE A.FG_DEL = 'N'"
				+ " AND EXISTS (SELECT 1 FROM TB_IXRILIX_ENGINE_CONFIG B WHERE A.CD_ENGINE = B.CD_ENGINE"
				+ " AND B.CD_CONFIG = 'bulk.engine.flag' AND B.VAL_CONFIG = 'Y' AND B.FG_DEL = 'N')"
				+ " ORDER BY A.CD_ENGINE");
	}

	/**
	 * The push port of the engine: its bulk.message.receive.port config.
	 * @throws IllegalStateException when the engine has no such config
	 */
	public static int getMessageReceivePort(String engineCode) {
		List<EngineConfigVo> configVoList = EngineUtil.getVoList(EngineConfigVo.class, "CD_ENGINE = ? AND CD_CONFIG = ?", engineCode, MESSAGE_RECEIVE_PORT);
		if(configVoList.isEmpty() || configVoList.get(0).getVAL_CONFIG() == null)
			throw new IllegalStateException(MESSAGE_RECEIVE_PORT + " not set, engine code: " + engineCode);
		return Integer.parseInt(configVoList.get(0).getVAL_CONFIG().trim());
	}
}
